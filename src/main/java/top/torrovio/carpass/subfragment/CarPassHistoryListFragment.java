/*
 * Shows the car pass history as a paged, refreshable list and opens CarPassDetailFragment for a
 * tapped row. loadData only triggers onRefresh. The SmartRefreshCommonFragment base decides when
 * getDataSource is called, and getDataSource builds each request from the current mPage and
 * community id. setupUI wires row taps after the base set-up, and the status layout retries
 * through onRefresh when the error view is tapped.
 */
package top.torrovio.carpass.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.carpass.BR;
import top.torrovio.carpass.R;
import top.torrovio.carpass.adapter.CarPassListAdapter;
import top.torrovio.carpass.api.CarPassApi;
import top.torrovio.carpass.databinding.CarpassHistoryListFragmentBinding;
import top.torrovio.carpass.entity.CarPassListItemEntity;
import top.torrovio.carpass.viewmodel.HistoryListViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * Type arguments tie together the binding, the HistoryListViewModel, the row entity and the
 * adapter that renders CarPassListItemEntity rows.
 */
public class CarPassHistoryListFragment extends SmartRefreshCommonFragment<CarpassHistoryListFragmentBinding, HistoryListViewModel, CarPassListItemEntity, CarPassListAdapter>
{

    /**
     * Takes no parameters; the Bundle is empty but still set, so getArguments() is non-null.
     */
    public static CarPassHistoryListFragment newInstance()
    {
        Bundle arguments = new Bundle();
        CarPassHistoryListFragment fragment = new CarPassHistoryListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void loadData()
    {
        // The first load goes through the same path as a pull-to-refresh, so both start from the
        // same state.
        onRefresh();
    }

    @Override
    protected int getVariable()
    {
        return BR.HistoryListVM;
    }

    @Override
    protected HistoryListViewModel getModel()
    {
        return new ViewModelProvider(this).get(HistoryListViewModel.class);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.carpass_history_list_fragment;
    }

    @Override
    protected void setupUI()
    {
        super.setupUI();

        // Installed after super.setupUI() so the base set-up runs first. The position indexes the
        // adapter's data list at tap time, so it always matches the row currently shown.
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) ->
        {

            // A tap that isFastClick reports as too quick after the last one is dropped, so
            // repeated taps do not push several detail pages.
            if (NoDoubleClickListener.isFastClick())
            {
                return;
            }
            // Only the row's id is passed on; the detail page fetches the full record itself.
            start(CarPassDetailFragment.newInstance(((CarPassListAdapter) mBaseQuickAdapter).getData().get(position).getId()));
        });
    }

    @Override
    protected CarPassListAdapter initAdapter()
    {
        // Starts with an empty list; rows arrive through the base class after getDataSource
        // responds.
        return new CarPassListAdapter(new ArrayList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout()
    {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView()
    {
        return mBinding.recycleView;
    }

    @Override
    protected String getTitle()
    {
        return ResourceUtil.getString(R.string.carpass_history);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<CarPassListItemEntity>>> getDataSource()
    {
        // The body is rebuilt on every call, so it always carries the current value of mPage and
        // the community id read at that moment.
        RequestBody requestBody = ParamsBuilder.builder()
                .put("page", mPage)
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                .buildBody();
        return getApi(CarPassApi.class).getPassList(requestBody);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder()
    {
        // The status views sit over smartLayout. The default empty-state click view is hidden,
        // which is why onEmptyChildClick has nothing to do.
        return new StatusLayoutManager.Builder(mBinding.smartLayout)
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(new OnStatusChildClickListener()
                {
                    @Override
                    public void onErrorChildClick(View view)
                    {
                        // Retrying after an error reloads from the first page, the same way
                        // loadData does.
                        onRefresh();
                    }

                    @Override
                    public void onEmptyChildClick(View view)
                    {

                    }

                    @Override
                    public void onCustomerChildClick(View view)
                    {

                    }
                });
    }

}
