/*
 * Shows a community picker built from the device location. loadData checks the location
 * permissions; with them, or once they are granted, it starts the location service, and if they
 * are denied it queries communities at 0,0. On a fix, MyLocationListener stops the service and
 * rebuilds the ViewModel's majorsList, starting with the community saved in preferences. With no
 * usable fix it shows only that saved community; otherwise it requests nearby communities once,
 * and parseData appends the "my communities" and "found" groups. Tapping a different community
 * calls selectCommunity, which saves the choice, updates the community service, opens the main
 * activity and finishes the host activity.
 */
package top.torrovio.feature.search;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;

import top.torrovio.base.BaseApp;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.map.LocationService;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureSearchBinding;
import top.torrovio.feature.search.api.SearchApi;
import top.torrovio.feature.search.entity.Community;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ConvertUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * <p>
 * Description: [小区搜索]<br>
 */

public class SearchFragment extends BaseSupportFragment<FeatureSearchBinding, SearchViewModel> {

    /**
     * Both location permissions are checked and requested together as one group.
     */
    private static final String[] LOCATION_AND_CONTACTS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * The request code that onActivityResult compares against to handle the return from the
     * settings screen.
     */
    private static final int RC_PHONE_SETTING = 0x001f;
    private CommunityAdapter communityAdapter;
    private LocationService locationService;
    private StatusLayoutManager layoutManager;
    /**
     * One listener instance, so onDestroyView unregisters the same object that onActivityCreated
     * registered.
     */
    private MyLocationListener locationListener = new MyLocationListener();
    /**
     * Set by the first usable fix so later fixes do not query again; only the error layout's retry
     * clears it.
     */
    private boolean isLocated = false;
    /**
     * A tap on a row whose name equals this finishes the activity without sending a select
     * request.
     */
    public String mCommunity;

    /**
     * SearchFragment
     *
     * @return Fragment实例 :
     */
    public static SearchFragment newInstance(String communityName) {
        Bundle bundle = new Bundle();
        // Stores the name as the "community_name" argument.
        bundle.putString("community_name", communityName);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_search;
    }

    @Override
    protected int getVariable() {
        return BR.SearchFragmentVM;
    }

    @Override
    protected SearchViewModel getModel() {
        return new ViewModelProvider(this).get(SearchViewModel.class);
    }

    @Override
    protected void loadData() {

        // The location result arrives in MyLocationListener, which decides whether to query the
        // server.
        if (AndPermission.hasPermissions(_mActivity, LOCATION_AND_CONTACTS)) {
            layoutManager.showLoadingLayout();
            Log.e("TAG", "locationService start");
            locationService.start();// 定位SDK
        } else {
            AndPermission.with(this)
                    .runtime()
                    .permission(LOCATION_AND_CONTACTS)
                    .onGranted(permissions -> {
                        layoutManager.showLoadingLayout();
                        locationService.start();// 定位SDK
                    })
                    .onDenied(permissions -> {
                        // A denial still loads a list, queried with longitude and latitude both 0.
                        getCommunity(0, 0);
                    })
                    .start();
        }
    }

