/*
 * Sets up the process at launch. Global refresh header and footer styles, preferences, the
 * community service and the privacy page address are configured in every case. Routing,
 * networking, crash reporting, push, messaging, maps and module apps are started by iniSDK, and
 * only after the privacy dialog has been accepted. On later launches onCreate calls iniSDK itself
 * when the stored SHOW_PRIVACY flag is true; on the first launch WelcomeActivity calls it from the
 * dialog's confirm callback. iniSDK also registers this object for messaging events, so
 * onEventMainThread handles login state changes by logging out and, for a user logout, sending the
 * user towards the login screen.
 */
package top.torrovio.smarthomeplus;

import android.app.Application;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import top.torrovio.base.AppConfig;
import top.torrovio.base.BaseApp;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.crash.CustomActivityOnCrash;
import top.torrovio.base.glide.IZoomImageLoader;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.AppUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.weblib.WebApp;

public class SmartHomeApplication extends Application {

  private static final String PROCESS_NAME = "com.antai.propertyxy";
  /**
   * Preference key that WelcomeActivity writes once the privacy dialog is confirmed; a missing key
   * reads as false in onCreate.
   */
  public static String SHOW_PRIVACY = "has_show_privacy_new";
  private static SmartHomeApplication instance;

  static {
    // Runs once when the class is loaded, before onCreate, so every refresh layout created later
    // gets the themed header and the classic footer by default.
    SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
      //全局设置主题颜色
      layout.setPrimaryColorsId(R.color.mainColor, android.R.color.white);
      return new MaterialHeader(context);
    });
    //设置全局的Footer构造器
    SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
      //指定为经典Footer
      return new ClassicsFooter(context).setDrawableSize(20);
    });
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Set before anything else because the privacy dialog on first launch loads this address even
    // though iniSDK has not run yet.
    NetWorkManager.getInstance().setPrivacyURL("https://h5.saas.example/agreement/REGISTER_AGREEMENT_DEMO");
    instance = this;
    PreferencesManager.init(this);
    ServiceFactory.getInstance().setCommunityService(new ICommunityService());
    if (PreferencesManager.getBoolean(SHOW_PRIVACY, false)) {
      iniSDK();
    }
  }

  public static SmartHomeApplication getInstance() {
    return instance;
  }

  public void iniSDK() {
    // 获取当前进程名
    String processName = AppUtil.getProcessName(this);
    //推送进程 直接退出。
    if (processName != null && processName.endsWith(":pushcore")) {
      return;
    }

    if (isDebug()) {
      ARouter.openLog();
      ARouter.openDebug();
    }
    ARouter.init(instance);
    Log.e("TAG", "SmartHomeApplication onCreate");
    WXShareManager.APP_ID = "YOUR_WX_APP_ID";
    NetWorkManager.getInstance().setBaseURL("https://app-api.property.example:8088/api/");
    NetWorkManager.getInstance().setHttpVerify("https://h5.property.example:8088/sliding-prod.html");
    NetWorkManager.getInstance().setMineVote("https://h5.property.example:8088/vote");
    NetWorkManager.getInstance().setFlavor("xingyu");
    NetWorkManager.getInstance().init(instance);

    RxJavaPlugins.setErrorHandler(Functions.emptyConsumer());//忽略一些跟错

    //9.0以上使用多进程 WebView 提供去电数据目录的隔离性　防止造成冲突
    if (Build.VERSION.SDK_INT >= 28) {
      // On Android 9 and later, any process other than PROCESS_NAME gets its process name as a
      // WebView data directory suffix, because WebView cannot share one data directory between
      // processes.
      if (!PROCESS_NAME.equals(processName)) {//判断不等于默认进程名称
        WebView.setDataDirectorySuffix(ObjectUtils.getString(processName));
      }
    }

    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    // getIdentifier returns 0 when the system has no such dimension, and in that case no height is
    // stored.
    if (resourceId > 0) {
      int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
      NetWorkManager.getInstance().setStatusBarHeight(statusBarHeight);
    }
    CustomActivityOnCrash.install(instance);
    CrashReport.initCrashReport(getApplicationContext());
    JMessageClient.registerEventReceiver(this);//Login status change listening
    WebApp.init(this);
    JPushInterface.setDebugMode(isDebug());
    JPushInterface.init(this);
    JMessageClient.setDebugMode(isDebug());
    JMessageClient.init(this);
    SDKInitializer.initialize(this);
    SDKInitializer.setCoordType(CoordType.BD09LL);

    ZoomMediaLoader.getInstance().init(new IZoomImageLoader());

    // Each entry is a class name instantiated by reflection. A failure is only printed, so one bad
    // module does not stop the others from initialising.
    for (String name : AppConfig.moduleApps) {
      try {
        BaseApp app = (BaseApp) Class.forName(name).newInstance();
        app.initModuleApp(instance);
        app.initModuleData(instance);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public void onEventMainThread(LoginStateChangeEvent event) {
    LoginStateChangeEvent.Reason reason = event.getReason();
    // For any state change that carries user info, the user name is kept in preferences, and
    // messaging and push are shut down before the account service logs out.
    UserInfo myInfo = event.getMyInfo();
    if (null != myInfo){
      PreferencesManager.putObject("jmessage_name", myInfo.getUserName());
      JMessageClient.logout();
      JPushInterface.stopPush(this);
      LogUtil.d(myInfo.getUserName() + ", " + myInfo.getUserID());
    }
    ServiceFactory.getInstance().getAccountService().logout();
    switch (reason) {

      case user_logout:
        //收到其他设备登录事件会自动跳转
        if (null == BaseSupportActivity.getTopActivity()) {
          ARouter.getInstance().build("/login/LoginActivity").withString("login_type", "login").navigation();
          return;
        }
        MyDialog myDialog = new MyDialog(BaseSupportActivity.getTopActivity());
        myDialog.setContent(ResourceUtil.getString(R.string.foundation_jpush_logout))
            .setLeftText(ResourceUtil.getString(R.string.foundation_cancel))
            .setRightText(ResourceUtil.getString(R.string.foundation_relogin))
            .setBottomListener(new MyDialog.OnClickBottomListener() {
              @Override
              public void onRightClick() {
                ARouter.getInstance().build("/login/LoginActivity").withString("login_type", "login").navigation();
              }

              @Override
              public void onLeftClick() {

              }
            }).show();
        break;
      default:
        break;
    }
  }

  private boolean isDebug() {
    return false;
  }

}
