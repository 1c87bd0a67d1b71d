package top.torrovio.base.activity;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.service.serviceinterface.CommunityService;
import top.torrovio.foundation.utils.ToastUtil;

/**
 * Answers whether the user may open a feature, and sends them where they must go first.
 */
public class BaseChecker {

    public enum CheckStatus {
        /** Logged in and a community chosen. */
        ALL,
        /** Logged in. */
        LOGIN
    }

    public static boolean checkStatus() {
        return checkStatus(CheckStatus.ALL);
    }

    /**
     * A guest is sent to the login page; for ALL, a user with no community is sent to the
     * community choice. Returns true only when nothing was missing.
     */
    public static boolean checkStatus(CheckStatus status) {
        if (!ServiceFactory.getInstance().getAccountService().isLogin()) {
            ARouterNavigator.navigationToLogin();
            return false;
        }
        if (status == CheckStatus.ALL && TextUtils.isEmpty(ServiceFactory.getInstance().getCommunityService().getCName())) {
            ARouter.getInstance().build(ARouterPath.Feature.FEATURE_SEARCH_ACTIVITY).navigation();
            return false;
        }
        return true;
    }

    /**
     * Whether the current community has door access; if not, says so with the server's message.
     */
    public static boolean isSupportAccessControl(Context context) {
        CommunityService communityService = ServiceFactory.getInstance().getCommunityService();
        if (communityService.hasAccessControl()) {
            return true;
        }
        String msg = communityService.getAccessMsg();
        ToastUtil.show(context, TextUtils.isEmpty(msg) ? "当前小区暂未开通门禁" : msg);
        return false;
    }
}
