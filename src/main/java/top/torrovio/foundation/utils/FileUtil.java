package top.torrovio.foundation.utils;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import top.torrovio.foundation.datasource.preference.PreferencesManager;

/**
 * File names and places, and the stored community ("community_name" holds "id|name|address").
 */
public class FileUtil {

  private FileUtil() {
  }

  /**
   * The suffix of the url's last path segment with its dot, e.g. ".jpg", or "" when it has none.
   */
  public static String getSuffix(String url) {
    String path = Uri.parse(url).getLastPathSegment();
    int dot = path == null ? -1 : path.lastIndexOf('.');
    return dot < 0 ? "" : path.substring(dot);
  }

  /**
   * A new file of that name in the app's pictures folder.
   */
  public static File createFile(String name) {
    File dir = BaseContentProvider.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    dir.mkdirs();
    return new File(dir, name);
  }

  /**
   * The stored community's name, or "" when none is stored.
   */
  public static String getCommunityName() {
    String[] parts = storedCommunity();
    return parts == null ? "" : parts[1];
  }

  /**
   * The stored community's id, or -1 when none is stored.
   */
  public static int getCommunityId() {
    String[] parts = storedCommunity();
    return parts == null ? -1 : Integer.parseInt(parts[0]);
  }

  private static String[] storedCommunity() {
    String community = PreferencesManager.getString("community_name");
    if (TextUtils.isEmpty(community)) {
      return null;
    }
    String[] parts = ConvertUtil.parseCommunities(community);
    return parts.length == 3 ? parts : null;
  }
}
