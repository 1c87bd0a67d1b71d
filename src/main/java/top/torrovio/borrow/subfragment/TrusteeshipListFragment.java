/*
 * Shows the custody records of the current community as a pull-to-refresh, paged list.
 * SmartRefreshCommonFragment drives the list, while this class supplies the layout views, the
 * adapter, the page request and the empty and error behavior. getDataSource reads mPage at call
 * time, so each request asks for whatever page is current. Tapping a row opens the detail page for
 * that record's id.
 */
package top.torrovio.borrow.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.borrow.BR;
import top.torrovio.borrow.R;
import top.torrovio.borrow.adapter.TrusteeshipAdapter;
import top.torrovio.borrow.api.BorrowApi;
import top.torrovio.borrow.databinding.BorrowTrusteeshipListFragmentBinding;
import top.torrovio.borrow.entity.BorrowListItemEntity;
import top.torrovio.borrow.viewmodel.BorrowListViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * <p>Title: TrusteeshipListFragment</p>
 * <p>Description: 托管记录</p>
 */
public class TrusteeshipListFragment
        extends SmartRefreshCommonFragment<BorrowTrusteeshipListFragmentBinding,
        BorrowListViewModel, BorrowListItemEntity, TrusteeshipAdapter> {

    /**
     * Takes no arguments, but an empty bundle is still attached.
     */
    public static TrusteeshipListFragment newInstance() {
        Bundle args = new Bundle();
        TrusteeshipListFragment fragment = new TrusteeshipListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // Each row opens the detail page for its own id; isFastClick drops rapid repeat taps, so a
        // single tap pushes only one page.
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                start(TrusteeshipDetailFragment.newInstance(mBaseQuickAdapter.getData().get(position).getId()));
            }
        });
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<BorrowListItemEntity>>> getDataSource() {
        // Each request sends the current page number and the community id, read fresh on every
        // call.
        RequestBody body = ParamsBuilder.builder()
                .put("page", mPage)
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                .buildBody();
        return getApi(BorrowApi.class).getTrusteeshipList(body);
    }

    @Override
    protected void loadData() {
        // The first load is a full refresh.
        onRefresh();
    }

    @Override
    protected int getVariable() {
        return BR.BorrowListVM;
    }

    @Override
    protected BorrowListViewModel getModel() {
        return new ViewModelProvider(this).get(BorrowListViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.borrow_trusteeship_list_fragment;
    }

    @Override
    protected TrusteeshipAdapter initAdapter() {
        return new TrusteeshipAdapter(new ArrayList<>());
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
    protected String getTitle() {
        return ResourceUtil.getString(R.string.borrow_trusteeship_history);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The empty state hides its default clickable view and ignores taps, while a tap on the
        // error state retries with a full refresh.
        return new StatusLayoutManager.Builder(mBinding.smartLayout).setDefaultEmptyClickViewVisible(false).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onErrorChildClick(View v) {
                onRefresh();
            }

            @Override
            public void onCustomerChildClick(View view) {
            }

            @Override
            public void onEmptyChildClick(View v) {
            }
        });

    }
}
