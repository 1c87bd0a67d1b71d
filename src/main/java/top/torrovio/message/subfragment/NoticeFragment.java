/*
 * Shows the paged notice list on top of SmartRefreshCommonFragment. The base class calls
 * getDataSource for each page, sending the current mPage. It puts the rows into the NoticeAdapter
 * built by initAdapter, inside the refresh layout and recycler view returned here. Tapping a row
 * opens SystemMessageDetailsFragment for that notice id. The read-all text in the app bar calls
 * noticeAllRead, and on success it refreshes, so the rows are redrawn in their read style.
 * loadData starts with a refresh, and hiding the fragment clears mDataInit.
 */
package top.torrovio.message.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.message.BR;
import top.torrovio.message.R;
import top.torrovio.message.adapter.NoticeAdapter;
import top.torrovio.message.api.MessageApi;
import top.torrovio.message.databinding.MessageNoticeBinding;
import top.torrovio.message.entity.NoticeEntity;
import top.torrovio.message.viewmodel.NoticeViewModel;

public class NoticeFragment extends SmartRefreshCommonFragment<MessageNoticeBinding, NoticeViewModel, NoticeEntity, NoticeAdapter> {

    /**
     * The bundle is empty because the fragment takes no arguments.
     */
    public static NoticeFragment newInstance() {
        Bundle args = new Bundle();

        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.NoticeFragmentVM;
    }

    @Override
    protected NoticeViewModel getModel() {
        return new ViewModelProvider(this).get(NoticeViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_notice;
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.foundation_message_details);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<NoticeEntity>>> getDataSource() {
        // mPage is read at call time, so each request asks for whatever page the base class has
        // reached.
        RequestBody requestBody = ParamsBuilder.builder()
                .put("page", mPage)
                .buildBody();
        return getApi(MessageApi.class).getNoticeList(requestBody);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.messageSmartrefreshlayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.noticeRecyclerView;
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        return new StatusLayoutManager.Builder(mBinding
                .messageSmartrefreshlayout)
                .setDefaultEmptyImg(R.drawable.foundation_message);
    }

    @Override
    protected NoticeAdapter initAdapter() {
        // The list starts empty and is filled by the base class once pages arrive.
        return new NoticeAdapter(new LinkedList<>());
    }

    @Override
    protected void setupUI() {
        super.setupUI();

        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The fast-click check drops repeated taps, so a double tap does not push two detail
            // pages.
            if (!NoDoubleClickListener.isFastClick()) {
                NoticeEntity item = mBaseQuickAdapter.getData().get(position);
                if (item != null){
                    // Only the notice id is passed on, and the detail fragment loads its own
                    // content.
                    start(SystemMessageDetailsFragment.newInstance(item.getId()));
                }
            }
        });

        mCollapsingAppBar.setRightText(ResourceUtil.getString(R.string.message_read_all), v -> enqueue(getApi(MessageApi.class).noticeAllRead(),
                new NetWorkDelegate.BaseEnqueueCall<Void>() {
                    @Override
                    public void onSuccess(ResponseBean<Void> bean) {
                        // A full refresh reloads from the first page, so every row picks up its
                        // new read flag.
                        onRefresh();
                    }

                    // On failure nothing is done, and the list keeps its current read styling.
                    @Override
                    public void onFailure(Throwable t, ResponseBean<Void> bean) {

                    }
                }, false));
    }

    @Override
    protected void loadData() {
        // The first load uses the same refresh path as pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // mDataInit is cleared on every hide, so anything in the base class that depends on that
        // flag starts over the next time the fragment is shown.
        mDataInit = false;
    }
}
