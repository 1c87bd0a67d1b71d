/*
 * Lists the community's posts through the refresh base class. getDataSource builds a page request
 * from mPage and the community id, the base class fills MomentAdapter, and both loadData and the
 * error view's retry start over with onRefresh. Publishing takes two hops: the publish button
 * opens the photo picker, and onActivityResult then opens the publish page with the chosen photos.
 * That page's result arrives in onFragmentResult, which puts the new post first. Tapping a post
 * opens its details in NeighborMainActivity by postId.
 */
package top.torrovio.mainmodule.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentNeighborBinding;
import top.torrovio.neighbor.adapter.MomentAdapter;
import top.torrovio.neighbor.api.NeighborApi;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.neighbor.subfragment.PublishMomentFragment;

/**
 * Neighbour tab: the community's posts, paged; a post opens its details in the neighbour module.
 * A post published from here comes back as result 12137, which the main screen hands on.
 */
public class NeighborFragment extends SmartRefreshCommonFragment<MainmoduleFragmentNeighborBinding, BaseViewModel, WeChatMomentEntity, MomentAdapter> {

    /**
     * Request code of the publish page, forwarded to this tab by MainModuleFragment.
     */
    private static final int REQUEST_PUBLISH = 12137;
    /**
     * Result code the publish page sets, with the new post under "entity".
     */
    private static final int RESULT_PUBLISHED = 12138;
    /**
     * Request code of the photo picker that the publish button opens first.
     */
    private static final int REQUEST_PHOTOS = 10002;

    /**
     * The arguments stay empty; the community is read each time a page is requested.
     */
    public static NeighborFragment newInstance() {
        Bundle bundle = new Bundle();
        NeighborFragment fragment = new NeighborFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mainmodule_fragment_neighbor;
    }

    @Override
    protected int getVariable() {
        return BR.neighborViewModel;
    }

    @Override
    protected BaseViewModel getModel() {
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected boolean needAddTopEmptyPXView() {
        return true;
    }

    @Override
    protected void loadData() {
        // The first load reuses the refresh path instead of a separate request.
        onRefresh();
    }

    @Override
    protected MomentAdapter initAdapter() {
        return new MomentAdapter(new ArrayList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.recycleView;
    }

    @Override
    protected void setupUI() {
        setSwipeBackEnable(false);
        // The listeners below use mBaseQuickAdapter, which they expect the base setup to have
        // created.
        super.setupUI();
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // isFastClick filters repeated taps, so a quick double tap opens one details page, not
            // two.
            if (!NoDoubleClickListener.isFastClick()) {
                // Only the post's id goes to the details page, which loads the post from that id.
                WeChatMomentEntity entity = mBaseQuickAdapter.getData().get(position);
                ARouter.getInstance().build("/neighbor/NeighborMainActivity").withString("fragment", "MomentDetailsFragment").withInt("postId", entity.getId()).navigation();
            }
        });
        mBinding.publish.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The picker's answer comes back to this fragment under REQUEST_PHOTOS.
                PublishMomentFragment.pickPhotos(NeighborFragment.this, REQUEST_PHOTOS);
            }
        });
    }

    /**
     * The publish page opens with the picked photos, or for text when none were picked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code goes on to the publish page; a null intent passes a null image list.
        if (requestCode == REQUEST_PHOTOS) {
            // Starting with _mActivity and REQUEST_PUBLISH makes the activity receive the publish
            // result first, not this fragment.
            ARouter.getInstance().build("/neighbor/NeighborMainActivity").withString("fragment", "PublishMomentFragment")
                    .withStringArrayList("imageList", data == null ? null : BGAPhotoPickerActivity.getSelectedPhotos(data))
                    .navigation(_mActivity, REQUEST_PUBLISH);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Status text colour is set again each time the tab becomes visible, not once at creation.
        StatusBarUtil.setStatusTextColor(true, _mActivity);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<WeChatMomentEntity>>> getDataSource() {
        // mPage is read when the observable is built, so the base class must have moved the page
        // counter before it asks for the data source.
        RequestBody body = ParamsBuilder.builder().put("page", mPage).put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId()).buildBody();
        return getApi(NeighborApi.class).getMomentList(body);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The empty and error views are laid over smartLayout; the empty view hides its click
        // target, and its click handler does nothing.
        return new StatusLayoutManager.Builder(mBinding.smartLayout)
                .setDefaultEmptyText(R.string.neighbor_empty_str)
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        // A tap on the error view retries through the same refresh path as the
                        // first load.
                        onRefresh();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                });
    }

    /**
     * A post published from this tab goes to the top of the list.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // All three checks must pass; a result from another request, a different result code or a
        // missing bundle leaves the list unchanged.
        if (requestCode == REQUEST_PUBLISH && resultCode == RESULT_PUBLISHED && data != null) {
            WeChatMomentEntity entity = (WeChatMomentEntity) data.getSerializable("entity");
            if (entity != null) {
                // The new post is inserted locally, with no reload of the list.
                mBaseQuickAdapter.addData(0, entity);
                // The list may be showing the empty view before this first post, so the success
                // layout is forced.
                mStatusLayoutManager.showSuccessLayout();
                // Scrolls so the inserted post is on screen.
                mRecyclerView.scrollToPosition(0);
            }
        }
    }
}
