package top.torrovio.foundation.utils;

import java.util.Collection;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * Null-safe collection checks.
 */
public class CollectionUtil {

  private CollectionUtil() {
  }

  public static boolean isEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  /**
   * True when the answer and its data are both present.
   */
  public static boolean isNotNull(ResponseBean<?> response) {
    return response != null && response.getData() != null;
  }
}
