package top.torrovio.smarthomeplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import top.torrovio.testing.TestSupport;

/**
 * The start command (README, "Start"), not part of the test run: the app from its launcher on the
 * backend stand-in, as a user goes through it. Consent is given on the dialog; then each activity
 * that gets started is opened in turn. For every screen it prints the visible text and saves a
 * PNG under target/screens/, and at the end it says where the tour stopped.
 * Run: mvn -B -pl app test -Dtest=StartTour -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTour {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  private int mScreens;

  @Test
  public void tour() throws Exception {
    System.out.println("Backend stand-in: " + TestSupport.server().baseUrl());
    TestSupport.provider();
    TestSupport.resetARouter();
    TestSupport.bridge();
    Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    Dialog consent = ShadowDialog.getLatestDialog();
    screen("consent dialog", consent.getWindow().getDecorView());
    consent.findViewById(R.id.agree).performClick();
    consent.findViewById(R.id.privacy_confirm).performClick();
    for (Intent next = nextStarted(); next != null; next = nextStarted()) {
      Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
      if (type == BridgeActivity.class) {
        System.out.println("== Permission request: allowed");
        TestSupport.answerPermissions(next, true);
        continue;
      }
      activity = Robolectric.buildActivity(type, next).setup().get();
      screen(type.getSimpleName(), activity.getWindow().getDecorView());
    }
    System.out.println("Stopped at " + activity.getClass().getSimpleName()
        + (activity.isFinishing() ? " (finished)" : "") + ": nothing further was started.");
    for (Postcard lost : TestSupport.LOST) {
      System.out.println("Route without a page yet: " + lost.getPath() + " " + lost.getExtras());
    }
  }

  /** Runs the app's queue for up to 3 s and returns the next activity it starts, or null. */
  private Intent nextStarted() throws InterruptedException {
    for (int i = 0; i < 30; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (intent != null) {
        return intent;
      }
      Thread.sleep(20);
    }
    return null;
  }

  private void screen(String name, View root) throws IOException {
    shadowOf(Looper.getMainLooper()).idle();
    mScreens++;
    System.out.println("== Screen " + mScreens + ": " + name);
    for (String text : TestSupport.texts(root)) {
      System.out.println("   " + text);
    }
    File dir = new File("target/screens");
    dir.mkdirs();
    File png = new File(dir, mScreens + "-" + name.replace(' ', '-') + ".png");
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (OutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("   saved " + png.getPath());
  }
}
