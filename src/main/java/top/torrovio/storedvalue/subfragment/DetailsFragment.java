/*
 * Shows one meter's consumption rows in a refreshable, paged list run by
 * SmartRefreshCommonFragment. newInstance puts the meter id in the arguments, and loadData starts
 * with onRefresh. Each page request posts the current mPage together with that meter id to
 * StoredValueApi.getDetailsData. The adapter starts with an empty list, and the binding supplies
 * the refresh layout and the recycler view.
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
import top.torrovio.storedvalue.entity.DetailsEntity;
import top.torrovio.storedvalue.viewmodel.DetailsViewModel;

/**
 * The consumption details of one meter, paged, with pull to refresh.
 */
public class DetailsFragment extends SmartRefreshCommonFragment<StoredvalueListBinding, DetailsViewModel, DetailsEntity, DetailsAdapter> {

  /**
   * The only shown place that sets the arguments; getDataSource reads the same meterId key back,
   * so the page must be created through this method or getArguments() has nothing to read.
   */
  public static DetailsFragment newInstance(String meterId) {
    Bundle args = new Bundle();
    args.putString("meterId", meterId);
    DetailsFragment fragment = new DetailsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getVariable() {
    return BR.DetailsFragmentVM;
  }

  @Override
  protected DetailsViewModel getModel() {
    // ViewModelProvider(this) scopes the model to this fragment, so it is kept across
    // configuration changes of this page only.
    return new ViewModelProvider(this).get(DetailsViewModel.class);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.storedvalue_list;
  }

  @Override
  protected String getTitle() {
    return "消费明细";
  }

  @Override
  protected void loadData() {
    // The first load goes through the same refresh path as a pull, starting from the refreshed
    // page.
    onRefresh();
  }

  @Override
  protected DetailsAdapter initAdapter() {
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
  protected Observable<ResponseBean<BaseRefreshBean<DetailsEntity>>> getDataSource() {
    // The body is built anew for each request, so mPage is read at the moment the request is made.
    return getApi(StoredValueApi.class).getDetailsData(ParamsBuilder.builder()
      .put("page", mPage)
      .put("meterId", getArguments().getString("meterId"))
      .buildBody());
  }
}
