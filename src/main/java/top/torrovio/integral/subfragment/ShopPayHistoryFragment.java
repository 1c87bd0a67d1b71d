/*
 * Shows the user's exchanges in the current community as a refreshable, paged list. It gives
 * SmartRefreshCommonFragment the layout, the binding variable, a fragment-scoped view model, an
 * adapter over an empty LinkedList, the two views from the binding, and a per-page request. Each
 * request reads mPage and the community id when it is built. loadData and the error retry both
 * start over through onRefresh.
 */
package top.torrovio.integral.subfragment;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.integral.BR;
import top.torrovio.integral.R;
import top.torrovio.integral.adapter.ShopPayHistoryAdapter;
import top.torrovio.integral.api.IntegralApi;
import top.torrovio.integral.databinding.IntegralFragmentShopPayHistoryBinding;
import top.torrovio.integral.entity.ShopPayHistoryEntity;
import top.torrovio.integral.viewmodel.ShopPayHistoryViewModule;

/**
 * The user's exchanges in the current community, newest first, paged; opened from the mall's
 * right tool-bar icon.
 */
public class ShopPayHistoryFragment extends SmartRefreshCommonFragment<IntegralFragmentShopPayHistoryBinding, ShopPayHistoryViewModule, ShopPayHistoryEntity.Data, ShopPayHistoryAdapter> {

  public static ShopPayHistoryFragment newInstance() {
    return new ShopPayHistoryFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.integral_fragment_shop_pay_history;
  }

  @Override
  protected int getVariable() {
    // Must equal the id the Impl's setVariable checks, or the model is ignored.
    return BR.shopPayHistoryViewModule;
  }

  @Override
  protected ShopPayHistoryViewModule getModel() {
    // Scoped to this fragment, so this fragment gets back the same instance while its
    // ViewModelStore lives.
    return new ViewModelProvider(this).get(ShopPayHistoryViewModule.class);
  }

  @Override
  protected String getTitle() {
    return ResourceUtil.getString(R.string.integral_pay_history);
  }

  @Override
  protected void loadData() {
    this.onRefresh();
  }

  @Override
  protected ShopPayHistoryAdapter initAdapter() {
    // Starts empty; rows come only from the page responses.
    return new ShopPayHistoryAdapter(new LinkedList<>());
  }

  @Override
  public Observable<ResponseBean<ShopPayHistoryEntity>> getCustomDataSource() {
    // Read at call time: with mPage at 3, the body carries page 3 and whichever community is
    // current.
    RequestBody body = ParamsBuilder.builder().put("page", this.mPage).put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId()).buildBody();
    return this.getApi(IntegralApi.class).getPayHistory(body);
  }

  @Override
  protected SmartRefreshLayout getSmartRefreshLayout() {
    // Reads mBinding, so it is valid only after the binding is created.
    return mBinding.smartLayout;
  }

  @Override
  protected RecyclerView getRecyclerView() {
    return mBinding.integralRecyclerView;
  }

  /**
   * The empty view shows integral_no_history with its click view hidden.
   */
  @Override
  public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
    // Only the error view offers a retry, which reloads from the first page.
    return new StatusLayoutManager.Builder(this.mBinding.smartLayout).setDefaultEmptyText(R.string.integral_no_history).setDefaultEmptyClickViewVisible(false).setOnStatusChildClickListener(new OnStatusChildClickListener() {
      @Override
      public void onErrorChildClick(View v) {
        onRefresh();
      }

      // Left empty, since this builder sets no custom view and hides the empty view's click view.
      @Override
      public void onCustomerChildClick(View view) {
      }

      @Override
      public void onEmptyChildClick(View v) {
      }
    });
  }
}
