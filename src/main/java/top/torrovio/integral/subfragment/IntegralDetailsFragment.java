/*
 * Shows the user's points changes in the current community as a refreshable, paged list. It
 * supplies SmartRefreshCommonFragment with the layout, the binding variable, a view model, an
 * adapter over an empty LinkedList, the refresh and list views from the binding, and a request for
 * one page. Each request reads mPage and the community id when it is built. loadData starts the
 * first load through onRefresh, and the status layout's error retry does the same.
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
import top.torrovio.integral.adapter.IntegralDetailsAdapter;
import top.torrovio.integral.api.IntegralApi;
import top.torrovio.integral.databinding.IntegralFragmentIntegralDetailsBinding;
import top.torrovio.integral.entity.IntegralDetailsEntity;
import top.torrovio.integral.viewmodel.IntegralDetailsViewModule;

/**
 * The user's points changes in the current community (gains and exchanges), newest first, paged;
 * opened from the mall's details link.
 */
public class IntegralDetailsFragment extends SmartRefreshCommonFragment<IntegralFragmentIntegralDetailsBinding, IntegralDetailsViewModule, IntegralDetailsEntity.Data, IntegralDetailsAdapter> {

  public static IntegralDetailsFragment newInstance() {
    return new IntegralDetailsFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.integral_fragment_integral_details;
  }

  @Override
  protected int getVariable() {
    // Must match the variable id that the Impl's setVariable accepts, or the model is not stored.
    return BR.integralDetailsViewModule;
  }

  @Override
  protected IntegralDetailsViewModule getModel() {
    // Scoped to this fragment, so the same view model instance is returned for as long as this
    // fragment's ViewModelStore lives.
    return new ViewModelProvider(this).get(IntegralDetailsViewModule.class);
  }

  @Override
  protected String getTitle() {
    return ResourceUtil.getString(R.string.integral_details);
  }

  @Override
  protected void loadData() {
    this.onRefresh();
  }

  @Override
  protected IntegralDetailsAdapter initAdapter() {
    // Starts empty; rows come only from the page requests.
    return new IntegralDetailsAdapter(new LinkedList<>());
  }

  @Override
  public Observable<ResponseBean<IntegralDetailsEntity>> getCustomDataSource() {
    // The page number and community id are read at call time, so a community change takes effect
    // on the next request. For example, with mPage at 2, the body carries page 2 and the current
    // community id.
    RequestBody body = ParamsBuilder.builder().put("page", this.mPage).put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId()).buildBody();
    return this.getApi(IntegralApi.class).getIntegralDetails(body);
  }

  @Override
  protected SmartRefreshLayout getSmartRefreshLayout() {
    // Must be called only after the binding exists, since it reads mBinding.
    return mBinding.smartLayout;
  }

  @Override
  protected RecyclerView getRecyclerView() {
    return mBinding.integralRecyclerView;
  }

  /**
   * The empty view shows integral_no_details with its click view hidden.
   */
  @Override
  public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
    // Only the error view offers a retry, which reloads from the first page.
    return new StatusLayoutManager.Builder(this.mBinding.smartLayout).setDefaultEmptyText(R.string.integral_no_details).setDefaultEmptyClickViewVisible(false).setOnStatusChildClickListener(new OnStatusChildClickListener() {
      @Override
      public void onErrorChildClick(View v) {
        onRefresh();
      }

      // Left empty: this builder sets no custom view, and the empty view's click view is hidden.
      @Override
      public void onCustomerChildClick(View view) {
      }

      @Override
      public void onEmptyChildClick(View v) {
      }
    });
  }
}
