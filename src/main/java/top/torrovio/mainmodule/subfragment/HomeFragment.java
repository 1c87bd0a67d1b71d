/*
 * Builds and drives the home tab of the main module. When loaded, it requests the door type, the
 * home payload for the current community id and a version check. On success, the home payload
 * fills the banner, the module grid, the headline flipper, the ad slots, the neighbor and
 * community-dynamics strips, the points store and the environment cards, hiding any section whose
 * data is empty. It also pushes access-control flags and door options to the community service and
 * the parent MainModuleFragment. Pull-to-refresh, the error layout's retry, live community-name
 * changes and visibility callbacks re-run parts of this flow, and the bar badge is refreshed from
 * the unread-message check.
 */
package top.torrovio.mainmodule.subfragment;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import top.torrovio.accesscontrol.api.AccessControlApi;
import top.torrovio.accesscontrol.entity.DoorOpenKindList;
import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.adapter.PixScrollSnapHelper;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.base.gridlayoutmanager.PagerGridLayoutManager;
import top.torrovio.base.gridlayoutmanager.PagerGridSnapHelper;
import top.torrovio.base.permission.PermissionDialog;
import top.torrovio.feature.nav.NavController;
import top.torrovio.feature.push.PushManager;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.feature.version.VersionUtils;
import top.torrovio.feature.version.api.UpgradeApi;
import top.torrovio.feature.version.entity.VersionEntity;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ColorUtils;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.NetworkUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.MainModuleFragment;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.adapter.CommunityDynamicsAdapter;
import top.torrovio.mainmodule.adapter.FeatureAdapter;
import top.torrovio.mainmodule.adapter.HomeCenterAdAdapter;
import top.torrovio.mainmodule.adapter.HomeCenterFourAdAdapter;
import top.torrovio.mainmodule.adapter.MainModuleBannerAdapter;
import top.torrovio.mainmodule.adapter.NeighborRecyclerAdapter;
import top.torrovio.mainmodule.adapter.ScoreRecyclerAdapter;
import top.torrovio.mainmodule.api.MainModuleApi;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentHomeBinding;
import top.torrovio.mainmodule.entity.CommunityDynamicsItemBean;
import top.torrovio.mainmodule.entity.HomeEntity;
import top.torrovio.mainmodule.viewmodel.HomeViewModel;
import top.torrovio.message.api.MessageApi;
import top.torrovio.message.entity.CheckCountEntity;

public class HomeFragment extends BaseSupportFragment<MainmoduleFragmentHomeBinding, HomeViewModel> implements PagerGridLayoutManager.PageListener, OnRefreshListener {

    /**
     * Last page index shown by the points-store indicator. It starts at -1 so that the first
     * onPageSelect call, for page 0, always updates the indicator.
     */
    private int currentIndex = -1;

    /**
     * Request code passed with the community search navigation so the result can be matched to the
     * title tap.
     */
    private int SELECT_COMMUNITY_CODE = 1001;
    /**
     * Community name read from the arguments in setupUI. getString may leave it null, and
     * getCommunity turns null or empty into the prompt text.
     */
    private String community = "";
    /**
     * Holds the fragment's own arguments rather than a copy, so removing "notificationExtras" here
     * keeps later successful loads from repeating the push jump.
     */
    private Bundle bundle;

    private FeatureAdapter featureAdapter;
    private NeighborRecyclerAdapter neighborRecyclerAdapter;
    private CommunityDynamicsAdapter communityDynamicsAdapter;
    private ScoreRecyclerAdapter scoreRecyclerAdapter;

    private ViewFlipper flipper;
    private StatusLayoutManager manager;

    /**
     * Created lazily by the first mini-program tap, from either the module grid or a drill-type-4
     * banner, and then reused by both paths.
     */
    private WXShareManager mWxShareManager = null;

