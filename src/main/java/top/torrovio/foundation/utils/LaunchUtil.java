package top.torrovio.foundation.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts other apps.
 */
public class LaunchUtil {

  private LaunchUtil() {
  }

  /**
   * Opens the dialer with the number filled in; the user places the call.
   */
  public static void openPhone(Activity activity, String phone) {
    activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
  }
}
