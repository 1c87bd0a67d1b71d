package top.torrovio.weblib;

import android.app.Application;

/**
 * Start-up hook of the web module. The Tencent X5 (TBS) engine that this module wrapped is not
 * available, so its pages run on Android's own WebView, which needs no preparation: init does
 * nothing, and is kept because SmartHomeApplication.iniSDK calls it.
 */
public class WebApp {

  private WebApp() {
  }

  public static void init(Application application) {
  }
}
