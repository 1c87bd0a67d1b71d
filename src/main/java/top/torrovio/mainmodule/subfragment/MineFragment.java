/*
 * Builds the personal center screen: a header with avatar and name that follows login state and
 * user-info changes, plus a list of feature entries loaded from the server. loadData requests the
 * center list and hands it to mAdapter, which setupUI creates, so setupUI must have run before the
 * response arrives. Taps on entries are routed by each item's key. The house entry opens directly,
 * while every other key goes through handSpecialJump, which requires BaseChecker.checkStatus() to
 * pass before navigating. The avatar and name open the personal info settings page only for
 * logged-in users, and the settings button opens settings without any check.
 */
package top.torrovio.mainmodule.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.adapter.MineFeatureAdapter;
import top.torrovio.mainmodule.api.MainModuleApi;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentMineBinding;
import top.torrovio.mainmodule.entity.MineCenterEntity;
import top.torrovio.mainmodule.entity.MineCenterItem;
import top.torrovio.mainmodule.viewmodel.MineViewModule;

public class MineFragment extends BaseSupportFragment<MainmoduleFragmentMineBinding, MineViewModule> {

    /**
     * Keys carried by the server's MineCenterItem entries; the tapped item's key selects the
     * navigation target, and a key matching none of these is only logged.
     */
    private static final String KEY_HOUSE = "house";
    private static final String KEY_BBS = "bbs";
    private static final String KEY_FOCUS = "focus";
    private static final String KEY_STEWARD = "steward";
    private static final String KEY_QUESTIONNAIRE = "questionnaire";
    private static final String KEY_VOTE = "vote";
    private static final String KEY_POINT = "point";
    private static final String KEY_INVITER = "inviter";
    private static final String KEY_HELP = "help";
    private static final String KEY_ACTIVITY = "activity";
    private static final String TAG = "MineFragment";
    /**
     * Created in setupUI with no data and filled when fetchCenterFunctionList succeeds.
     */
    MineFeatureAdapter mAdapter;

    public MineFragment() {

    }

