package top.torrovio.foundation.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * Plain shape backgrounds built in code.
 */
public class GradientDrawableUtils {

  private GradientDrawableUtils() {
  }

  /**
   * A filled shape (GradientDrawable.RECTANGLE is 0) with the given corner radius in pixels.
   */
  public static GradientDrawable getDrawable(int color, int shape, int radius) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setShape(shape);
    drawable.setColor(color);
    drawable.setCornerRadius(radius);
    return drawable;
  }
}
