/*
 * Lists the housekeeping services of the user's current community as a pull-to-refresh list, and
 * opens a service's detail page when a row is tapped. The getters here give the inherited refresh
 * machinery its layout, recycler view and adapter. getDataSource builds the services request for
 * the page held in the inherited mPage. loadData goes through onRefresh, so the first load takes
 * the same path as a pull-to-refresh.
 */
package top.torrovio.housekeeping.subfragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.adapter.ServiceAdapter;
import top.torrovio.housekeeping.api.HouseKeepingApi;
import top.torrovio.housekeeping.databinding.HousekeepingMainBinding;
import top.torrovio.housekeeping.entity.HouseKeepingService;

/**
 * The housekeeping services of the current community; a row opens {@link ServiceDetailPage}.
 */
public class MainFragment extends SmartRefreshCommonFragment<HousekeepingMainBinding, BaseViewModel, HouseKeepingService, ServiceAdapter> {

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.housekeeping_main;
    }

    @Override
    protected int getVariable() {
        return BR.ServiceFragmentVM;
    }

    @Override
    protected BaseViewModel getModel() {
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected String getTitle() {
        return "家政服务";
    }

    @Override
    protected ServiceAdapter initAdapter() {
        return new ServiceAdapter(new ArrayList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.recyclerView;
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // The listener reads the tapped item from mBaseQuickAdapter and passes on only its id.
        // ServiceDetailPage fetches the rest of the service itself.
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) ->
            start(ServiceDetailPage.newInstance(mBaseQuickAdapter.getItem(position).getId())));
    }

    @Override
    protected void loadData() {
        // The initial load shares its path with pull-to-refresh instead of having a separate
        // first-page request.
        onRefresh();
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<HouseKeepingService>>> getDataSource() {
        // The body carries page and communityId. The community id is read on every call, so a
        // change of community applies from the next refresh or page.
        return getApi(HouseKeepingApi.class).services(ParamsBuilder.builder().put("page", mPage)
            .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId()).buildBody());
    }
}
