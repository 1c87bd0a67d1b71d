/*
 * Shows a paged, pull-to-refresh list of houses of one type for the current community, and opens a
 * house's details when a row is tapped. The type is kept only in the arguments bundle, so an
 * instance must come from newInstance: getTitle, the click listener and getDataSource all read the
 * type back from there. The base class drives the list through the hooks here. It asks
 * initAdapter, getSmartRefreshLayout and getRecyclerView for its parts, and getDataSource for each
 * page's request.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.os.Bundle;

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
import top.torrovio.rentalandsalescenter.BR;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.adapter.HouseAdapter;
import top.torrovio.rentalandsalescenter.api.RentalAndSalesApi;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterHouseCenterBinding;
import top.torrovio.rentalandsalescenter.entity.HouseEntity;

/**
 * The houses of one type (for sale or to rent) in the current community; a row opens
 * {@link HouseDetailsFragment}.
 */
public class HouseCenterFragment extends SmartRefreshCommonFragment<RentalandsalescenterHouseCenterBinding, BaseViewModel, HouseEntity, HouseAdapter> {

  /**
   * Stores the type under the key "type", the key every reader in this class uses.
   * HomeFragment.SALES_TYPE_CODE gives the second-hand title, and any other value gets the rental
   * one.
   */
  public static HouseCenterFragment newInstance(int type) {
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    HouseCenterFragment fragment = new HouseCenterFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.rentalandsalescenter_house_center;
  }

  @Override
  protected int getVariable() {
    return BR.houseCenterViewModel;
  }

  @Override
  protected BaseViewModel getModel() {
    return new ViewModelProvider(this).get(BaseViewModel.class);
  }

  @Override
  protected String getTitle() {
    return getArguments().getInt("type") == HomeFragment.SALES_TYPE_CODE ? "二手房" : "租房";
  }

  @Override
  protected HouseAdapter initAdapter() {
    return new HouseAdapter(new ArrayList<>());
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
    // Reads the tapped item's id from the adapter at click time and forwards this list's type, so
    // the detail page receives both from its own arguments.
    mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) ->
        start(HouseDetailsFragment.newInstance(mBaseQuickAdapter.getItem(position).getId(), getArguments().getInt("type"))));
  }

  @Override
  protected void loadData() {
    // The first load goes through onRefresh, the same entry point the base class uses for
    // refreshing.
    onRefresh();
  }

  @Override
  protected Observable<ResponseBean<BaseRefreshBean<HouseEntity>>> getDataSource() {
    // mPage is read each time the request is built, so the page sent follows the base class's
    // current page counter. The community id is also fetched for each request rather than kept.
    return getApi(RentalAndSalesApi.class).page(ParamsBuilder.builder().put("page", mPage).put("type", getArguments().getInt("type"))
        .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId()).buildBody());
  }
}
