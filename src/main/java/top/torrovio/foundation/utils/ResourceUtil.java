/*
 * Static helpers that read app resources through the context held in BaseContentProvider.context,
 * which must be set before any resource getter is called. The helpers also include null-tolerant
 * Bundle readers and three mappings from an integer type to a bottom-button style. Type 0 selects
 * one style; any other value selects the other.
 */
package top.torrovio.foundation.utils;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.util.ArrayList;

import top.torrovio.foundation.R;

public class ResourceUtil {

  private ResourceUtil() {
  }

  public static Drawable getDrawable(int drawableId) {
    // Uses the shared context rather than a caller's, so the result follows that context's
    // configuration.
    return ContextCompat.getDrawable(BaseContentProvider.context, drawableId);
  }

  public static int getColor(int colorId) {
    return ContextCompat.getColor(BaseContentProvider.context, colorId);
  }

  public static String getString(int stringId) {
    return BaseContentProvider.context.getResources().getString(stringId);
  }

  public static String[] getStringArray(int arrayId) {
    return BaseContentProvider.context.getResources().getStringArray(arrayId);
  }

  public static int getInteger(int numberId) {
    return BaseContentProvider.context.getResources().getInteger(numberId);
  }

  public static int getBottomTextColor(int type) {
    // Returns a color resource ID, not a color value, so callers still resolve it, for example
    // with getColor. Type 0 gives F8A300 and any other value gives EC684B.
    return type == 0 ? R.color.foundation_color_F8A300 : R.color.foundation_color_EC684B;
  }

  public static int getBottomBack(int type) {
    // Returns a drawable resource ID using the same 0-versus-other split as getBottomTextColor.
    return type == 0 ? R.drawable.foundation_frame_f8a300_stroke : R.drawable.foundation_frame_ec684b_stroke;
  }

  public static int getBundleInt(Bundle bundle, String key) {
    return getBundleInt(bundle, key, 0);
  }

  public static int getBundleInt(Bundle bundle, String key, int defaultValue) {
    // A null bundle and a missing key both yield defaultValue. For example, getBundleInt(null,
    // "k", 5) returns 5.
    return bundle != null ? bundle.getInt(key, defaultValue) : defaultValue;
  }

  public static String getBundleString(Bundle bundle, String key) {
    // Returns null for a null bundle or an absent key.
    return bundle != null ? bundle.getString(key, null) : null;
  }

  public static Serializable getBundleSerializable(Bundle bundle, String key) {
    // A null bundle gives null instead of throwing.
    return bundle == null ? null : bundle.getSerializable(key);
  }

  public static ArrayList<? extends Parcelable> getBundleParcelableArrayList(Bundle bundle, String key) {
    return bundle == null ? null : bundle.getParcelableArrayList(key);
  }

  public static String getBootomText(int type) {
    // Uses the same type split as getBottomTextColor and getBottomBack, so type 0's text pairs
    // with the F8A300 style.
    return type == 0 ? "催单" : "去评价";
  }
}
