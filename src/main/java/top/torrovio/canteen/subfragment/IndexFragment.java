/*
 * Shows the canteen menu page. loadData first fetches the community's menu types, takes the first
 * type's id as mTypeId and fills the left list, then calls onRefresh so that type's products load.
 * getDataSource builds each product request from the current page, the community id and mTypeId. A
 * tap on a menu type changes mTypeId and refreshes, so the paged list on the right follows the
 * selection. A tap on a product opens ShopDetailsFragment with that product's id.
 */
package top.torrovio.canteen.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.canteen.BR;
import top.torrovio.canteen.R;
import top.torrovio.canteen.adapter.IndexShopAdapter;
import top.torrovio.canteen.adapter.MenuAdapter;
import top.torrovio.canteen.api.CanteenApi;
import top.torrovio.canteen.databinding.CanteenIndexBinding;
import top.torrovio.canteen.entity.IndexShopEntity;
import top.torrovio.canteen.entity.MenuEntity;
import top.torrovio.canteen.viewmodel.IndexViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * The canteen's menu: the community's menu types on the left, the paged products of the selected
 * type on the right; a product opens its details.
 */
public class IndexFragment extends SmartRefreshCommonFragment<CanteenIndexBinding, IndexViewModel, IndexShopEntity, IndexShopAdapter> {

    /**
     * The left-hand list of menu types, filled by loadData and read on each tap to find the tapped
     * type's id.
     */
    private MenuAdapter mMenuAdapter;
    /** The selected menu type; 0 (no types) lists every product. */
    private int mTypeId;

    public static IndexFragment newInstance() {
        Bundle args = new Bundle();
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.canteen_index;
    }

    @Override
    protected int getVariable() {
        return BR.IndexFragmentVM;
    }

    @Override
    protected IndexViewModel getModel() {
        return new ViewModelProvider(this).get(IndexViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.canteen_title);
    }

    @Override
    protected IndexShopAdapter initAdapter() {
        return new IndexShopAdapter(new LinkedList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.serviceList;
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<IndexShopEntity>>> getDataSource() {
        // The body carries mPage, the base class's page counter, with the same typeId. For
        // example, after type 7 is selected, each later page is also requested with typeId 7.
        RequestBody body = ParamsBuilder.builder()
                .put("page", mPage)
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                .put("typeId", mTypeId).buildBody();
        return getApi(CanteenApi.class).getIndexShop(body);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        mMenuAdapter = new MenuAdapter(new LinkedList<>());
        mBinding.menuList.setAdapter(mMenuAdapter);
        mMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped row is marked and its id stored before onRefresh, because getDataSource
            // reads mTypeId when the refresh builds its request; refreshing first would fetch the
            // old type.
            mMenuAdapter.setSelected(position);
            mTypeId = mMenuAdapter.getData().get(position).getId();
            onRefresh();
        });
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // isFastClick drops a tap that follows another too closely, so one product's details
            // are not opened twice.
            if (!NoDoubleClickListener.isFastClick()) {
                baseStartFragment(ShopDetailsFragment.newInstance(mBaseQuickAdapter.getData().get(position).getId()));
            }
        });
    }

    @Override
    protected void loadData() {
        enqueue(getApi(CanteenApi.class).getMenuList(ServiceFactory.getInstance().getCommunityService().getCommunityId()),
                new NetWorkDelegate.BaseEnqueueCall<LinkedList<MenuEntity>>() {
                    @Override
                    public void onSuccess(ResponseBean<LinkedList<MenuEntity>> response) {
                        // A null or empty list leaves mTypeId as it was (0 on first load) and the
                        // menu adapter untouched, but products still load because onRefresh runs
                        // either way. Example: types with ids 5 and 8 give mTypeId 5, and the
                        // first product request asks for typeId 5.
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            mTypeId = response.getData().getFirst().getId();
                            mMenuAdapter.setNewData(response.getData());
                        }
                        onRefresh();
                    }

                    @Override
                    public void onFailure(Throwable t, ResponseBean<LinkedList<MenuEntity>> response) {
                        // A failed menu request shows the server's message and still loads
                        // products with the current mTypeId.
                        ToastUtil.show(response.getMsg());
                        onRefresh();
                    }
                }, false);
    }
}
