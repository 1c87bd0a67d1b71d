package top.torrovio.foundation.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache folders (internal and external): their size and their removal.
 */
public class CleanDataUtils {

  private CleanDataUtils() {
  }

  /**
   * The size of both cache folders, formatted like "0B", "12.50KB" or "3.20MB".
   */
  public static String getTotalCacheSize(Context context) {
    double size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
    String[] units = {"B", "KB", "MB", "GB"};
    int unit = 0;
    while (size >= 1024 && unit < units.length - 1) {
      size /= 1024;
      unit++;
    }
    return unit == 0 ? (long) size + "B" : String.format(Locale.CHINA, "%.2f%s", size, units[unit]);
  }

  /**
   * Deletes the contents of both cache folders.
   */
  public static void clearAllCache(Context context) {
    deleteContents(context.getCacheDir());
    deleteContents(context.getExternalCacheDir());
  }

  private static long sizeOf(File file) {
    if (file == null || !file.exists()) {
      return 0;
    }
    if (file.isFile()) {
      return file.length();
    }
    long size = 0;
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        size += sizeOf(child);
      }
    }
    return size;
  }

  private static void deleteContents(File dir) {
    File[] children = dir == null ? null : dir.listFiles();
    if (children != null) {
      for (File child : children) {
        deleteContents(child);
        child.delete();
      }
    }
  }
}
