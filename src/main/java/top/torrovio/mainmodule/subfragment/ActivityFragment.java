/*
 * Shows a paged list of community activities inside a pull-to-refresh screen built on
 * SmartRefreshCommonFragment. The base class gets the layout, view model, adapter, refresh layout,
 * recycler view and data source through the overridden hooks. getDataSource builds each page
 * request from the inherited page counter and the current community id, so the list follows
 * whichever community is selected. setupUI adds a custom title bar and divider above the existing
 * content. It then opens an activity's detail page when an item is tapped, refreshes when the
 * community name changes, and scrolls back to the top when the title text is tapped.
 */
package top.torrovio.mainmodule.subfragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.foundation.widget.titlebar.NavigatorTitleBar;
import top.torrovio.foundation.widget.titlebar.NavigatorTitleUtils;
import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.adapter.ActivityRecycleAdapter;
import top.torrovio.mainmodule.api.MainModuleApi;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentActivityBinding;
import top.torrovio.mainmodule.entity.ActivityItem;
import top.torrovio.mainmodule.viewmodel.ActivityViewModel;

public class ActivityFragment extends SmartRefreshCommonFragment<MainmoduleFragmentActivityBinding, ActivityViewModel, ActivityItem, ActivityRecycleAdapter> {

    public ActivityFragment() {
    }

    /**
     * Attaches an empty Bundle so getArguments() is non-null even though no arguments are passed.
     */
    public static ActivityFragment newInstance() {
        Bundle bundle = new Bundle();
        ActivityFragment fragment = new ActivityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mainmodule_fragment_activity;
    }

    @Override
    protected int getVariable() {
        return BR.activityViewModel;
    }

    @Override
    protected ActivityViewModel getModel() {
        return new ViewModelProvider(this).get(ActivityViewModel.class);
    }

    @Override
    public void loadData() {
        // The first load is the same call as a pull-to-refresh, so initial data and later
        // refreshes share one request path.
        onRefresh();
    }

    @Override
    protected ActivityRecycleAdapter initAdapter() {
        // Starts with an empty list; rows are filled from the responses of getDataSource.
        return new ActivityRecycleAdapter(new ArrayList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        // Applied every time the base class asks for the view; it tells RecyclerView that item
        // changes do not resize the list itself.
        mBinding.activityRecycle.setHasFixedSize(true);
        return mBinding.activityRecycle;
    }

    @Override
    protected void setupUI() {
        setSwipeBackEnable(false);
        // Immersive mode is given the status bar height so the title bar content is laid out below
        // the system status bar.
        NavigatorTitleBar navigatorTitleBar = NavigatorTitleUtils.initTitleBarDynamic(mContext, "", null)
                .setImmersive(true, NetWorkManager.getInstance().getStatusBarHeight());
        navigatorTitleBar.setLeftText("社区活动");
        navigatorTitleBar.setHeight(DisplayUtil.dpToPx(70));
        navigatorTitleBar.setLeftTextSize(getResources().getDimensionPixelSize(R.dimen.foundation_default_left_bigtext));
        navigatorTitleBar.setLeftTextColor(getResources().getColor(R.color.foundation_color_080808));
        navigatorTitleBar.setLeftImageResource(0);
        // Index 0 puts the title bar above everything already in mOuterLayout, and the divider
        // then takes index 1, directly under it; both are added before super.setupUI() runs.
        mOuterLayout.addView(navigatorTitleBar, 0);

        View splitLine = new View(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.getResources().getDimensionPixelSize(R.dimen.foundation_default_divider));
        splitLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.foundation_color_E9E9EB));
        mOuterLayout.addView(splitLine, 1, layoutParams);
        super.setupUI();

        mBaseQuickAdapter.setOnItemClickListener((adapter, view, i) -> {
            // isFastClick filters rapid repeated taps, so a double tap opens the detail page only
            // once.
            if (!NoDoubleClickListener.isFastClick()) {
                ActivityItem activityItem = ((ActivityRecycleAdapter) adapter).getItem(i);
                ARouter.getInstance().build("/activity/CommunityActivity").withInt("id", activityItem.getId()).navigation();
            }
        });
        // Any new community name triggers onRefresh, and because getDataSource reads
        // getCommunityId() at request time, the refreshed list belongs to the newly selected
        // community.
        ServiceFactory.getInstance().getCommunityService().communityName().observe(this, communityName -> onRefresh());
        // Tapping the title text smooth-scrolls the list back to its first item.
        navigatorTitleBar.getLeftText().setOnClickListener(v->mRecyclerView.smoothScrollToPosition(0));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reapplied on every visibility because MineFragment passes false here when it becomes
        // visible, so each page restores its own status bar text style.
        StatusBarUtil.setStatusTextColor(true, _mActivity);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<ActivityItem>>> getDataSource() {
        // The page number and community id are sent as the request body, e.g. mPage 1 and
        // community id 12 give page=1 and communityId=12.
        RequestBody requestBody = ParamsBuilder.builder().put("page", mPage).put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId()).buildBody();
        return getApi(MainModuleApi.class).getActivityList(requestBody);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The empty state is drawn over the refresh layout, using the activity image and the
        // shared empty text.
        return new StatusLayoutManager.Builder(mBinding.smartLayout)
                .setDefaultEmptyImg(R.drawable.foundation_activity)
                .setDefaultEmptyText(R.string.neighbor_empty_str);
    }
}
