/*
 * Supplies SmartRefreshCommonFragment with the feed request, adapter and views, and adds the
 * page's navigation. Tapping a post starts MomentDetailsFragment with the post's id. The publish
 * button opens the photo picker through PublishMomentFragment.pickPhotos with REQUEST_PHOTOS, and
 * onActivityResult then starts PublishMomentFragment with whatever was picked. onSupportVisible
 * fetches again once mDataInit is set, which is how returning from another page refreshes the
 * feed.
 */
package top.torrovio.neighbor.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.adapter.MomentAdapter;
import top.torrovio.neighbor.api.NeighborApi;
import top.torrovio.neighbor.databinding.NeighborListBinding;
import top.torrovio.neighbor.entity.WeChatMomentEntity;

/**
 * The community's posts, paged, newest first. A post opens its details; the publish button picks
 * photos and opens the publish page with them (for text when none are picked). Coming back to the
 * list loads it again, with what was published or commented meanwhile.
 */
public class HomeFragment extends SmartRefreshCommonFragment<NeighborListBinding, BaseViewModel, WeChatMomentEntity, MomentAdapter> {

    /** Request code of the photo picker that the publish button opens. */
    private static final int REQUEST_PHOTOS = 10002;

    /**
     * The page takes no parameters, so its arguments are an empty Bundle.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.neighbor_list;
    }

    @Override
    protected int getVariable() {
        return BR.HomeFragmentVM;
    }

    @Override
    protected BaseViewModel getModel() {
        // The provider is scoped to this fragment, so the model lives as long as this fragment
        // does.
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.neighbor_home_title);
    }

    @Override
    protected MomentAdapter initAdapter() {
        return new MomentAdapter(new ArrayList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.neighborRefresh;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.recycleView;
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        return super.getStatusLayoutManagerBuilder().setDefaultEmptyText(R.string.neighbor_empty_str);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // position indexes getData(), and only the post's id is passed on; the details page
        // fetches the rest itself.
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) ->
                start(MomentDetailsFragment.newInstance(mBaseQuickAdapter.getData().get(position).getId())));
        // The button is shown after super.setupUI; MyMomentFragment hides it again after calling
        // this.
        mBinding.neighborPublishButton.setVisibility(View.VISIBLE);
        // Passes this fragment and REQUEST_PHOTOS, the code that onActivityResult checks for.
        mBinding.neighborPublishButton.setOnClickListener(v -> PublishMomentFragment.pickPhotos(this, REQUEST_PHOTOS));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so backing out of the picker, which leaves data null, still
        // opens the publish page with a null photo list for a text-only post.
        if (requestCode == REQUEST_PHOTOS) {
            start(PublishMomentFragment.newInstance(data == null ? null : BGAPhotoPickerActivity.getSelectedPhotos(data)));
        }
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The refetch waits for mDataInit from the base class, so a show before data has been
        // initialised is left to loadData.
        if (mDataInit) {
            onRefresh();
        }
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<WeChatMomentEntity>>> getDataSource() {
        // The community id is read on each request, so a change of community shows on the next
        // fetch.
        return getApi(NeighborApi.class).getMomentList(ParamsBuilder.builder().put("page", mPage)
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId()).buildBody());
    }
}
