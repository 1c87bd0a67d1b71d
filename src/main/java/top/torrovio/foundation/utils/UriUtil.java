package top.torrovio.foundation.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns content and file Uris into file paths.
 */
public class UriUtil {

  private UriUtil() {
  }

  /**
   * The file path behind the uri: a file uri's path, or a media content uri's DATA column; null
   * when there is none.
   */
  public static String getRealPathFromUri_AboveApi19(Context context, Uri uri) {
    if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
      return uri.getPath();
    }
    String[] projection = {MediaStore.MediaColumns.DATA};
    try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
      if (cursor != null && cursor.moveToFirst()) {
        int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
        return index >= 0 ? cursor.getString(index) : null;
      }
    }
    return null;
  }
}
