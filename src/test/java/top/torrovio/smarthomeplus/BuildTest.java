/*
 * Checks that Robolectric reads the linked resources: a string of the app and a library layout
 * inflated under the app's foundation theme. @Config replaces the manifest's application with a
 * plain Application, so none of the app's start-up runs.
 */
package top.torrovio.smarthomeplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build: the resource APK that aapt links is the one Robolectric reads, with the AARs' resources in it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildTest {

  @Test
  public void resourceApkHoldsAppAndLibraryResources() {
    Context context = RuntimeEnvironment.getApplication();
    assertEquals("智慧社区", context.getString(R.string.app_name));
    // Wrapping the context in the foundation theme lets the theme attributes that the library
    // layout refers to resolve while it is inflated.
    View view = LayoutInflater.from(new ContextThemeWrapper(context, R.style.foundation_AppTheme))
        .inflate(androidx.appcompat.R.layout.abc_screen_simple, null);
    assertNotNull(view.findViewById(androidx.appcompat.R.id.action_bar_activity_content));
  }
}
