/*
 * Forwards a mini-program launch to the given share manager, and does nothing when that manager is
 * null.
 */
package top.torrovio.feature.nav;

import top.torrovio.feature.share.WXShareManager;

public class NavController {

    public static void navigateToMini(String userName, String path, WXShareManager wxShareManager) {
        if (wxShareManager != null) {
            wxShareManager.shareLaunchMiniProgram(userName, path);
        }
    }
}