    /**
     * Attaches an empty Bundle so getArguments() is non-null even though no arguments are passed.
     */
    public static MineFragment newInstance() {
        Bundle bundle = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadData() {
        fetchCenterFunctionList();
    }

    @Override
    protected int getVariable() {
        return BR.mineViewModel;
    }

    @Override
    protected MineViewModule getModel() {
        return new ViewModelProvider(this).get(MineViewModule.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mainmodule_fragment_mine;
    }

    @Override
    protected void setupUI() {
        setSwipeBackEnable(false);
        // Applies the current login state once, then observes later changes so the header stays in
        // sync after login or logout.
        updateLoginStatus(ServiceFactory.getInstance().getAccountService().isLogin());
        ServiceFactory.getInstance().getAccountService().observeLoginStatus().observe(this, this::updateLoginStatus);
        // Code 0 reloads the avatar and code 1 replaces the nickname, both from the account
        // service's current user info; null and any other value leave the header unchanged.
        ServiceFactory.getInstance().getConstantService().getStatus4UserInfo().observe(this, integer -> {
            if (integer == null) {
                return;
            }
            UserInfoEntity userInfoEntity = ServiceFactory.getInstance().getAccountService().getUserInfoEntity();
            if (integer == 0) {//0-update avatar
                GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, userInfoEntity.getAvatar(), mBinding.icon);
            } else if (integer == 1) {//1-update nickName
                mBinding.name.setText(userInfoEntity.getNickName());
            }
        });
        dynamicCalculate();

        // Starts with null data; rows appear only once the center list response succeeds.
        mAdapter = new MineFeatureAdapter(null);
        mBinding.mineRecyclerView.setAdapter(mAdapter);
        // With nested scrolling disabled, the list does not take scroll gestures separately from
        // its parent.
        mBinding.mineRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                // The key is read from the adapter's current data at the tapped position.
                String key = mAdapter.getData().get(i).getKey();
                // The house entry is the only key that skips the status check that handSpecialJump
                // applies.
                if (KEY_HOUSE.equals(key)) {
                    ARouter.getInstance().build("/feature/MyPropertyActivity").navigation();
                } else {
                    handSpecialJump(key);
                }
            }
        });
        mBinding.icon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Does nothing when logged out, whereas the name click below goes through
                // BaseChecker with the LOGIN status.
                if (ServiceFactory.getInstance().getAccountService().isLogin()) {
                    ARouter.getInstance().build("/setting/SettingMainActivity").withString("fragment", "PersonInfoFragment").navigation();
                }
            }
        });
        mBinding.mineSet.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/setting/SettingMainActivity").navigation();
            }
        });

        mBinding.name.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (BaseChecker.checkStatus(BaseChecker.CheckStatus.LOGIN)) {
                    ARouter.getInstance().build("/setting/SettingMainActivity").withString("fragment", "PersonInfoFragment").navigation();
                }
            }
        });
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Passes false where ActivityFragment passes true, so the status bar text style switches
        // as the user moves between these pages.
        StatusBarUtil.setStatusTextColor(false, _mActivity);
    }

    /**
     * Only when the status bar is taller than 25dp in pixels does this swap in the immersive
     * header image and stretch it to the full screen width; otherwise the image and size from the
     * layout stay as they are.
     */
    private void dynamicCalculate() {
        int statusBarHeight = NetWorkManager.getInstance().getStatusBarHeight();
        int dpToPx = DisplayUtil.dpToPx(25);
        if (statusBarHeight - dpToPx > 0) {
            mBinding.topImage.setImageResource(R.drawable.mine_header_immersive);
            ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) mBinding.topImage.getLayoutParams();
            constraintLayoutParams.width = DisplayUtil.getScreenWidth();
            mBinding.topImage.setLayoutParams(constraintLayoutParams);
        }
    }

    /**
     * Logged out, the header shows the login prompt string with an empty avatar. Logged in, it
     * uses the nickname, else a name derived from the phone number, else an empty name.
     */
    private void updateLoginStatus(boolean isLogin) {
        String nickName = "";
        String avatar = "";
        if (!isLogin) {
            nickName = getResources().getString(R.string.mainmodule_mine_login);
        } else {
            UserInfoEntity infoEntity = ServiceFactory.getInstance().getAccountService().getUserInfoEntity();
            if (!TextUtils.isEmpty(infoEntity.getNickName())) {
                nickName = infoEntity.getNickName();
            } else {
                String phone = infoEntity.getPhone();
                // The phone must be longer than five characters. For example, "13800001234" gives
                // the fixed prefix followed by "1234", while a phone of five or fewer characters
                // leaves the name empty.
                if (!TextUtils.isEmpty(phone) && phone.length() > 5) {
                    if (TextUtils.isEmpty(infoEntity.getNickName())) {
                        nickName = "用户" + phone.substring(phone.length() - 4);
                    } else {
                        nickName = infoEntity.getNickName();
                    }
                }
            }
            avatar = infoEntity.getAvatar();
        }
        // Runs for both states, so logging out replaces the previous user's avatar and name.
        GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, avatar, mBinding.icon);
        mBinding.name.setText(nickName);
    }

    /**
     * When checkStatus() fails, nothing happens for any key, including the help request.
     */
    private void handSpecialJump(String key) {
        if (BaseChecker.checkStatus()) {
            switch (key) {
                case KEY_FOCUS:
                    ARouter.getInstance().build("/neighbor/NeighborMainActivity").withString("fragment", "AttentionFragment").navigation();
                    break;
                case KEY_ACTIVITY:
                    ARouter.getInstance().build("/activity/CommunityActivity").withString("fragment", "MyActivityPage").navigation();
                    break;
                case KEY_BBS:
                    ARouter.getInstance().build("/neighbor/NeighborMainActivity").withString("fragment", "MyMomentFragment").navigation();
                    break;
                case KEY_STEWARD:
                    ARouter.getInstance().build("/housekeeper/HousekeeperActivity").navigation();
                    break;
                case KEY_QUESTIONNAIRE:
                    ARouter.getInstance().build("/survey/SurveyMainActivity").withInt("isMine", 1).navigation();
                    break;
                case KEY_VOTE:
                    Bundle voteBundle = new Bundle();
                    // The vote page address comes from NetWorkManager and is sent with a type
                    // marker to the collapsing web container.
                    voteBundle.putString("url", NetWorkManager.getInstance().getMineVote());
                    voteBundle.putString("type", "voteMine");
                    ARouter.getInstance().build("/feature/CollapsingWebContainerActivity").with(voteBundle).navigation();
                    break;
                case KEY_POINT:
                    ARouter.getInstance().build("/feature/MyLotteryActivity").navigation();
                    break;
                case KEY_INVITER:
                    ARouter.getInstance().build("/setting/SettingMainActivity").withString("fragment", "ReferrerFragment").navigation();
                    break;
                case KEY_HELP:
                    // Help content is fetched for the current community. A non-empty response
                    // string is shown in the web container under a fixed title; an empty one shows
                    // the server message as a toast instead.
                    int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
                    enqueue(getApi(MainModuleApi.class).manual(communityId), new NetWorkDelegate.BaseEnqueueCall<String>() {
                        @Override
                        public void onFailure(Throwable throwable, ResponseBean<String> responseBean) {
                            ToastUtil.show(mContext, responseBean.getMsg());
                        }

                        @Override
                        public void onSuccess(ResponseBean<String> entity) {
                            if (!TextUtils.isEmpty(entity.getData())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("webViewTitle", "帮助中心");
                                bundle.putString("str", entity.getData());
                                ARouterNavigator.navigationWebContainer(bundle);
                            } else {
                                ToastUtil.show(mContext, entity.getMsg());
                            }
                        }
                    });
                    break;
                default:
                    // Keys with no matching case only produce a log entry.
                    Log.e(TAG, "the key is " + key);
                    break;

            }
        }
    }

    /**
     * Requests the center list; failure is only logged with the throwable's message, and success
     * replaces all adapter rows with getCenterList().
     */
    private void fetchCenterFunctionList() {
        enqueue(getApi(MainModuleApi.class).myCenter(), new NetWorkDelegate.BaseEnqueueCall<MineCenterEntity>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<MineCenterEntity> responseBean) {
                Log.e(TAG, throwable.getMessage());
            }

            @Override
            public void onSuccess(ResponseBean<MineCenterEntity> bean) {
                List<MineCenterItem> mineCenterItems = bean.getData().getCenterList();
                mAdapter.setNewData(mineCenterItems);
            }
        });
    }
}
