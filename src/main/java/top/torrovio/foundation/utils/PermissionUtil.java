/*
 * Runs Android runtime permission requests from an Activity and reports the outcome through one
 * static listener. setPermissionRequestListener must be called first to store the listener and the
 * two prompt texts. A checkPermission overload then asks the system only for permissions not yet
 * granted, all under one request code. The host activity must forward its
 * onRequestPermissionsResult to requestCallback, which calls the listener and then either finishes
 * the activity or shows a settings dialog. The listener and texts are shared static state, so only
 * one request flow should run at a time.
 */
package top.torrovio.foundation.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>功能描述：优化权限请求流程，进行权限请求回调<p>
 */
public class PermissionUtil {

  /**
   * requestCallback ignores any result whose code differs from this one, so the host can forward
   * every permission result here.
   */
  private final static int PERMISSION_REQUEST_CODE = 1000;

  /**
   * Shown as a toast when a permission was denied but the system may still ask again.
   */
  private static String permissionDesc;

  /**
   * Message of the settings dialog shown when a denied permission can no longer be requested.
   */
  private static String permissionSettingDesc;

  /**
   * Shared by every call and never cleared here. Registering again replaces the previous listener,
   * so only the latest one gets callbacks.
   */
  private static OnPermissionRequestListener requestListener;

  private PermissionUtil() {
  }

  /**
   * 检查（可选）权限
   * @param activity Activity
   * @param permission 权限
   * @return 有权限返回 true 否则 false
   */
  public static boolean checkPermission(Activity activity, String permission) {
    // A false return means a request has only been started. The answer arrives later in
    // requestCallback. Unlike the array overload, this one never calls the listener when the
    // permission is already granted.
    if (PackageManager.PERMISSION_GRANTED != ContextCompat
      .checkSelfPermission(activity, permission)) {
      ActivityCompat.requestPermissions(activity, new String[] {permission}, PERMISSION_REQUEST_CODE);
      return false;
    }
    return true;
  }

  /**
   * 检查多个权限，只请求尚未授权的权限；若全部已授权则回调并关闭 activity
   * @param activity Activity
   * @param permissions 权限列表
   */
  public static void checkPermission(Activity activity, String[] permissions) {
    // A null or empty array makes no request and calls nothing, so the activity stays open.
    if (permissions == null || permissions.length == 0) {
      return;
    }
    // Only missing permissions are requested. For example, with CAMERA granted, [CAMERA, LOCATION]
    // requests just LOCATION.
    List<String> deniedPermissions = new ArrayList<>();
    for (String permission : permissions) {
      if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(activity, permission)) {
        deniedPermissions.add(permission);
      }
    }
    int size = deniedPermissions.size();
    if (size > 0) {
      ActivityCompat.requestPermissions(activity, deniedPermissions.toArray(new String[size]), PERMISSION_REQUEST_CODE);
    } else if (PermissionUtil.requestListener != null) {
      PermissionUtil.requestListener.onGranted();
      activity.finish();
    }
  }

  public static boolean hasPermission(Context context, String permission) {
    return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, permission);
  }

  public static boolean hasPermission(Context context, String... permissions) {
    if (permissions != null && permissions.length > 0) {
      for (String permission : permissions) {
        if (!hasPermission(context, permission)) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * 请求权限回调
   * @param activity 当前Activity
   * @param requestCode 权限请求码
   * @param permissions 需要回调的权限（必填）
   * @param grantResults 请求结果
   */
  public static void requestCallback(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode != PERMISSION_REQUEST_CODE) {
      return;
    }

    // An interrupted request delivers empty arrays and counts as a cancellation.
    if (grantResults.length == 0) {
      if (PermissionUtil.requestListener != null) {
        PermissionUtil.requestListener.onCanceled();
      }
      activity.finish();
      return;
    }

    // (1) 查找第一个被拒绝的权限
    int index = -1;
    // Stops at the first entry that is not granted.
    for (int i = 0; i < permissions.length; i++) {
      // Reads grantResults in step with permissions, so the two arrays are assumed to have equal
      // length, as the system delivers them.
      int result = grantResults[i];
      if (result != PackageManager.PERMISSION_GRANTED) {
        index = i;
        break;
      }
    }
    // An index of -1 means every entry was granted.
    if (index != -1) {
      // (2) 若用户拒绝再次请求，关闭 activity 并 toast 提示授权失败
      String permission = permissions[index];
      // A true result means the user denied but can still be asked, so a toast is enough. A false
      // result after a denial means the system will not ask again, so only the settings page can
      // grant it.
      if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
        ToastUtil.show(PermissionUtil.permissionDesc);
        if (PermissionUtil.requestListener != null) {
          PermissionUtil.requestListener.onCanceled();
        }
        activity.finish();
      } else {
        //(3) 若用户勾选 do not ask again，告诉用户去哪里打开授权
        if (PermissionUtil.requestListener != null) {
          // onCanceled fires before the dialog appears. Finishing the activity is left to the
          // dialog's dismiss listener.
          PermissionUtil.requestListener.onCanceled();
        }
        PermissionUtil.showSettingPermissionDialog(activity);
      }
    } else {
      // (4) 若用户授权，关闭 activity 并回调结果
      if (PermissionUtil.requestListener != null) {
        PermissionUtil.requestListener.onGranted();
      }
      activity.finish();
    }
  }

  /**
   * 显示跳转至设置授权页面设置
   */
  private static void showSettingPermissionDialog(final Activity context) {
    // The button opens this package's app-details settings page. Any dismissal of the dialog
    // finishes the activity, including after the button tap.
    new AlertDialog.Builder(context)
      .setMessage(PermissionUtil.permissionSettingDesc)
      .setNegativeButton("去设置", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
          Uri uri = Uri.fromParts("package", context.getPackageName(), null);
          intent.setData(uri);
          // Checks that some activity can handle the intent before starting it. Otherwise only a
          // toast is shown.
          if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
          } else {
            Toast.makeText(context, "无法打开应用详情，请手动开启权限~", Toast.LENGTH_LONG).show();
          }
        }
      }).setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
          context.finish();
        }
      }).show();
  }

  /**
   * 设置权限请求的提示文字及回调
   * @param permissionDesc 权限引导描述
   * @param permissionSettingDesc 权限引导设置描述
   * @param listener 权限请求回调
   */
  public static void setPermissionRequestListener(String permissionDesc,
                                                  String permissionSettingDesc, OnPermissionRequestListener listener) {
    // Must run before checkPermission so that the callbacks and texts are in place when the
    // results arrive.
    PermissionUtil.permissionDesc = permissionDesc;
    PermissionUtil.permissionSettingDesc = permissionSettingDesc;
    PermissionUtil.requestListener = listener;
  }

  /**
   * requestCallback calls onGranted when every requested permission is granted. It calls
   * onCanceled on any denial or on an interrupted request.
   */
  public interface OnPermissionRequestListener {

    /**
     * 同意授权
     */
    void onGranted();

    /**
     * 拒绝授权
     */
    void onDenied();

    /**
     * 取消授权
     */
    void onCanceled();

  }

}
