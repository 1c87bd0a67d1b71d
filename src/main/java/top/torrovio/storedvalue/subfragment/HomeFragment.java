/*
 * Lists the user's meters in the current community and routes each card's three buttons to the
 * recharge, record and details pages. setupUI adds one child-click listener that picks the row by
 * position and switches on the id of the clicked view. Unlike the details and record pages, this
 * page does not override loadData; a load starts from onSupportVisible. Each page request carries
 * mPage and the community id taken from the community service.
 */
package top.torrovio.storedvalue.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.storedvalue.BR;
import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.adapter.HomeAdapter;
import top.torrovio.storedvalue.api.StoredValueApi;
import top.torrovio.storedvalue.databinding.StoredvalueListBinding;
import top.torrovio.storedvalue.entity.HomeEntity;
import top.torrovio.storedvalue.viewmodel.HomeViewModel;

/**
 * The user's meters in the current community, paged. A card's buttons open its recharge (when the
 * meter can be recharged), its recharge records and its consumption details. The list loads when
 * the page is seen and its data is not loaded (mDataInit), so a recharge that resets the flag
 * brings a fresh list on return.
 */
public class HomeFragment extends SmartRefreshCommonFragment<StoredvalueListBinding, HomeViewModel, HomeEntity, HomeAdapter> {

  public static HomeFragment newInstance() {
    HomeFragment fragment = new HomeFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  @Override
  protected int getVariable() {
    return BR.HomeFragmentVM;
  }

  @Override
  protected HomeViewModel getModel() {
    return new ViewModelProvider(this).get(HomeViewModel.class);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.storedvalue_list;
  }

  @Override
  protected String getTitle() {
    return "智能表";
  }

  @Override
  protected void setupUI() {
    super.setupUI();
    // position indexes the adapter's current data; for example, tapping the record button on the
    // third card opens RecordFragment for the meterId of getData().get(2).
    mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      HomeEntity item = mBaseQuickAdapter.getData().get(position);
      if (view.getId() == R.id.storedvalue_recharge) {
        // When isRecharge() is false the tap does nothing. The recharge page receives the whole
        // entity, while the other two pages get only its meter id.
        if (item.isRecharge()) {
          start(RechargeFragment.newInstance(item));
        }
      } else if (view.getId() == R.id.storedvalue_record) {
        start(RecordFragment.newInstance(item.getMeterId()));
      } else if (view.getId() == R.id.storedvalue_detail) {
        start(DetailsFragment.newInstance(item.getMeterId()));
      }
    });
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    // Runs on every visit, including the return from a pushed page, but refreshes only while
    // mDataInit is false.
    if (!mDataInit) {
      onRefresh();
    }
  }

  @Override
  protected HomeAdapter initAdapter() {
    return new HomeAdapter(new ArrayList<>());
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
  protected Observable<ResponseBean<BaseRefreshBean<HomeEntity>>> getDataSource() {
    return getApi(StoredValueApi.class).getHomeData(ParamsBuilder.builder()
      .put("page", mPage)
      .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
      .buildBody());
  }
}
