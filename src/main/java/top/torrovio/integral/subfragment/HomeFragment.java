/*
 * Shows a category row, the user's point balance and a paged, refreshable product list. loadData
 * fetches the categories for the current community and then starts a refresh; the start of each
 * refresh also re-reads the points. The list request sends the chosen category's id as typeId, and
 * tapping a category stores that id and refreshes again. The tabBar argument decides whether
 * tapping a product, the toolbar's right icon or the details link pushes a fragment in this stack
 * or opens the IntegralMainActivity route with matching extras.
 */
package top.torrovio.integral.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.service.serviceinterface.CommunityService;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.integral.BR;
import top.torrovio.integral.R;
import top.torrovio.integral.adapter.CateAdapter;
import top.torrovio.integral.adapter.HomeListAdapter;
import top.torrovio.integral.api.IntegralApi;
import top.torrovio.integral.databinding.IntegralFragmentHomeBinding;
import top.torrovio.integral.entity.Cate;
import top.torrovio.integral.entity.HomeListEntity;
import top.torrovio.integral.viewmodel.HomeViewModule;

public class HomeFragment extends SmartRefreshCommonFragment<IntegralFragmentHomeBinding, HomeViewModule, HomeListEntity.Data, HomeListAdapter> {

  private CateAdapter mCateAdapter;
  /**
   * The category id sent as typeId in every list request. It stays 0 until a category whose item
   * is non-null is tapped.
   */
  private int mTypeId = 0;
  /**
   * Read from the arguments in setupUI. When true, navigation opens a new IntegralMainActivity and
   * the back icon is hidden.
   */
  boolean tabBar = false;

  public static HomeFragment newInstance() {
    return newInstance(false);
  }

  /**
   * The flag is stored in the arguments bundle under "tabBar", so a fragment recreated from its
   * arguments keeps it.
   */
  public static HomeFragment newInstance(boolean tabBar) {
    Bundle args = new Bundle();
    args.putBoolean("tabBar", tabBar);
    HomeFragment fragment = new HomeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getVariable() {
    // Key 88, homeViewModule, which is separate from homeViewModel (87).
    return BR.homeViewModule;
  }

  @Override
  protected HomeViewModule getModel() {
    // The provider is scoped to this fragment, so it returns the same HomeViewModule instance for
    // as long as the fragment's ViewModel store lives.
    return new ViewModelProvider(this).get(HomeViewModule.class);
  }

  @Override
  protected void loadData() {
    int id = ServiceFactory.getInstance().getCommunityService().getCommunityId();
    // Categories are looked up by the current community id, the same id that getCustomDataSource
    // puts into the list request.
    this.enqueue(this.getApi(IntegralApi.class).productTypeList(id), new NetWorkDelegate.BaseEnqueueCall<LinkedList<Cate>>() {

      @Override
      public void onFailure(Throwable e, ResponseBean<LinkedList<Cate>> originalData) {
        ToastUtil.show(originalData.getMsg());
        // On failure the server message is shown as a toast and the category row is hidden.
        mBinding.integralCateRecyclerview.setVisibility(View.GONE);
      }

      @Override
      public void onSuccess(ResponseBean<LinkedList<Cate>> data) {
        LinkedList<Cate> d = data.getData();
        int visible = View.GONE;
        // Only a list that ObjectUtils.isEmpty does not report as empty replaces the adapter data
        // and shows the row. Otherwise the row is hidden and the response message is shown as a
        // toast.
        if (!ObjectUtils.isEmpty(d)) {
          mCateAdapter.setNewData(d);
          visible = View.VISIBLE;
        } else {
          ToastUtil.show(data.getMsg());
        }
        mBinding.integralCateRecyclerview.setVisibility(visible);
      }
    }, false);
    // The refresh starts right away without waiting for the category call, so the first list
    // request still carries typeId 0.
    this.onRefresh();
  }

  @Override
  protected void onRefreshStart() {
    super.onRefreshStart();
    // Every refresh start also re-reads the point balance.
    this.getScore();
  }


  @Override
  protected int getLayoutId() {
    return R.layout.integral_fragment_home;
  }

  private void getScore() {
    this.enqueue(this.getApi(IntegralApi.class).getUserPoints(ServiceFactory.getInstance().getCommunityService().getCommunityId()), data -> {
      // A null balance leaves the text that was shown before in place.
      if (data.getData() != null) {
        mBinding.integralScore.setText(String.valueOf(data.getData()));
      }
    }, false);
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    // Re-reads the balance each time the fragment becomes visible again, but only once mDataInit
    // is set.
    if (mDataInit) {
      this.getScore();
    }
    // The status text colour flag is false while this screen is visible and goes back to true when
    // it is hidden.
    StatusBarUtil.setStatusTextColor(false, _mActivity);
  }

  @Override
  public void onSupportInvisible() {
    super.onSupportInvisible();
    StatusBarUtil.setStatusTextColor(true, _mActivity);
  }

  @Override
  protected HomeListAdapter initAdapter() {
    return new HomeListAdapter(new LinkedList<>());
  }

  @Override
  public Observable<ResponseBean<HomeListEntity>> getCustomDataSource() {
    CommunityService communityService = ServiceFactory.getInstance().getCommunityService();
    // Example: with mPage 1, no category chosen and community 12, the body carries page=1,
    // typeId=0, communityId=12.
    RequestBody body = ParamsBuilder.builder().put("page", this.mPage).put("typeId", this.mTypeId).put("communityId", Integer.valueOf(communityService.getCommunityId())).buildBody();
    return this.getApi(IntegralApi.class).getHomeList(body);
  }

  @Override
  protected SmartRefreshLayout getSmartRefreshLayout() {
    return mBinding.smartLayout;
  }

  @Override
  protected RecyclerView getRecyclerView() {
    return mBinding.integralRecyclerView;
  }

  @Override
  public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
    // The empty state uses the mall image and the integral_no_good text over the refresh layout.
    return new StatusLayoutManager.Builder(this.mBinding.smartLayout).setDefaultEmptyImg(R.drawable.foundation_mall).setDefaultEmptyText(R.string.integral_no_good);
  }