    /**
     * Copies the caller's mappings into a fresh Bundle, so a null argument still yields a fragment
     * with non-null, empty arguments.
     */
    public static HomeFragment newInstance(Bundle bundle) {
        Bundle bundle1 = new Bundle();
        if (null != bundle) {
            bundle1.putAll(bundle);
        }
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle1);
        return fragment;
    }

    @Override
    protected void loadData() {
        // The door-type and home requests start inside fetchHomeData. The version check below runs
        // only here, so pull-to-refresh and retry do not repeat it.
        fetchHomeData();
        enqueue(getApi(UpgradeApi.class).versionUpgrade(1), new NetWorkDelegate.BaseEnqueueCall<VersionEntity>() {
            @Override
            public void onSuccess(ResponseBean<VersionEntity> data) {
                // Passes the returned entity and the host activity to the upgrade helper. A failed
                // check is ignored and the home screen is unaffected.
                VersionUtils.upgrade(data.getData(), _mActivity);
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<VersionEntity> response) {
            }
        }, false);
    }

    @Override
    protected int getVariable() {
        return BR.homeViewModule;
    }

    @Override
    protected HomeViewModel getModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mainmodule_fragment_home;
    }

    @Override
    protected void setupUI() {
        // Runs before any request callback can fire, so the bundle field is set by the time the
        // home response checks it for notification extras.
        bundle = getArguments();
        if (null != bundle) {
            community = bundle.getString("community_name");
        }

        mBinding.barView.setTitle(getCommunity(community));
        mBinding.barView.setImageRes(R.drawable.foundation_scan, R.drawable.mainmodule_home_message);

        // Swipe-back is turned off for this tab.
        setSwipeBackEnable(false);

        // Wraps the refresh layout so a failed load can switch to an error view. Tapping the error
        // view's child calls fetchHomeData again, and empty-view taps do nothing.
        manager = new StatusLayoutManager.Builder(mBinding.smartLayout).setDefaultEmptyClickViewVisible(false).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {

            }

            @Override
            public void onErrorChildClick(View view) {
                // Only the home and door-type requests are retried here, not the version check.
                fetchHomeData();
            }

            @Override
            public void onCustomerChildClick(View view) {
            }
        }).build();

        // Created with null data. The grid stays empty until renderModules supplies the top and
        // regular modules.
        featureAdapter = new FeatureAdapter(null);
        mBinding.recyclerView.setHasFixedSize(true);

        // The module grid uses 5 columns, or 4 when the network manager reports the "ruchen"
        // flavor.
        int columnSize = 5;
        if (NetWorkManager.getInstance().getFlavor().equals("ruchen")) {
            columnSize = 4;
        }

        // This local GridLayoutManager shadows the StatusLayoutManager field of the same name
        // inside setupUI only. Later methods still see the status manager.
        GridLayoutManager manager = new GridLayoutManager(mContext, columnSize);

        mBinding.recyclerView.setLayoutManager(manager);
        mBinding.recyclerView.setAdapter(featureAdapter);

        neighborRecyclerAdapter = new NeighborRecyclerAdapter(new ArrayList<>());
        mBinding.neighborRecyclerView.setAdapter(neighborRecyclerAdapter);

        communityDynamicsAdapter = new CommunityDynamicsAdapter(new ArrayList<>());
        mBinding.communityDynamicsRecyclerView.setAdapter(communityDynamicsAdapter);

        // Snapping is attached to the horizontal neighbor strip. Nested scrolling is disabled so
        // the outer NestedScrollView keeps receiving the vertical scroll.
        PixScrollSnapHelper helper = new PixScrollSnapHelper();
        helper.attachToRecyclerView(mBinding.neighborRecyclerView);
        mBinding.neighborRecyclerView.setNestedScrollingEnabled(false);

        // Pages the points-store list. Its layout manager is assigned later, in renderStore, once
        // products exist.
        new PagerGridSnapHelper().attachToRecyclerView(mBinding.scoreRecyclerView);
        scoreRecyclerAdapter = new ScoreRecyclerAdapter(new ArrayList<>());
        mBinding.scoreRecyclerView.setAdapter(scoreRecyclerAdapter);

        // The message badge is shown until onSupportVisible receives the unread check result.
        mBinding.barView.setMessageBadge(true);
        setOnListener();
        // Listeners are attached only after every adapter above has been created, because
        // setOnListener registers item clicks on them.
        observeLiveData();
    }

    private void setOnListener() {
        mBinding.barView.onTitleClick(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Opens the community search and passes the title text currently shown, which may
                // be the select-community prompt. The request code identifies the result.
                ARouter.getInstance().build("/feature/SearchActivity").withString("community_name", mBinding.barView.getTitle()).navigation(_mActivity, SELECT_COMMUNITY_CODE);
            }
        });

        mBinding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Passes a quarter of the scroll offset to the bar, plus a flag that is true only when
            // the quarter value grew. For example, old 100 and new 120 give 25 - 30 < 0, so the
            // flag is true. Old 101 and new 102 both give 25, so the flag is false because integer
            // division hides small moves.
            mBinding.barView.setH(scrollY / 4, oldScrollY / 4 - scrollY / 4 < 0);
        });

        mBinding.barView.onScanClick(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                String[] mp = new String[]{Manifest.permission.CAMERA};
                // Asks for the camera permission at runtime. If granted, it opens the QR screen
                // with code_type 0 over ARouter's green channel. If denied, it shows the
                // permission dialog listing the denied permissions.
                AndPermission.with(_mActivity).runtime().permission(mp).onGranted(permissions -> ARouter.getInstance().build("/qr/CustomActivity").withInt("code_type", 0).greenChannel().navigation()).onDenied(permissions -> PermissionDialog.permissionDialog(permissions, _mActivity)).start();
            }
        });

        neighborRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // isFastClick filters rapid repeat taps, which adapter item listeners need because
            // they do not go through NoDoubleClickListener.
            if (!NoDoubleClickListener.isFastClick()) {
                HomeEntity.BbsListBean listBean = (HomeEntity.BbsListBean) adapter.getItem(position);
                // Opens the moment-details fragment inside the neighbor container for the tapped
                // post, with from set to 1.
                ARouter.getInstance().build("/neighbor/NeighborMainActivity").withString("fragment", "MomentDetailsFragment").withInt("from", 1).withInt("postId", listBean.getId()).navigation();
            }
        });

        communityDynamicsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                CommunityDynamicsItemBean listBean = (CommunityDynamicsItemBean) adapter.getItem(position);
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", listBean.getUrl());
                // The web page opens first. The view-report request follows, and its result is
                // ignored either way.
                ARouterNavigator.navigationWebContainer(bundle1);

                enqueue(getApi(MainModuleApi.class).viewCommunityDynamics(listBean.getId()), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                    @Override
                    public void onSuccess(ResponseBean<Object> data) {
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<Object> response) {
                    }
                }, false);
            }
        });

        scoreRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                HomeEntity.PointsProductListBean listBean = (HomeEntity.PointsProductListBean) adapter.getItem(position);
                // Opens the integral screen with the tapped product's id. The store header below
                // opens the same route without an id.
                ARouter.getInstance().build("/integral/IntegralMainActivity").withInt("id", listBean.getId()).navigation();
            }
        });

        mBinding.barView.onMessageClick(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Uses the default check. The message screen opens only when checkStatus returns
                // true.
                if (BaseChecker.checkStatus()) {
                    ARouter.getInstance().build("/message/MainActivity").navigation();
                }
            }
        });

        featureAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                HomeEntity.ModuleListBean bean = (HomeEntity.ModuleListBean) adapter.getItem(position);
                // An item with id -1 opens the all-services page through the parent fragment. The
                // cast assumes the parent is a MainModuleFragment.
                if (bean.getId() == -1) {
                    ((MainModuleFragment) getParentFragment()).startBrotherFragment(AllServicePage.newInstance());
                } else if (bean.getDrillType() == 2) {
                    if (null == mWxShareManager) {
                        mWxShareManager = new WXShareManager();
                    }
                    NavController.navigateToMini(bean.getWxAppid(), bean.getWxUrl(), mWxShareManager);
                } else if (bean.isH5()) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("url", bean.getUrl());
                    // The turntable and vote H5 modules carry their path as "type" and need the
                    // default status check. Every other H5 module needs only the LOGIN check.
                    if ("/Points/TurntableModule".equals(bean.getAndroidPath())) {
                        bundle1.putString("type", bean.getAndroidPath());
                        if (BaseChecker.checkStatus()) {
                            ARouterNavigator.navigationWebContainer(bundle1);
                        }
                    } else if ("/vote/VoteModule".equals(bean.getAndroidPath())) {
                        bundle1.putString("type", bean.getAndroidPath());
                        if (BaseChecker.checkStatus()) {
                            // Unlike the other H5 cases, the vote module opens in the collapsing
                            // web container route.
                            ARouter.getInstance().build("/feature/CollapsingWebContainerActivity").with(bundle1).navigation();
                        }
                    } else {
                        if (BaseChecker.checkStatus(BaseChecker.CheckStatus.LOGIN)) {
                            bundle1.putString("url", bean.getUrl());
                            ARouterNavigator.navigationWebContainer(bundle1);
                        }
                    }
                } else {
                    String path = bean.getAndroidPath();
                    // A native item whose path is the mini-program route launches the fixed
                    // mini-program id and start page instead of navigating. Every other path goes
                    // through ARouterNavigator.
                    if ("/miniprogram/MiniProgramActivity".equals(path)) {
                        if (null == mWxShareManager) {
                            mWxShareManager = new WXShareManager();
                        }
                        mWxShareManager.shareLaunchMiniProgram("YOUR_MINI_PROGRAM_ID", "pages/index/index");
                    } else {
                        ARouterNavigator.navigationTo(path);
                    }
                }

            }
        });

        mBinding.neighborHeader.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The neighbor section is opened by the parent fragment, and only when the ALL
                // status check passes. A null parent is skipped without feedback.
                if (BaseChecker.checkStatus(BaseChecker.CheckStatus.ALL)) {
                    MainModuleFragment fragment = (MainModuleFragment) getParentFragment();
                    if (null != fragment) {
                        fragment.changeNeighbor();
                    }
                }
            }
        });

        mBinding.communityDynamicsHeader.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (BaseChecker.checkStatus(BaseChecker.CheckStatus.ALL)) {
                    ARouterNavigator.navigationTo("/activity/WonderfulReviewFragment");
                }
            }
        });

        mBinding.scoreHeader.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                ARouterNavigator.navigationTo("/integral/IntegralMainActivity");
            }
        });

        // Only pull-to-refresh is used. This fragment handles it in onRefresh.
        mBinding.smartLayout.setEnableLoadMore(false);
        mBinding.smartLayout.setOnRefreshListener(this);

    }

    private void observeLiveData() {
        // When the neighbor status flag turns true, only the neighbor list is refetched, not the
        // whole home payload.
        ServiceFactory.getInstance().getConstantService().getStatus4Neighbor().observe(this, aBoolean -> {
            if (aBoolean) {
                updateBBS();
            }
        });

        // Keeps the bar title in step with the community service. A null or empty name shows the
        // select-community prompt.
        ServiceFactory.getInstance().getCommunityService().communityName().observe(this, name -> mBinding.barView.setTitle(getCommunity(name)));
    }

    @Override
    public void onPageSizeChanged(int pageSize) {
    }

    @Override
    public void onPageSelect(int pageIndex) {
        // Repeated callbacks for the same page are dropped, so the indicator only changes when the
        // page changes.
        if (currentIndex == pageIndex) {
            return;
        }
        currentIndex = pageIndex;
        mBinding.indicator.setSelectedPage(pageIndex);
    }

    private void fetchHomeData() {
        // Both requests below use the id read once here. They run independently, and neither
        // callback waits for the other.
        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        enqueue(getApi(AccessControlApi.class).getDoorType(communityId), new NetWorkDelegate.BaseEnqueueCall<String>() {
            @Override
            public void onSuccess(ResponseBean<String> data) {
                // The door type is stored as returned. Failure leaves the previous value in place.
                ServiceFactory.getInstance().getCommunityService().setDoorType(data.getData());
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<String> response) {

            }
        }, false);
        enqueue(getApi(MainModuleApi.class).home(communityId), new NetWorkDelegate.BaseEnqueueCall<HomeEntity>() {
            @Override
            public void onSuccess(ResponseBean<HomeEntity> beanResponseBean) {
                HomeEntity homeEntity = beanResponseBean.getData();
                // A successful response with null data is treated as a load error. The else branch
                // shows the toast and the error layout.
                if (null != homeEntity) {

                    // Access-control flags are written to the shared community service before any
                    // UI work, so other screens can read them even if a later render step fails.
                    ServiceFactory.getInstance().getCommunityService().setAccessControl(homeEntity.isBindAccessControl());
                    ServiceFactory.getInstance().getCommunityService().setRemoteOpenDoor(homeEntity.isCanRemoteOpenDoor());
                    ServiceFactory.getInstance().getCommunityService().setAccessMsg(homeEntity.getAccessControlMsg());

                    Fragment fragment = HomeFragment.this.getParentFragment();
                    // Door options are passed on only when the parent is a MainModuleFragment.
                    if (fragment instanceof MainModuleFragment) {
                        List<DoorOpenKindList> list = homeEntity.getDoorOpenKindList();
                        ((MainModuleFragment) fragment).setDoorData(list);
                    }

                    manager.showSuccessLayout();

                    HomeEntity.EnvironmentMonitorVO vo = homeEntity.getEnvironmentMonitorVO();
                    int visible = View.VISIBLE;
                    // Noise, temperature and PM are shown only when the monitor object is present.
                    // Otherwise all three cards are hidden together.
                    if (vo != null) {
                        int db = vo.getNoise();
                        mBinding.db.setText(String.valueOf(db));
                        String dbColor = ColorUtils.getDBColor(db);
                        mBinding.db.setTextColor(Color.parseColor(dbColor));

                        int temp = vo.getTemp();
                        mBinding.temp.setText(String.valueOf(temp));

                        int pm = vo.getPm();

                        String pmStatus = ColorUtils.getPMText(pm);
                        String pmcolor = ColorUtils.getPMColor(pm);
                        // A single parsed color tints both the PM status label and the PM number,
                        // so they always match.
                        int pmColor = Color.parseColor(pmcolor);
                        mBinding.pmHolder.setText(pmStatus);
                        mBinding.pmHolder.setTextColor(pmColor);

                        mBinding.pm.setText(String.valueOf(pm));
                        mBinding.pm.setTextColor(pmColor);
                    } else {
                        visible = View.GONE;
                    }

                    mBinding.dbCardview.setVisibility(visible);
                    mBinding.tempCardview.setVisibility(visible);
                    mBinding.pmCardview.setVisibility(visible);

                    renderTopBanner(homeEntity.getTopBannerList());

                    List<HomeEntity.ModuleListBean> topModuleList = homeEntity.getTopModuleList();
                    List<HomeEntity.ModuleListBean> moduleList = homeEntity.getModuleList();
                    // A null module list becomes an empty list, so renderModules can iterate and
                    // concatenate without null checks.
                    if (null == topModuleList) {
                        topModuleList = new ArrayList<>();
                    }

                    if (null == moduleList) {
                        moduleList = new ArrayList<>();
                    }

                    renderModules(topModuleList, moduleList);

                    renderHeadLine(homeEntity.getHeadlineList());

                    final HomeEntity.BannerBean bean = homeEntity.getCenterTopAdvertisement();

                    // The image loads with the 750x364 placeholder drawable and a corner radius of
                    // 4. Without an advertisement, the whole card is hidden.
                    if (null != bean) {
                        mBinding.middleAdImageCardView.setVisibility(View.VISIBLE);

                        GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_750_364, bean.getFilePath(), mBinding.middleAdImage, 4);
                    } else {
                        mBinding.middleAdImageCardView.setVisibility(View.GONE);
                    }

                    // The listener is attached even when bean is null. onBannerBeanClick returns
                    // at once for null, so a hidden card's click does nothing.
                    mBinding.middleAdImageCardView.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View view) {
                            onBannerBeanClick(bean);
                        }
                    });

                    final List<HomeEntity.BannerBean> centerAdvertisementList = homeEntity.getCenterAdvertisementList();
                    // Each load builds a new adapter, and clicks resolve the tapped item from that
                    // adapter's own data by position.
                    if (null != centerAdvertisementList && centerAdvertisementList.size() > 0) {
                        HomeCenterAdAdapter homeCenterAdAdapter = new HomeCenterAdAdapter(centerAdvertisementList);
                        homeCenterAdAdapter.setOnItemClickListener((adapter, view, position) -> onBannerBeanClick(homeCenterAdAdapter.getData().get(position)));
                        mBinding.centerAdsRecyclerview.setAdapter(homeCenterAdAdapter);
                        mBinding.centerAdsRecyclerview.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.centerAdsRecyclerview.setVisibility(View.GONE);
                    }

                    final List<HomeEntity.BannerBean> centerAdvertisementFourList = homeEntity.getCenterAdvertisementFourList();
                    // Handles the four-slot ad list the same way as the center ad list above, with
                    // a separate adapter and view.
                    if (null != centerAdvertisementFourList && !centerAdvertisementFourList.isEmpty()) {
                        HomeCenterFourAdAdapter homeCenterFourAdAdapter = new HomeCenterFourAdAdapter(centerAdvertisementFourList);
                        homeCenterFourAdAdapter.setOnItemClickListener((adapter, view, position) -> onBannerBeanClick(homeCenterFourAdAdapter.getData().get(position)));
                        mBinding.centerFourAdsRecyclerview.setAdapter(homeCenterFourAdAdapter);
                        mBinding.centerFourAdsRecyclerview.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.centerFourAdsRecyclerview.setVisibility(View.GONE);
                    }

                    renderNeighbor(homeEntity.getBbsList());
                    renderCommunityDynamics(homeEntity.getReviewList());

                    renderStore(homeEntity.getPointsProductList());

                    // Saves whether the user is bound to the current community in preferences,
                    // overwriting the previous value on each successful load.
                    PreferencesManager.putObject("is_bind", homeEntity.isBindCurrentCommunity());

                    int titleVisible = View.GONE;
                    // The center title and subtitle are each shown only when non-empty, so null or
                    // "" hides the view.
                    if (!TextUtils.isEmpty(homeEntity.getCenterTitle())) {
                        mBinding.title.setText(homeEntity.getCenterTitle());
                        titleVisible = View.VISIBLE;
                    }

                    mBinding.title.setVisibility(titleVisible);

                    int subTitleVisible = View.GONE;
                    if (!TextUtils.isEmpty(homeEntity.getCenterSubTitle())) {
                        mBinding.subTitle.setText(homeEntity.getCenterSubTitle());
                        subTitleVisible = View.VISIBLE;
                    }

                    mBinding.subTitle.setVisibility(subTitleVisible);

                    // The push navigation runs only after the first successful home load. The key
                    // is then removed from the arguments so refreshes do not repeat it. An empty
                    // value is left in the bundle but never triggers a jump.
                    if (null != bundle && bundle.containsKey("notificationExtras")) {
                        String navigationPath = bundle.getString("notificationExtras");
                        if (!TextUtils.isEmpty(navigationPath)) {
                            PushManager.getInstance().jump(mContext, navigationPath);
                            bundle.remove("notificationExtras");
                        }
                    }

                    PreferencesManager.putObject("user_speak", homeEntity.isAllowSpeak());

                } else {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_load_error));
                    manager.showErrorLayout();
                }
                // Reached on both the success and null-data paths, so the refresh indicator always
                // stops after a response.
                mBinding.smartLayout.finishRefresh();
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<HomeEntity> response) {
                // A network failure ends the same way as a null payload: a toast, the error layout
                // with retry, and the refresh stopped.
                ToastUtil.show(ResourceUtil.getString(R.string.foundation_load_error));
                manager.showErrorLayout();
                mBinding.smartLayout.finishRefresh();
            }
        }, false);
    }

    private void renderTopBanner(List<HomeEntity.TopBannerListBean> list) {
        // The banner is always hidden and stopped first. With an empty or null list it stays that
        // way, and a non-empty list turns it back on.
        mBinding.sliderMenuBanner.setVisibility(View.GONE);
        mBinding.sliderMenuBanner.stopTurning();
        if (null != list && list.size() > 0) {
            mBinding.sliderMenuBanner.setVisibility(View.VISIBLE);

            if (list.size() > 1) {
                // Auto-turning every 5000 ms starts only with two or more pages. A single page
                // stays still.
                mBinding.sliderMenuBanner.startTurning(5000);
            }
            mBinding.sliderMenuBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View view) {
                    return new MainModuleBannerAdapter(view);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.foundation_banner_image;
                }
            }, list).setPageIndicator(new int[]{R.drawable.foundation_indicator_unselected, R.drawable.foundation_indicator_selected}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(position -> {
                if (!NoDoubleClickListener.isFastClick()) {
                    // The click index is used to look up the captured list passed to this call,
                    // which is the list given to setPages.
                    onBannerBeanClick(list.get(position));
                }
            });
        }
    }

    private void renderModules(List<HomeEntity.ModuleListBean> topList, List<HomeEntity.ModuleListBean> moduleList) {
        List<HomeEntity.ModuleListBean> all = new ArrayList<>();
        // Marks each top module with item type 1 so the feature adapter can render it differently.
        // The beans are changed in place, and top items come before regular ones in the combined
        // list.
        for (HomeEntity.ModuleListBean bean : topList) {
            bean.setItemType(1);
        }

        all.addAll(topList);
        all.addAll(moduleList);

        // When both lists are empty, the grid is hidden and the adapter is not given new data.
        if (all.isEmpty()) {
            mBinding.recyclerView.setVisibility(View.GONE);
        } else {
            featureAdapter.setNewData(all);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean needAddTopEmptyPXView() {
        return true;
    }

    private void renderHeadLine(LinkedList<String> list) {
        if (null != list && list.size() > 0) {
            mBinding.quickNotice.setVisibility(View.VISIBLE);
            // The flipper reference is cached in a field so the visibility and refresh callbacks
            // can start or stop it. It stays null until a non-empty headline list arrives.
            flipper = mBinding.quickNotice.findViewById(R.id.notice_flipper);
            // Old headline views are removed first, so each load replaces the headlines rather
            // than adding to them.
            flipper.removeAllViews();

            for (int i = 0; i < list.size(); i++) {
                String text = list.get(i);
                // Each line gets a counter such as "1/3", "2/3" and "3/3" for a three-item list.
                View view = LayoutInflater.from(mContext).inflate(R.layout.mainmodule_quicknotice_item, null);
                TextView quickContent = view.findViewById(R.id.quick_content);
                quickContent.setText(text);

                TextView countIndicator = view.findViewById(R.id.quick_count_indicator);
                countIndicator.setText((i + 1) + "/" + list.size());

                flipper.addView(view);
            }

            flipper.setInAnimation(_mActivity, R.anim.foundation_in_from_bottom);

            flipper.setOutAnimation(_mActivity, R.anim.foundation_out_from_top);

            // Flipping starts only after the views and both animations are set.
            flipper.startFlipping();

        } else {
            mBinding.quickNotice.setVisibility(View.GONE);
            // A cached flipper is stopped when headlines disappear. If none was ever created,
            // nothing happens.
            if (null != flipper && flipper.isFlipping()) {
                flipper.stopFlipping();
            }
        }
    }

    private void renderNeighbor(List<HomeEntity.BbsListBean> list) {
        if (null != list && list.size() > 0) {
            mBinding.neighborSay.setVisibility(View.VISIBLE);
            neighborRecyclerAdapter.setNewData(list);
            // The 10dp white spacer footer is added only while the adapter has no footer, so
            // repeated loads and updateBBS calls do not stack spacers.
            if (neighborRecyclerAdapter.getFooterLayoutCount() == 0) {
                View view = new View(mContext);
                view.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtil.dpToPx(10), ViewGroup.LayoutParams.MATCH_PARENT));
                view.setBackgroundColor(Color.WHITE);
                neighborRecyclerAdapter.addFooterView(view, list.size() - 1, LinearLayout.HORIZONTAL);
            }

            TextView title = mBinding.neighborHeader.findViewById(R.id.header_name);
            title.setText(getResources().getString(R.string.mainmodule_neighbor_title));
            TextView subTitle = mBinding.neighborHeader.findViewById(R.id.header_sub_name);
            subTitle.setText(getResources().getString(R.string.mainmodule_neighbor_subtitle));
        } else {
            // An empty or null list hides the whole section, which covers a failed updateBBS that
            // returns no data.
            mBinding.neighborSay.setVisibility(View.GONE);
        }
    }

    private void renderCommunityDynamics(List<CommunityDynamicsItemBean> list) {
        if (null != list && !list.isEmpty()) {
            mBinding.communityDynamics.setVisibility(View.VISIBLE);
            communityDynamicsAdapter.setNewData(list);
            // The same one-time 10dp white spacer logic as the neighbor strip, applied to the
            // community-dynamics adapter.
            if (communityDynamicsAdapter.getFooterLayoutCount() == 0) {
                View view = new View(mContext);
                view.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtil.dpToPx(10), ViewGroup.LayoutParams.MATCH_PARENT));
                view.setBackgroundColor(Color.WHITE);
                communityDynamicsAdapter.addFooterView(view, list.size() - 1, LinearLayout.HORIZONTAL);
            }

            TextView title = mBinding.communityDynamicsHeader.findViewById(R.id.header_name);
            title.setText(getResources().getString(R.string.mainmodule_community_dynamics_title));
            TextView subTitle = mBinding.communityDynamicsHeader.findViewById(R.id.header_sub_name);
            subTitle.setText(getResources().getString(R.string.mainmodule_community_dynamics_subtitle));
        } else {
            mBinding.communityDynamics.setVisibility(View.GONE);
        }
    }

    private void renderStore(List<HomeEntity.PointsProductListBean> list) {
        // count stays 0 when there are no products, so the indicator is reset to zero pages even
        // when the section is hidden.
        int count = 0;
        if (null != list && list.size() > 0) {
            mBinding.scoreHall.setVisibility(View.VISIBLE);
            mBinding.indicator.setVisibility(View.VISIBLE);

            // A new pager layout manager is built on every load and re-registers this fragment as
            // its page listener.
            PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(1, 3, 1);
            layoutManager.setAllowContinuousScroll(false);
            mBinding.scoreRecyclerView.setLayoutManager(layoutManager);
            layoutManager.setPageListener(this);
            scoreRecyclerAdapter.setNewData(list);

            // The page count assumes three products per page and rounds up. For example, 6
            // products give 6 / 3 = 2 pages, and 7 give 7 / 3 + 1 = 3.
            if (list.size() % 3 == 0) {
                count = list.size() / 3;
            } else {
                count = list.size() / 3 + 1;
            }

            TextView title = mBinding.scoreHeader.findViewById(R.id.header_name);
            title.setText(getResources().getString(R.string.mainmodule_store_title));
            TextView subTitle = mBinding.scoreHeader.findViewById(R.id.header_sub_name);
            subTitle.setText(getResources().getString(R.string.mainmodule_store_subtitle));
        } else {
            mBinding.scoreHall.setVisibility(View.GONE);
            mBinding.indicator.setVisibility(View.GONE);
        }

        mBinding.indicator.initIndicator(count);
    }

    private void onBannerBeanClick(HomeEntity.BannerBean bannerBean) {
        // Null banners are ignored. This is what makes the always-attached middle-ad listener
        // harmless when no ad exists.
        if (null == bannerBean) {
            return;
        }

        // Only drill types 2, 3 and 4 navigate, and drillNow also records the statistic. Any other
        // type records the click statistic and goes nowhere.
        if (2 == bannerBean.getDrillType() || 3 == bannerBean.getDrillType() || 4 == bannerBean.getDrillType()) {
            drillNow(bannerBean);
        } else {
            enqueue(ObservableUtils.createStatistics(bannerBean.getId()), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                @Override
                public void onSuccess(ResponseBean<Object> data) {
                }

                @Override
                public void onFailure(Throwable e, ResponseBean<Object> response) {
                }
            }, false);
        }
    }

    private void drillNow(HomeEntity.BannerBean bannerBean) {
        // The statistic is sent before navigation, and its outcome does not affect the navigation
        // below.
        enqueue(ObservableUtils.createStatistics(bannerBean.getId()), new NetWorkDelegate.BaseEnqueueCall<Object>() {
            @Override
            public void onSuccess(ResponseBean<Object> data) {
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<Object> response) {
            }
        }, false);

        // This local Bundle shadows the arguments field, so the field's notification extras are
        // not touched here.
        Bundle bundle = new Bundle();
        // Drill type 2 opens the banner URL in the web container and returns, so the later
        // branches see only types 3 and 4.
        if (bannerBean.getDrillType() == 2) {
            bundle.putString("url", bannerBean.getUrl());
            ARouterNavigator.navigationWebContainer(bundle);
            return;
        }

        bundle.clear();
        if (bannerBean.getDrillType() == 3) {
            if (bannerBean.isH5Module()) {
                // Among H5 modules, only the turntable needs the default status check and carries
                // its path as "type". Other H5 modules open their module URL directly.
                if ("/Points/TurntableModule".equals(bannerBean.getAndroidPath())) {
                    if (BaseChecker.checkStatus()) {
                        bundle.putString("type", "/Points/TurntableModule");
                        bundle.putString("url", bannerBean.getH5ModuleUrl());
                        ARouterNavigator.navigationWebContainer(bundle);
                    }
                } else {
                    bundle.putString("url", bannerBean.getH5ModuleUrl());
                    ARouterNavigator.navigationWebContainer(bundle);
                }
            } else {
                // Non-H5 modules use the drill module type. Type 1 navigates by path alone, except
                // the activity-fragment path, which is handed to the parent's changeNeighbor. Type
                // 2 also passes the drill value. Any other value does nothing.
                if (1 == bannerBean.getDrillModuleType()) {
                    if ("/mainmodule/activityFragment".equals(bannerBean.getAndroidPath())) {
                        MainModuleFragment fragment = (MainModuleFragment) getParentFragment();
                        if (null != fragment) {
                            fragment.changeNeighbor();
                        }
                    } else {
                        ARouterNavigator.navigationTo(bannerBean.getAndroidPath());
                    }
                } else if (2 == bannerBean.getDrillModuleType()) {
                    ARouterNavigator.navigationTo(bannerBean.getAndroidPath(), bannerBean.getDrillValue());
                }
            }
        } else if (bannerBean.getDrillType() == 4) {
            // Shares the lazily created WXShareManager with the module grid's mini-program taps.
            if (null == mWxShareManager) {
                mWxShareManager = new WXShareManager();
            }
            NavController.navigateToMini(bannerBean.getWxAppid(), bannerBean.getWxUrl(), mWxShareManager);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Stops the headline animation while the tab is hidden. Clearing the inherited mDataInit
        // flag also changes how onRefresh behaves when offline.
        stopFlipper();
        mDataInit = false;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Restarts the flipper only if one exists and is idle, so a fragment with no headlines is
        // unaffected.
        startFlipper();
        StatusBarUtil.setStatusTextColor(true, _mActivity);

        // Each time the tab becomes visible, unread messages are checked again. Either system or
        // user unread messages turn the badge on.
        enqueue(getApi(MessageApi.class).getCheckCount(), new NetWorkDelegate.BaseEnqueueCall<CheckCountEntity>() {
            @Override
            public void onSuccess(ResponseBean<CheckCountEntity> data) {

                // A null payload leaves the badge as it was, while a failed request clears it.
                if (null != data.getData()) {
                    boolean alert = data.getData().isExistUnreadUserSysMsg();
                    boolean comment = data.getData().isExistUnreadUserMsg();
                    mBinding.barView.setMessageBadge(alert || comment);
                }
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<CheckCountEntity> response) {
                mBinding.barView.setMessageBadge(false);

            }
        }, false);

    }

    private String getCommunity(String name) {
        // Returns the given name unless it is null or empty. In that case it returns the localized
        // select-community prompt.
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        return ResourceUtil.getString(R.string.mainmodule_please_select_community);
    }

    private void updateBBS() {
        // Reads the community id from the live value rather than getCommunityId, which
        // fetchHomeData uses.
        int communityId = ServiceFactory.getInstance().getCommunityService().communityId().getValue();
        enqueue(getApi(MainModuleApi.class).fetchBBSList(communityId), new NetWorkDelegate.BaseEnqueueCall<List<HomeEntity.BbsListBean>>() {
            @Override
            public void onSuccess(ResponseBean<List<HomeEntity.BbsListBean>> data) {
                // Sends the response to renderNeighbor, so an empty or null list hides the
                // neighbor section. A failed request keeps the current list.
                renderNeighbor(data.getData());
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<List<HomeEntity.BbsListBean>> response) {
            }
        }, false);
    }

    private void stopFlipper() {
        // Guarded by null because the flipper exists only after a non-empty headline list.
        if (null != flipper && flipper.isFlipping()) {
            flipper.stopFlipping();
        }
    }

    private void startFlipper() {
        if (null != flipper && !flipper.isFlipping()) {
            flipper.startFlipping();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // When online, the flipper stops before reloading. renderHeadLine restarts it if headlines
        // return, and the home callbacks finish the refresh.
        if (NetworkUtil.isConnected(mContext)) {
            stopFlipper();
            fetchHomeData();
        } else {
            // When offline, this method finishes the refresh indicator only if the inherited
            // mDataInit flag is set. Otherwise it does not finish it here.
            if (mDataInit) {
                mBinding.smartLayout.finishRefresh();
            }
        }
    }
}
