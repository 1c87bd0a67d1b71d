package top.torrovio.feature.push;

import android.content.Context;

import cn.jpush.im.android.api.JMessageClient;

import top.torrovio.foundation.arouterconfig.ARouterNavigator;

/**
 * Acts on push notifications and ends the push/IM session on logout.
 */
public class PushManager {

    private static final PushManager sInstance = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return sInstance;
    }

    /**
     * Opens the page a notification names by its route path.
     */
    public void jump(Context context, String navigationPath) {
        ARouterNavigator.navigationTo(navigationPath);
    }

    public void logout() {
        JMessageClient.logout();
    }
}
