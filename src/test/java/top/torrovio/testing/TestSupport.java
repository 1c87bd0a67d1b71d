package top.torrovio.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yanzhenjie.permission.bridge.BridgeService;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ActivityReflector;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Reflector;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import retrofit2.Retrofit;

import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.interceptor.BaseUrlInterceptor;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.utils.BaseContentProvider;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.smarthomeplus.SmartHomeApplication;
import top.torrovio.stubs.server.StandInServer;

/**
 * Shared by the jobs' tests: the backend stand-in on this machine, the app's own server switch,
 * ARouter's statics (they outlive a Robolectric test), the app started as after consent, the
 * route a navigation asked for, and the text a screen shows.
 */
public final class TestSupport {

  private static StandInServer sServer;

  /** The activities of the running test that are not destroyed yet, each with its last lifecycle step. */
  private static final Map<Activity, Stage> OPEN = new LinkedHashMap<>();

  /** Navigations that found no route (no page yet), oldest first. */
  public static final List<Postcard> LOST = new ArrayList<>();

  /**
   * ARouter's degrade service in the tests (test route files of group "testing"): it records each
   * navigation that found no route.
   */
  public static class LostRoutes implements DegradeService {
    @Override
    public void onLost(Context context, Postcard postcard) {
      LOST.add(postcard);
    }

    @Override
    public void init(Context context) {
    }
  }

  private TestSupport() {
  }

