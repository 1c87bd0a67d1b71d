/*
 * Writes debug and error messages to logcat under one tag; String.valueOf turns a null message
 * into "null".
 */
package top.torrovio.foundation.utils;

import android.util.Log;

/**
 * Logcat output under one tag.
 */
public class LogUtil {

  private static final String TAG = "torrovio";

  private LogUtil() {
  }

  public static void d(String msg) {
    Log.d(TAG, String.valueOf(msg));
  }

  public static void e(String msg) {
    Log.e(TAG, String.valueOf(msg));
  }
}
