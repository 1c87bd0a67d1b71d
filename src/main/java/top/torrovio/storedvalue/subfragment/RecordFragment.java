/*
 * Shows one meter's recharge records in a refreshable, paged list run by
 * SmartRefreshCommonFragment. newInstance puts the meter id in the arguments, and loadData starts
 * with onRefresh. Each page request posts mPage and that meter id to StoredValueApi.getRecordData.
 * It reuses the list layout and DetailsAdapter of the details page, since RecordEntity adds
 * nothing to DetailsEntity's title, date and amount.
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
import top.torrovio.storedvalue.BR;
import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.adapter.DetailsAdapter;
import top.torrovio.storedvalue.api.StoredValueApi;
import top.torrovio.storedvalue.databinding.StoredvalueListBinding;
import top.torrovio.storedvalue.entity.RecordEntity;
import top.torrovio.storedvalue.viewmodel.RecordViewModel;

/**
 * The recharge records of one meter, paged, with pull to refresh.
 */
public class RecordFragment extends SmartRefreshCommonFragment<StoredvalueListBinding, RecordViewModel, RecordEntity, DetailsAdapter> {

  /**
   * getDataSource reads back the meterId key set here, so the page must be created through this
   * method.
   */
  public static RecordFragment newInstance(String meterId) {
    Bundle args = new Bundle();
    args.putString("meterId", meterId);
    RecordFragment fragment = new RecordFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getVariable() {
    return BR.RecordFragmentVM;
  }

  @Override
  protected RecordViewModel getModel() {
    return new ViewModelProvider(this).get(RecordViewModel.class);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.storedvalue_list;
  }

  @Override
  protected String getTitle() {
    return "充值记录";
  }

  @Override
  protected void loadData() {
    // The first load goes through the refresh path, the same one a pull takes.
    onRefresh();
  }

  @Override
  protected DetailsAdapter initAdapter() {
    // Starts with an empty list of its own, not shared with the details page.
    return new DetailsAdapter(new ArrayList<>());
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
  protected Observable<ResponseBean<BaseRefreshBean<RecordEntity>>> getDataSource() {
    // The body is built per request, so it carries whatever mPage holds when the request is made.
    return getApi(StoredValueApi.class).getRecordData(ParamsBuilder.builder()
      .put("page", mPage)
      .put("meterId", getArguments().getString("meterId"))
      .buildBody());
  }
}
