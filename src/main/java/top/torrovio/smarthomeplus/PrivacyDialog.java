/*
 * Builds a modal consent dialog whose web view shows the privacy page and whose confirm button
 * does nothing until the agree icon has been toggled on. The caller constructs it, calls init to
 * load the page, sets a ClickCallback and shows it. The confirm button and the "not agree" text
 * each dismiss the dialog first and then call the matching callback method.
 */
package top.torrovio.smarthomeplus;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ViewUtil;

public class PrivacyDialog extends Dialog {

  WebView mTBSWebView;
  private ImageView agree;
  private ClickCallback mCallback;
  private Button confirm;
  private TextView notAgree;
  /**
   * Flipped by every tap on the agree icon; it starts false, so a fresh dialog cannot be
   * confirmed.
   */
  private boolean isAgree = false;

  public PrivacyDialog(@NonNull Context context, int height) {
    super(context);
    View view = LayoutInflater.from(context).inflate(R.layout.app_privacy_dialog, null);
    mTBSWebView = view.findViewById(R.id.webview);
    agree = view.findViewById(R.id.agree);
    // This listener uses confirm, which is assigned below; that works because the listener only
    // runs on a click, after the constructor has finished.
    agree.setOnClickListener(v -> {
      // The images are chosen from the state before the toggle, so the first tap shows the checked
      // image and the highlighted button background.
      if (!isAgree) {
        agree.setImageResource(R.drawable.foundation_time_line_done);
        confirm.setBackgroundResource(R.drawable.foundation_corner);
      } else {
        agree.setImageResource(R.drawable.foundation_circle_done_d2d2d2);
        confirm.setBackgroundResource(R.drawable.foundation_corner_cacaca_solid);
      }
      isAgree = !isAgree;
    });
    confirm = view.findViewById(R.id.privacy_confirm);
    confirm.setOnClickListener(v -> {
      if (!isAgree) {
        return;
      }
      dismiss();
      if (null != mCallback){
        mCallback.confirm();
      }
    });
    notAgree = view.findViewById(R.id.not_agree);
    notAgree.setOnClickListener(v -> {
      dismiss();
      if (null != mCallback){
        mCallback.cancel();
      }
    });
    this.setCanceledOnTouchOutside(false);
    ViewUtil.clipToOutlineView(view.findViewById(R.id.root), 10);
    setContentView(view);
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    // The width is fixed at 310 dp, while the height comes from the caller, which is 520 dp
    // through the one-argument constructor.
    lp.width = DisplayUtil.dpToPx(310);
    lp.height = height;
    getWindow().setAttributes(lp);
  }

  public PrivacyDialog(@NonNull Context context) {
    this(context, DisplayUtil.dpToPx(520));
  }

  public PrivacyDialog init() {
    mTBSWebView.getSettings().setJavaScriptEnabled(true);
    // Must be called before show for the page to appear; the address is the one
    // SmartHomeApplication sets in its onCreate.
    mTBSWebView.loadUrl(NetWorkManager.getInstance().getPrivacyURL());
    return this;
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (null != mTBSWebView) {
      mTBSWebView.destroy();
    }
  }

  public PrivacyDialog setCallback(ClickCallback callback) {
    mCallback = callback;
    return this;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Reports every key-down as handled without passing it on to Dialog. Together with the
    // disabled outside touch, this leaves the two buttons as the way to close the dialog.
    return true;
  }

  public interface ClickCallback {
    void confirm();

    void cancel();
  }
}
