package top.torrovio.foundation.utils;

/**
 * Parsing of stored values.
 */
public class ConvertUtil {

  private ConvertUtil() {
  }

  /**
   * Splits the stored community "id|name|address" into its parts; empty parts are kept, so a
   * well-formed value always gives three.
   */
  public static String[] parseCommunities(String community) {
    return community.split("\\|", -1);
  }
}
