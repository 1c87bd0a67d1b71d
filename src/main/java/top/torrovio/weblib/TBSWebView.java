package top.torrovio.weblib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.util.LinkedList;

/**
 * The app's web view. It wrapped Tencent's X5 (TBS) engine, which is not available, so it is Android's
 * own WebView with JavaScript on, reporting page events to a {@link TBSWebViewCallback}.
 */
public class TBSWebView extends WebView {

  private TBSWebViewCallback mTBSWebViewCallback;

  public TBSWebView(Context context) {
    this(context, null);
  }

  public TBSWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    WebSettings settings = getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (mTBSWebViewCallback != null) {
          mTBSWebViewCallback.onPageStarted();
        }
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        if (mTBSWebViewCallback != null) {
          mTBSWebViewCallback.onPageFinished();
        }
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (mTBSWebViewCallback != null) {
          mTBSWebViewCallback.onReceivedError(new Exception(description));
        }
      }
    });
    setWebChromeClient(new WebChromeClient() {
      @Override
      public void onReceivedTitle(WebView view, String title) {
        if (mTBSWebViewCallback != null) {
          mTBSWebViewCallback.onReceivedTitle(title);
        }
      }
    });
  }

  public void setTBSWebViewCallback(TBSWebViewCallback callback) {
    mTBSWebViewCallback = callback;
  }

  /**
   * Shows an HTML fragment (rich text from the server) as a page fitted to the screen width.
   */
  public void loadRichText(String html) {
    loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
        + "<style>img{max-width:100%;height:auto}</style></head><body>" + html + "</body></html>",
        "text/html", "UTF-8", null);
  }

  /**
   * Takes the view out of its parent and releases it; call it from the host's onDestroy.
   */
  public void onDestroy() {
    if (getParent() instanceof ViewGroup) {
      ((ViewGroup) getParent()).removeView(this);
    }
    destroy();
  }

  /**
   * Page events. This view has no collapsing header and no image preview, so it never calls
   * collapsing or onImageClick.
   */
  public interface TBSWebViewCallback {
    void onPageStarted();

    void collapsing(boolean isCollapsing, LinearLayout tbsLinearLayout);

    void onPageFinished();

    void onReceivedError(Exception error);

    void onReceivedTitle(String title);

    void onImageClick(int position, LinkedList<String> paths, Rect rect);
  }
}
