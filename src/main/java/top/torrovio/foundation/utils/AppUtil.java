/*
 * Reads facts about the running app from the system: the current process name from ActivityManager
 * and the version from PackageManager. Each falls back to a fixed value when the lookup finds
 * nothing.
 */
package top.torrovio.foundation.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Facts about the running app.
 */
public class AppUtil {

  private AppUtil() {
  }

  /**
   * The name of the current process, or null when it is not listed.
   */
  public static String getProcessName(Context context) {
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // getRunningAppProcesses may return null, so it is checked before looping; the list is fetched
    // a second time for the loop itself.
    if (manager.getRunningAppProcesses() != null) {
      for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
        // Matching on pid gives each process of a multi-process app its own name.
        if (info.pid == Process.myPid()) {
          return info.processName;
        }
      }
    }
    return null;
  }

  public static int getVersionCode(Context context) {
    PackageInfo info = getPackageInfo(context);
    // -1 here and "" in getVersionName stand for package info that could not be read.
    return info == null ? -1 : info.versionCode;
  }

  public static String getVersionName(Context context) {
    PackageInfo info = getPackageInfo(context);
    return info == null ? "" : info.versionName;
  }

  private static PackageInfo getPackageInfo(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }
}
