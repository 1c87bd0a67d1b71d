/*
 * Lists the mall's products through the paged list of SmartRefreshCommonFragment. This class
 * supplies the layout, the adapter and the views. getDataSource builds each page's request from
 * the inherited page number and the current community id. The first load goes through onRefresh,
 * the same path as a pull, and a tap on a row starts ShopDetailsFragment with that product's id.
 */
package top.torrovio.mall.subfragment;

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
import top.torrovio.mall.BR;
import top.torrovio.mall.R;
import top.torrovio.mall.adapter.ServiceListItemAdapter;
import top.torrovio.mall.api.MallApi;
import top.torrovio.mall.databinding.MallHomeBinding;
import top.torrovio.mall.entity.IndexShopEntity;

/**
 * The mall's products in the current community, paged, with pull to refresh; a row opens its
 * details.
 */
public class HomeFragment extends SmartRefreshCommonFragment<MallHomeBinding, BaseViewModel, IndexShopEntity, ServiceListItemAdapter> {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mall_home;
    }

    @Override
    protected int getVariable() {
        return BR.HomeFragmentVM;
    }

    @Override
    protected BaseViewModel getModel() {
        // A plain BaseViewModel scoped to this fragment; the binding only stores it.
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected String getTitle() {
        return "优购";
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // getItem(position) reads the tapped row from the adapter, so the id sent is the one shown
        // at that position.
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) ->
                start(ShopDetailsFragment.newInstance(mBaseQuickAdapter.getItem(position).getId())));
    }

    @Override
    protected void loadData() {
        // The first load takes the same path as a pull to refresh.
        onRefresh();
    }

    @Override
    protected ServiceListItemAdapter initAdapter() {
        // Starts empty; rows arrive through getDataSource.
        return new ServiceListItemAdapter(new ArrayList<>());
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
    protected Observable<ResponseBean<BaseRefreshBean<IndexShopEntity>>> getDataSource() {
        // page is the inherited mPage and communityId comes from the community service; for
        // example, page 2 in community 7 asks for that community's second page.
        return getApi(MallApi.class).getIndexShop(ParamsBuilder.builder()
                .put("page", mPage)
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                .buildBody());
    }
}