    @Override
    protected void setupUI() {
        setSwipeBackEnable(false);
        setCollapsingAppBar(mBinding.collapsingBar, ResourceUtil.getString(R.string.foundation_select_community));
        // The collapsing bar's search icon opens SearchPage inside this fragment stack.
        mCollapsingAppBar.onIconClick(R.drawable.foundation_search, view -> start(SearchPage.newInstance()));

        layoutManager = new StatusLayoutManager.Builder(mBinding.communityList).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onCustomerChildClick(View view) {

            }

            @Override
            public void onEmptyChildClick(View view) {

            }

            @Override
            public void onErrorChildClick(View view) {
                // Empties the shown data before the retry; onReceiveLocation rebuilds it from the
                // saved community.
                mBaseViewModel.majorsList.getValue().clear();
                // allow the next location result to query communities again
                isLocated = false;
                layoutManager.showLoadingLayout();
                locationService.start();
            }
        }).build();

        communityAdapter = new CommunityAdapter(new ArrayList<>());
        mBinding.communityList.setHasFixedSize(true);
        mBinding.communityList.setAdapter(communityAdapter);
        communityAdapter.setOnItemClickListener((adapter, view, position) -> {
            Community.CommunityMajors entity = (Community.CommunityMajors) adapter.getItem(position);
            // Header items carry no name, so tapping a header finishes the activity like any
            // nameless entry.
            if (entity != null && !TextUtils.isEmpty(entity.getCommunityName())) {
                if (!entity.getCommunityName().equals(mCommunity)) {
                    selectCommunity(entity);
                } else {
                    _mActivity.finish();
                }
            } else {
                _mActivity.finish();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets ARouter fill any injected fields before the location service is set up.
        ARouter.getInstance().inject(this);
        locationService = BaseApp.getLocationService(_mActivity);
        // The listener must be registered before loadData starts the service, or the fix is never
        // handled.
        locationService.registerListener(locationListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 设置页面返回
        if (requestCode == RC_PHONE_SETTING) {
            // Permissions are checked again because the user may or may not have granted them in
            // settings.
            if (AndPermission.hasPermissions(_mActivity, LOCATION_AND_CONTACTS)) {
                ToastUtil.show(ResourceUtil.getString(R.string.foundation_auth_success));
                locationService.start();// 定位SDK
            } else {
                ToastUtil.show(ResourceUtil.getString(R.string.foundation_no_auth));
                getCommunity(0, 0);
            }
        }
    }

    private void selectCommunity(Community.CommunityMajors entity) {

        enqueue(((SearchApi) getApi(SearchApi.class)).selectCommunity(entity.getCommunityId())
                , new NetWorkDelegate.BaseEnqueueCall<Community.CommunityMajors>() {
                    @Override
                    public void onSuccess(ResponseBean<Community.CommunityMajors> bean) {
                        // Saved as "id|name|address", which MyLocationListener later splits and
                        // accepts only when it gets three parts; for example, id 12 with name A
                        // and address B is saved as "12|A|B".
                        PreferencesManager.putObject("community_name", entity.getCommunityId() + "|" + entity.getCommunityName() + "|" + entity.getAddress());
                        PreferencesManager.putObject("is_bind", entity.isBindCommunity());
                        // Opens the main activity before the host finishes, passing the chosen
                        // name under the same key.
                        ARouter.getInstance().build("/mainmodule/MainActivity").withString("community_name", entity.getCommunityName()).navigation();
                        // Keeps the in-memory service consistent with the saved preference.
                        ServiceFactory.getInstance().getCommunityService().setCommunityNameAndId(entity.getCommunityName(), entity.getCommunityId());
                        _mActivity.finish();
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<Community.CommunityMajors> bean) {
                        ToastUtil.show(bean.getMsg());
                    }
                }, false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The service is nulled after stopping, so a repeated call does nothing.
        if (locationService != null) {
            locationService.stop();
            locationService.unregisterListener(locationListener);
            locationService = null;
        }
    }

    private void getCommunity(double longitude, double latitude) {
        enqueue(((SearchApi) getApi(SearchApi.class)).getCommunitiesV2(longitude, latitude)
                , new NetWorkDelegate.BaseEnqueueCall<Community>() {
                    @Override
                    public void onSuccess(ResponseBean<Community> bean) {
                        // The success layout is shown first; a non-200 code then switches to the
                        // error layout.
                        layoutManager.showSuccessLayout();
                        if (bean.getCode() == 200) {
                            parseData(bean.getData());
                        } else {
                            ToastUtil.show(getResources().getString(R.string.foundation_net_error));
                            layoutManager.showErrorLayout();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<Community> bean) {

                        // On failure, a saved community the listener already added is still shown
                        // rather than an error.
                        if (mBaseViewModel.majorsList.getValue().size() > 0) {
                            communityAdapter.setData(mBaseViewModel.majorsList.getValue());
                            layoutManager.showSuccessLayout();
                        } else {
                            layoutManager.showErrorLayout();
                        }
                    }
                }, false);
    }

    private void parseData(Community community) {
        // Entries are appended, so callers must clear majorsList first; the location listener does
        // this on each fix.
        if (community != null && (community.getMyCommunityList().size() > 0 || community.getCommunityMajors().size() > 0)) {
            if (community.getMyCommunityList().size() > 0) {
                //组装我的小区分组
                Community.CommunityMajors item1 = new Community.CommunityMajors();
                // Item type 2 heads the "my communities" group; each of its rows is type 3.
                item1.setItemType(2);
                mBaseViewModel.majorsList.getValue().add(item1);
                for (int i = 0; i < community.getMyCommunityList().size(); i++) {
                    Community.CommunityMajors entity = community.getMyCommunityList().get(i);
                    Community.CommunityMajors majors = new Community.CommunityMajors();
                    majors.setItemType(3);
                    majors.setCommunityName(entity.getCommunityName());
                    majors.setAddress(entity.getAddress());
                    majors.setCommunityId(entity.getCommunityId());
                    majors.setNeedShowLocation(false);
                    // Marks the group's final row; with three entries, only i == 2 gets true.
                    if (i == community.getMyCommunityList().size() - 1) {
                        majors.setLast(true);
                    } else {
                        majors.setLast(false);
                    }
                    mBaseViewModel.majorsList.getValue().add(majors);
                }
            }
            if (community.getCommunityMajors().size() > 0) {
                //组装找到的小区分组
                Community.CommunityMajors item = new Community.CommunityMajors();
                // Item type 1 heads the "found communities" group, which goes after "my
                // communities".
                item.setItemType(1);
                mBaseViewModel.majorsList.getValue().add(item);
                for (int i = 0; i < community.getCommunityMajors().size(); i++) {
                    Community.CommunityMajors entity = community.getCommunityMajors().get(i);
                    Community.CommunityMajors majors = new Community.CommunityMajors();
                    majors.setItemType(3);
                    majors.setCommunityName(entity.getCommunityName());
                    majors.setAddress(entity.getAddress());
                    majors.setCommunityId(entity.getCommunityId());
                    majors.setNeedShowLocation(false);
                    if (i == community.getCommunityMajors().size() - 1) {
                        majors.setLast(true);
                    } else {
                        majors.setLast(false);
                    }
                    mBaseViewModel.majorsList.getValue().add(majors);
                }
            }
            // Sets the whole list, which may start with the saved-community header (type 0) and
            // row.
            communityAdapter.setData(mBaseViewModel.majorsList.getValue());
        } else {
            // Shown when both server lists are empty, even if a saved community was added earlier.
            layoutManager.showEmptyLayout();
        }
    }

    private class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Stopped on the first callback, so each start yields one handled fix.
            locationService.stop();
            // Cleared so that repeated fixes or retries do not add duplicates.
            mBaseViewModel.majorsList.getValue().clear();
            String community = PreferencesManager.getString("community_name");
            if (!TextUtils.isEmpty(community)) {
                String[] communities = ConvertUtil.parseCommunities(community);
                // Only a value that splits into exactly three parts (id, name, address) becomes
                // the type 0 header plus one row.
                if (communities.length == 3) {
                    Community.CommunityMajors item = new Community.CommunityMajors();
                    item.setItemType(0);
                    mBaseViewModel.majorsList.getValue().add(item);
                    Community.CommunityMajors majors = new Community.CommunityMajors();
                    majors.setCommunityId(Integer.parseInt(communities[0]));
                    majors.setCommunityName(communities[1]);
                    majors.setAddress(communities[2]);
                    majors.setLast(true);
                    // Only the saved community's row is flagged to show location; parsed server
                    // rows set this to false.
                    majors.setNeedShowLocation(true);
                    majors.setItemType(3);
                    mBaseViewModel.majorsList.getValue().add(majors);
                }
            }

            // A null location or a server error type skips the network query. Only the saved community is
            // shown, or the error layout when there is none.
            if (bdLocation == null || bdLocation.getLocType() == BDLocation.TypeServerError) {
                if (mBaseViewModel.majorsList.getValue().size() > 0) {
                    communityAdapter.setData(mBaseViewModel.majorsList.getValue());
                    layoutManager.showSuccessLayout();
                } else {
                    layoutManager.showErrorLayout();
                }
            } else {

                // A second usable fix after the first request is ignored.
                if (isLocated) {
                    return;
                }
                isLocated = true;

                LogUtil.d(bdLocation.getLongitude() + "," + bdLocation.getLatitude());

                // Longitude goes first, matching getCommunity's parameter order.
                getCommunity(bdLocation.getLongitude(), bdLocation.getLatitude());

            }
        }
    }

}
