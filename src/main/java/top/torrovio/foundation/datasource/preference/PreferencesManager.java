package top.torrovio.foundation.datasource.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * App-wide key-value store on SharedPreferences, so its values outlive the process. init(Context)
 * must run first (the application does it in onCreate).
 */
public class PreferencesManager {

  private static final String NAME = "foundation_preferences";

  private static SharedPreferences sPreferences;

  private PreferencesManager() {
  }

  public static void init(Context context) {
    sPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
  }

  /**
   * Booleans, numbers and strings are stored as themselves; any other object as its Gson JSON.
   */
  public static void putObject(String key, Object value) {
    SharedPreferences.Editor editor = sPreferences.edit();
    if (value instanceof Boolean) {
      editor.putBoolean(key, (Boolean) value);
    } else if (value instanceof Integer) {
      editor.putInt(key, (Integer) value);
    } else if (value instanceof Long) {
      editor.putLong(key, (Long) value);
    } else if (value instanceof Float) {
      editor.putFloat(key, (Float) value);
    } else if (value instanceof String) {
      editor.putString(key, (String) value);
    } else {
      editor.putString(key, new Gson().toJson(value));
    }
    editor.apply();
  }

  public static boolean getBoolean(String key) {
    return getBoolean(key, false);
  }

  public static boolean getBoolean(String key, boolean defValue) {
    return sPreferences.getBoolean(key, defValue);
  }

  public static int getInt(String key, int defValue) {
    return sPreferences.getInt(key, defValue);
  }

  /**
   * Null when the key is not set.
   */
  public static String getString(String key) {
    return sPreferences.getString(key, null);
  }

  public static void removeKey(String key) {
    sPreferences.edit().remove(key).apply();
  }
}
