/*
 * Shows a dialog for entering a new server address and writes the result to BaseUrlInterceptor's
 * static BASE_URL.
 */
package top.torrovio.foundation.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import top.torrovio.foundation.datasource.network.interceptor.BaseUrlInterceptor;

public class DialogUtils {
  public static void showBaseUrlConfig(Context context,String base) {
    EditText editText = new EditText(context);
    // Prefills the current override when one is set, otherwise the base passed in.
    if (!TextUtils.isEmpty(BaseUrlInterceptor.BASE_URL)) {
      editText.setText(BaseUrlInterceptor.BASE_URL);
    }else {
      editText.setText(base);
    }

    AlertDialog ad = new AlertDialog.Builder(context)
        .setTitle("新的服务器")
        .setView(editText)
        .setPositiveButton("切换", (dialog, which) -> BaseUrlInterceptor.BASE_URL = editText.getText().toString())
        .create();
    ad.show();
  }
}