  /** Starts the backend stand-in once on a free port of 127.0.0.1 and points the app at it. */
  public static StandInServer server() {
    try {
      if (sServer == null) {
        sServer = StandInServer.start(0);
      }
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
    BaseUrlInterceptor.BASE_URL = sServer.baseUrl();
    return sServer;
  }

  /** Clears ARouter's statics, so that ARouter.init runs again on this test's application. */
  public static void resetARouter() {
    try {
      for (String name : new String[] {"com.alibaba.android.arouter.launcher.ARouter",
          "com.alibaba.android.arouter.launcher._ARouter"}) {
        Field hasInit = Class.forName(name).getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.set(null, false);
      }
      Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
      clear.setAccessible(true);
      clear.invoke(null);
      LOST.clear();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Creates the manifest's BaseContentProvider, as Android does at process start; Robolectric
   * creates none by itself.
   */
  public static void provider() {
    Robolectric.setupContentProvider(BaseContentProvider.class);
  }

  /** The app as after the user's consent: consent stored, the SDKs started, requests sent to the stand-in. */
  public static void startApp() {
    provider();
    resetARouter();
    PreferencesManager.putObject(SmartHomeApplication.SHOW_PRIVACY, true);
    SmartHomeApplication.getInstance().iniSDK();
    server();
    bridge();
  }

  /**
   * The host's part of the permission library's bridge: Android hands a bind to BridgeService its
   * binder; Robolectric hands none unless told, so the service's own binder is served.
   */
  public static void bridge() {
    Application app = RuntimeEnvironment.getApplication();
    Intent bind = new Intent(app.getPackageName() + ".andpermission.bridge").setPackage(app.getPackageName());
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BridgeService.class),
        Robolectric.setupService(BridgeService.class).onBind(bind));
  }

  /**
   * The host's part of a permission request: opens the BridgeActivity that the bridge started and
   * answers the system's dialog as a user who allows (the permissions are then granted) or denies.
   */
  public static void answerPermissions(Intent bridge, boolean allow) {
    BridgeActivity activity = Robolectric.buildActivity(BridgeActivity.class, bridge).setup().get();
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    shadowOf(activity).getNextStartedActivity(); // the system's permission dialog, also kept for its result
    ShadowActivity.IntentForResult dialog = shadowOf(activity).peekNextStartedActivityForResult();
    if (dialog != null && dialog.intent.getComponent() == null) {
      shadowOf(activity).getNextStartedActivityForResult();
    }
    int[] results = new int[request.requestedPermissions.length];
    Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
    if (allow) {
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
    }
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The activity's latest start for a result of the given activity class; other starts are passed over. */
  public static ShadowActivity.IntentForResult startedForResult(android.app.Activity activity, String className) {
    ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
    await(() -> {
      ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
      if (next != null && next.intent.getComponent() != null && className.equals(next.intent.getComponent().getClassName())) {
        found[0] = next;
      }
      return found[0] != null;
    });
    return found[0];
  }

  /**
   * Takes away what a test leaves open, so that none of it runs in the next test (a late answer
   * laying out a window there, before its application is set): once the requests under way are
   * answered, each activity it did not destroy is paused, stopped and destroyed, as leaving it
   * would, then every window still shown (dialogs, pop-ups) is removed, and the double-tap guard
   * forgets the last tap (the next test's clock starts again from zero). Each test class holds it
   * as a {@code @Rule}.
   */
  public static TestRule leavesNothing() {
    return (base, description) -> new Statement() {
      @Override
      public void evaluate() throws Throwable {
        OPEN.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new OpenActivities());
        try {
          base.evaluate();
        } finally {
          Field retrofit = NetWorkManager.class.getDeclaredField("retrofit");
          retrofit.setAccessible(true);
          if (retrofit.get(NetWorkManager.getInstance()) != null) {
            Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(NetWorkManager.getInstance())).callFactory()).dispatcher();
            await(() -> calls.runningCallsCount() == 0);
          }
          for (Activity activity : new ArrayList<>(OPEN.keySet())) {
            Stage stage = OPEN.get(activity);
            ActivityReflector lifecycle = Reflector.reflector(ActivityReflector.class, activity);
            if (stage == Stage.RESUMED) {
              lifecycle.performPause();
            }
            if (stage != Stage.STOPPED && stage != Stage.CREATED) {
              lifecycle.performStop(true, "leavesNothing");
            }
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
          }
          WindowManagerGlobal.getInstance().closeAll(null, null, null);
          shadowOf(Looper.getMainLooper()).idle();
          Field last = NoDoubleClickListener.class.getDeclaredField("sLastFastClickTime");
          last.setAccessible(true);
          last.setLong(null, -NoDoubleClickListener.MIN_CLICK_DELAY_TIME);
        }
      }
    };
  }

  /** Keeps each activity of the running test that is not destroyed, with its last lifecycle step, in OPEN. */
  private static final class OpenActivities implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      OPEN.put(activity, Stage.CREATED);
    }

    @Override
    public void onActivityStarted(Activity activity) {
      OPEN.put(activity, Stage.STARTED);
    }

    @Override
    public void onActivityResumed(Activity activity) {
      OPEN.put(activity, Stage.RESUMED);
    }

    @Override
    public void onActivityPaused(Activity activity) {
      OPEN.put(activity, Stage.PAUSED);
    }

    @Override
    public void onActivityStopped(Activity activity) {
      OPEN.put(activity, Stage.STOPPED);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      OPEN.remove(activity);
    }
  }

  /** Waits for the permission bridge to open its activity, then answers it (see answerPermissions). */
  public static void answerPermissions(boolean allow) {
    Intent[] bridge = new Intent[1];
    await(() -> {
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && BridgeActivity.class.getName().equals(next.getComponent().getClassName())) {
        bridge[0] = next;
      }
      return bridge[0] != null;
    });
    answerPermissions(bridge[0], allow);
  }

  /**
   * Asserts that the last navigation asked for path, and returns the extras it carried: ARouter
   * either started that route's activity or, while the route has no page, reported it lost.
   */
  public static Bundle routedTo(String path) {
    shadowOf(Looper.getMainLooper()).idle();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    if (started == null) {
      assertFalse("no navigation to " + path, LOST.isEmpty());
      Postcard lost = LOST.remove(LOST.size() - 1);
      assertEquals(path, lost.getPath());
      return lost.getExtras();
    }
    Postcard route = ARouter.getInstance().build(path);
    LogisticsCenter.completion(route);
    assertEquals(route.getDestination().getName(), started.getComponent().getClassName());
    return started.getExtras() == null ? new Bundle() : started.getExtras();
  }

  /** The text of every shown TextView (buttons too) under root, in layout order. */
  public static List<String> texts(View root) {
    List<String> texts = new ArrayList<>();
    if (root.getVisibility() != View.VISIBLE) {
      return texts;
    }
    if (root instanceof TextView && ((TextView) root).length() > 0) {
      texts.add(((TextView) root).getText().toString());
    }
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
      texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
    }
    return texts;
  }

  /** Runs the main looper until the condition holds (answers arrive on background threads), or fails after 10 s. */
  public static void await(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("condition not met within 10 s");
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /**
   * Logs 张三 (13800138000, server-data.json) in through the stand-in, as the login page would
   * keep him, and makes 滨江花园 the current community.
   */
  public static void logIn() {
    top.torrovio.foundation.service.ServiceFactory.getInstance().getAccountService().setUserInfoEntity(
        top.torrovio.foundation.datasource.network.NetWorkManager.getInstance().getApiService(top.torrovio.feature.login.api.LoginApi.class)
            .loginWithPassword(top.torrovio.foundation.datasource.network.util.ParamsBuilder.builder()
                .put("phoneNo", "13800138000").put("password", "123456").buildBody())
            .blockingFirst().getData());
    top.torrovio.foundation.service.ServiceFactory.getInstance().getCommunityService().setCommunityNameAndId("滨江花园", 1);
    PreferencesManager.putObject("community_name", "1|滨江花园|滨江区江南大道100号");
  }

  /** The intent that starts activity as the last navigation, to path, asked (see routedTo). */
  public static Intent intentFor(Class<?> activity, String path) {
    return new Intent(RuntimeEnvironment.getApplication(), activity).putExtras(routedTo(path));
  }
}
