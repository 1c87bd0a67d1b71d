/*
 * Static helper that returns the device's Android release version string.
 */
package top.torrovio.foundation.utils;

import android.os.Build;

public class DeviceUtil {

  private DeviceUtil() {
  }

  /**
   * 版本名称
   */
  public static String getOSVersion() {
    return Build.VERSION.RELEASE;
  }
}
