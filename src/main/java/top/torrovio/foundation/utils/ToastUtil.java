package top.torrovio.foundation.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts, shown on the main thread whichever thread calls. Empty messages are not shown.
 */
public class ToastUtil {

  private ToastUtil() {
  }

  public static void show(String msg) {
    show(BaseContentProvider.context, msg);
  }

  public static void show(Context context, String msg) {
    if (!TextUtils.isEmpty(msg)) {
      new Handler(Looper.getMainLooper()).post(
          () -> Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show());
    }
  }
}
