/*
 * Lists borrow applications for the current community, page by page, and opens the detail screen
 * for a tapped row. The refresh base class drives paging: loadData only calls onRefresh, and
 * getDataSource builds each request from the base's mPage and the community id. Tapping a row
 * passes that row's id to BorrowApplyDetailFragment. The status layout's error view retries
 * through onRefresh, while its empty and custom views do nothing on click.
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
import top.torrovio.borrow.adapter.BorrowApplyAdapter;
import top.torrovio.borrow.api.BorrowApi;
import top.torrovio.borrow.databinding.BorrowApplyListFragmentBinding;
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

public class BorrowApplyListFragment extends SmartRefreshCommonFragment<BorrowApplyListFragmentBinding, BorrowListViewModel,
        BorrowListItemEntity, BorrowApplyAdapter> {

    /**
     * Arguments are an empty Bundle, since the list takes no input.
     */
    public static BorrowApplyListFragment newInstance() {
        Bundle args = new Bundle();

        BorrowApplyListFragment fragment = new BorrowApplyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        // The first load reuses the same path as a pull-to-refresh.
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
        return R.layout.borrow_apply_list_fragment;
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Fast repeat taps are dropped by isFastClick, so one tap opens at most one detail
            // screen; the id is read from the adapter's current data at the tapped position.
            if (!NoDoubleClickListener.isFastClick()) {
                int id = mBaseQuickAdapter.getData()
                                          .get(position)
                                          .getId();
                start(BorrowApplyDetailFragment.newInstance(id));
            }
        });
    }

    @Override
    protected BorrowApplyAdapter initAdapter() {
        // The adapter starts with an empty list.
        return new BorrowApplyAdapter(new ArrayList<>());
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
        return ResourceUtil.getString(R.string.borrow_apply_history);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<BorrowListItemEntity>>> getDataSource() {
        // Each call reads mPage at that moment, so the request carries whatever page the base
        // class holds when it asks; communityId is read from the community service on every call.
        RequestBody body = ParamsBuilder.builder()
                                        .put("page", mPage)
                                        .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                                        .buildBody();
        BorrowApi borrowApi = getApi(BorrowApi.class);
        return borrowApi.getBorrowApplyList(body);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // Status views wrap smartLayout and the empty view's click target is hidden, so only the
        // error view reacts to a tap, by re-running onRefresh.
        return new StatusLayoutManager.Builder(mBinding.smartLayout).setDefaultEmptyClickViewVisible(false)
                                                                    .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                                                                        @Override
                                                                        public void onErrorChildClick(View view) {
                                                                            onRefresh();
                                                                        }

                                                                        @Override
                                                                        public void onCustomerChildClick(View view) {
                                                                        }

                                                                        @Override
                                                                        public void onEmptyChildClick(View view) {
                                                                        }
                                                                    });
    }
}
