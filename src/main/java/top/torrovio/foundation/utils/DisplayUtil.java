/*
 * Converts dp and sp to pixels and reads screen sizes. The conversions and getScreenWidth use the
 * system resources, so they need no Context.
 */
package top.torrovio.foundation.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Unit conversions and screen sizes, in pixels.
 */
public class DisplayUtil {

  private DisplayUtil() {
  }

  public static int dpToPx(int dp) {
    // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
    // 2.75 is 27.5, plus 0.5 is 28.0, cast to 28.
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
  }

  public static int spToPx(int sp) {
    return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
  }

  public static int getScreenWidth() {
    return Resources.getSystem().getDisplayMetrics().widthPixels;
  }

  /**
   * {width, height}.
   */
  public static int[] getScreenWH(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return new int[]{metrics.widthPixels, metrics.heightPixels};
  }
}