  @Override
  protected void setupUI() {
    super.setupUI();
    if (getArguments() != null) {
      tabBar = getArguments().getBoolean("tabBar", false);
    }

    mBinding.fixStatusBarToolbar.setBackground(null);

    mCateAdapter = new CateAdapter(new LinkedList<>());
    mCateAdapter.setOnItemClickListener((adapter, view, position) -> {
      // The highlighted index moves even when getItem returns null. Only a non-null item changes
      // mTypeId and reloads the list.
      mCateAdapter.updateIndex(position);
      Cate item = mCateAdapter.getItem(position);
      if (item != null) {
        mTypeId = item.getId();
        // The refresh calls getCustomDataSource again, so the request now carries the new typeId.
        this.onRefresh();
      }
    });
    mBinding.integralCateRecyclerview.setAdapter(mCateAdapter);

    // place the score below the toolbar
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.integralScore.getLayoutParams();
    // The top margin is the toolbar's getmActionBarHeight value plus DisplayUtil.dpToPx(50); the
    // other three margins are set to 0.
    params.setMargins(0, mBinding.fixStatusBarToolbar.getmActionBarHeight() + DisplayUtil.dpToPx(50), 0, 0);
    mBinding.integralScore.setLayoutParams(params);

    mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Taps that isFastClick reports as too quick are ignored.
      if (!NoDoubleClickListener.isFastClick()) {
        HomeListEntity.Data item = (HomeListEntity.Data) adapter.getData().get(position);
        // In tab mode the product id goes out as the "id" extra, which IntegralMainActivity turns
        // into a ShopDetailsFragment when it is positive. Otherwise ShopDetailsFragment is pushed
        // onto this fragment stack.
        if (tabBar) {
          ARouter.getInstance().build("/integral/IntegralMainActivity").withInt("id", item.getId()).navigation();
        } else {
          this.start(ShopDetailsFragment.newInstance(item.getId()));
        }
      }
    });

    mBinding.fixStatusBarToolbar.setStatusBarHeight(getStatusBarHeight(), -1, top.torrovio.foundation.R.drawable.foundation_history_white, ResourceUtil.getString(R.string.integral_app_name));
    // The back icon is shown only when the fragment is not in tab mode.
    mBinding.fixStatusBarToolbar.setBackImageVisible(!tabBar);
    mBinding.fixStatusBarToolbar.setmFixStatusBarToolbarClick(new FixStatusBarToolbar.FixStatusBarToolbarClick() {
      @Override
      public void onBackClick() {
        _mActivity.onBackPressedSupport();
      }

      @Override
      public void onRightClick() {
        // The "fragment" value ends with ShopPayHistoryFragment, which IntegralMainActivity
        // matches with endsWith.
        if (tabBar) {
          ARouter.getInstance().build("/integral/IntegralMainActivity").withString("fragment", "ShopPayHistoryFragment").navigation();
        } else {
          start(ShopPayHistoryFragment.newInstance());
        }
      }
    });

    mBinding.integralDetails.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        if (tabBar) {
          // The "fragment" value ends with IntegralDetailsFragment, the second name that
          // IntegralMainActivity checks.
          ARouter.getInstance().build("/integral/IntegralMainActivity").withString("fragment", "IntegralDetailsFragment").navigation();
        } else {
          start(IntegralDetailsFragment.newInstance());
        }
      }
    });
  }
}
