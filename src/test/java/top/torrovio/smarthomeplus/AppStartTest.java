/*
 * Robolectric tests of the app's start. A first run shows the consent dialog on WelcomeActivity.
 * Accepting it stores the consent flag, runs the SDK start-up and opens SplashActivity, while
 * declining it closes the app with nothing stored. Other tests start the app as after consent
 * through TestSupport.startApp and check four things: that the module apps load, that a launch ad
 * is cached on the first splash and shown on the next, that navigationMain picks a route from the
 * token and the community, and that a logout event brings up the re-login dialog. Started
 * activities are read from the application's shadow, and navigations with no page are read from
 * TestSupport.LOST.
 */
package top.torrovio.smarthomeplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.time.Duration;

import top.torrovio.base.AppConfig;
import top.torrovio.base.BaseApp;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.AccountService;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.service.serviceempty.EmptyCommunityService;
import top.torrovio.foundation.service.serviceinterface.CommunityService;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.testing.TestSupport;

/** The app's start: consent, SDK start-up, splash and launch ad, routing on, forced logout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  /**
   * The application whose shadow records every activity start, so
   * shadowOf(mApp).getNextStartedActivity() takes the next one off the queue, or gives null if
   * nothing was started.
   */
  private final Application mApp = RuntimeEnvironment.getApplication();

  /** First run: the consent dialog, answered with the given button. */
  private ActivityController<WelcomeActivity> answerConsent(int button) {
    // Sets up the provider and ARouter but does not call startApp, so consent is not yet stored
    // and WelcomeActivity must show the dialog during setup.
    TestSupport.provider();
    TestSupport.resetARouter();
    ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
    // Only the confirm path ticks the agreement box. The decline button is clicked once, directly,
    // at the click below.
    if (button == R.id.privacy_confirm) {
      // Confirm counts only once the agreement is ticked.
      dialog.findViewById(button).performClick();
      assertTrue(dialog.isShowing());
      dialog.findViewById(R.id.agree).performClick();
    }
    // For confirm this is the second click, now with the box ticked. For decline it is the only
    // click.
    dialog.findViewById(button).performClick();
    // Moves the main looper's clock on by 300 ms, so work posted with a short delay (the next
    // start, the finish) has run before the caller checks.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    return welcome;
  }

  @Test
  public void consentAcceptedStartsSdksThenSplash() {
    ActivityController<WelcomeActivity> welcome = answerConsent(R.id.privacy_confirm);
    assertNotNull(ARouter.getInstance()); // throws unless iniSDK ran ARouter.init
    assertEquals(SplashActivity.class.getName(),
        shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
    // startApp writes the same flag, so once it is set later starts skip the dialog.
    assertTrue(PreferencesManager.getBoolean(SmartHomeApplication.SHOW_PRIVACY));
    assertTrue(welcome.get().isFinishing());
  }

  @Test
  public void consentDeclinedClosesWithoutStoring() {
    ActivityController<WelcomeActivity> welcome = answerConsent(R.id.not_agree);
    assertTrue(welcome.get().isFinishing());
    // Null means no activity was started at all, not even SplashActivity.
    assertNull(shadowOf(mApp).getNextStartedActivity());
    assertFalse(PreferencesManager.getBoolean(SmartHomeApplication.SHOW_PRIVACY));
  }

  @Test
  public void iniSdkInitialisesModuleApps() throws Exception {
    // Output printed during startApp is captured so the loop below can check it. The finally
    // restores System.err even if startApp throws.
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    PrintStream stderr = System.err;
    System.setErr(new PrintStream(err, true));
    try {
      TestSupport.startApp();
    } finally {
      System.setErr(stderr);
    }
    // iniSDK prints a module app that fails to load or initialise, and goes on.
    for (String name : AppConfig.moduleApps) {
      assertFalse(err.toString(), err.toString().contains(name));
      assertTrue(name, BaseApp.class.isAssignableFrom(Class.forName(name)));
    }
  }

  @Test
  public void adIsCachedThenShownAndSkippedNextStart() {
    TestSupport.startApp();
    Robolectric.buildActivity(SplashActivity.class).setup();
    TestSupport.routedTo("/login/LoginActivity"); // nothing cached yet: straight on
    // The ad is downloaded in the background; once done, its file path is stored under "ad".
    TestSupport.await(() -> !TextUtils.isEmpty(PreferencesManager.getString("ad")));
    assertTrue(new File(PreferencesManager.getString("ad")).isFile());
    // The default of 5 is returned when nothing is stored, so reading 3 shows the count-down
    // length was saved along with the ad.
    assertEquals(3, PreferencesManager.getInt("count_down", 5));

    // A second splash now finds the cached ad, so it shows LaunchFragment. Clicking the count-down
    // skips the wait and leads to login.
    ActivityController<SplashActivity> next = Robolectric.buildActivity(SplashActivity.class).setup();
    View launch = next.get().findFragment(LaunchFragment.class).getView();
    ImageView ad = launch.findViewById(R.id.ad_image);
    TestSupport.await(() -> ad.getDrawable() != null);
    launch.findViewById(R.id.count_down).performClick();
    assertTrue(next.get().isFinishing());
    TestSupport.routedTo("/login/LoginActivity");
  }

  @Test
  public void navigationMainAsksForTheRouteOfEachState() {
    TestSupport.startApp();
    AccountService account = ServiceFactory.getInstance().getAccountService();
    CommunityService communities = ServiceFactory.getInstance().getCommunityService();
    // A one-element array lets the anonymous service below read the current value. Writing
    // community[0] switches the state without swapping services again.
    String[] community = {"阳光花园"};
    // ServiceFactory is a singleton that outlives the test, so the original community service is
    // put back in the finally.
    ServiceFactory.getInstance().setCommunityService(new EmptyCommunityService() {
      @Override
      public String getCName() {
        return community[0];
      }
    });
    Bundle extras = new Bundle();
    extras.putString("fragment", "HomeFragment");
    try {
      account.updateToken("token");
      ARouterNavigator.navigationMain(extras);
      // With a token and a community, the main page gets the community name and keeps the caller's
      // fragment extra.
      Bundle main = TestSupport.routedTo("/mainmodule/MainActivity");
      assertEquals("阳光花园", main.getString("community_name"));
      assertEquals("HomeFragment", main.getString("fragment"));

      // Token but no community: the user is sent to pick one on the search page.
      community[0] = null;
      ARouterNavigator.navigationMain(extras);
      TestSupport.routedTo("/feature/SearchActivity");

      account.logout();
      community[0] = "阳光花园";
      ARouterNavigator.navigationMain(extras);
      main = TestSupport.routedTo("/mainmodule/MainActivity");
      assertEquals("阳光花园", main.getString("community_name"));
      // Logged out, the fragment extra is dropped, and the main page opens with only the
      // community.
      assertNull(main.getString("fragment"));

      community[0] = null;
      ARouterNavigator.navigationMain(extras);
      // The default of true means this assertion passes only if main_exist was stored as false.
      // Logged out with no community, the route is login.
      assertFalse(TestSupport.routedTo("/login/LoginActivity").getBoolean("main_exist", true));
    } finally {
      ServiceFactory.getInstance().setCommunityService(communities);
    }
  }

  @Test
  public void logoutEventShowsReloginDialog() {
    TestSupport.startApp();
    ServiceFactory.getInstance().getAccountService().updateToken("token");
    // An open activity is needed to host the dialog the event brings up.
    Robolectric.buildActivity(WelcomeActivity.class).setup();
    JMessageClient.postEvent(new LoginStateChangeEvent(LoginStateChangeEvent.Reason.user_logout,
        new UserInfo("13800000000", 7)));
    // Delivers the posted event and shows the dialog it causes.
    shadowOf(Looper.getMainLooper()).idle();

    assertFalse(ServiceFactory.getInstance().getAccountService().isLogin());
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof MyDialog && dialog.isShowing());
    assertTrue(TestSupport.texts(dialog.getWindow().getDecorView())
        .contains(mApp.getString(R.string.foundation_jpush_logout)));
    // The dialog's right button leads to login, with login_type "login" among the extras.
    dialog.findViewById(top.torrovio.foundation.R.id.dialog_right).performClick();
    assertEquals("login", TestSupport.routedTo("/login/LoginActivity").getString("login_type"));
  }
}
