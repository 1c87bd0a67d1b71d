package top.torrovio.feature.version;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import top.torrovio.feature.version.entity.VersionEntity;
import top.torrovio.foundation.utils.AppUtil;

/**
 * Offers a newer release found by the upgrade check.
 */
public class VersionUtils {

    private VersionUtils() {
    }

    /**
     * Shows the upgrade dialog when the release is newer than the installed version; updating opens
     * its download address. A forced update can't be dismissed.
     */
    public static void upgrade(VersionEntity entity, Activity activity) {
        if (entity == null || activity == null || entity.getVersionCode() <= AppUtil.getVersionCode(activity)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 v" + entity.getVersionName())
                .setMessage(entity.getContent())
                .setCancelable(!entity.isForceUpdate())
                .setPositiveButton("立即更新", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl()))));
        if (!entity.isForceUpdate()) {
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog dialog = builder.show();
        if (entity.isForceUpdate()) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v ->
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl()))));
        }
    }
}
