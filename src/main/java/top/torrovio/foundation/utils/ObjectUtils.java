package top.torrovio.foundation.utils;

import java.io.File;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null-safe helpers for any object.
 */
public class ObjectUtils {

  private ObjectUtils() {
  }

  /**
   * True for null, and for an empty string, collection, map or array.
   */
  public static boolean isEmpty(Object object) {
    if (object == null) {
      return true;
    }
    if (object instanceof CharSequence) {
      return ((CharSequence) object).length() == 0;
    }
    if (object instanceof Collection) {
      return ((Collection<?>) object).isEmpty();
    }
    if (object instanceof Map) {
      return ((Map<?, ?>) object).isEmpty();
    }
    return object.getClass().isArray() && Array.getLength(object) == 0;
  }

  /**
   * The string, or "" for null.
   */
  public static String getString(String s) {
    return s == null ? "" : s;
  }

  public static List<File> stringToFiles(List<String> paths) {
    List<File> files = new ArrayList<>();
    for (String path : paths) {
      files.add(new File(path));
    }
    return files;
  }
}
