/*
 * Builds and shows one dialog that lists the refused permissions by readable name. Its right
 * button opens this app's system settings page, where the user can grant them; the permission
 * request itself happens elsewhere.
 */
package top.torrovio.base.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

import top.torrovio.base.R;
import top.torrovio.foundation.widget.MyDialog;

/**
 * Tells the user which permissions were refused and offers the app's settings page.
 */
public class PermissionDialog {

    public static void permissionDialog(List<String> deniedPermissions, Activity activity) {
        // An absent or finishing activity has no window to show a dialog in, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The readable names are joined with the "、" separator, so names A and B become "A、B";
        // that text fills the content string's placeholder.
        String names = TextUtils.join("、", Permission.transformText(activity, deniedPermissions));
        new MyDialog(activity)
            .setTitleVisible(true, activity.getString(R.string.base_ui_permission_title))
            .setContent(activity.getString(R.string.base_ui_permission_content, names))
            .setRightText(activity.getString(R.string.base_ui_permission_setting))
            .setBottomListener(new MyDialog.OnClickBottomListener() {
                @Override
                public void onRightClick() {
                    // A package: URI naming this app makes the settings action open this app's own
                    // details page.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                }

                @Override
                public void onLeftClick() {
                }
            })
            .show();
    }
}
