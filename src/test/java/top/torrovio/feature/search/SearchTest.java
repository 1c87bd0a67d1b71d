package top.torrovio.feature.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.testing.TestSupport.await;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureActivityLoginBinding;
import top.torrovio.feature.login.LoginActivity;
import top.torrovio.feature.login.subfragment.LoginFragment;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.testing.TestSupport;

/** The community list near the user's location, and the choice of one. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  /** The row at position of a list, laid out as on a 1080 x 1920 screen. */
  public static View row(RecyclerView list, int position) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** The list with id once it is shown (not behind a status layout) with count rows. */
  public static RecyclerView shownList(Activity activity, int id, int count) {
    await(() -> {
      RecyclerView list = activity.findViewById(id);
      return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
    });
    return activity.findViewById(id);
  }

  /** The intent ARouter starts for a route. */
  public static Intent started(String path) {
    ARouter.getInstance().build(path).navigation();
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** The device's last known location: near 西溪花苑. */
  private static void locate(Application app) {
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLongitude(120.09);
    here.setLatitude(30.27);
    here.setTime(1);
    LocationManager manager = app.getSystemService(LocationManager.class);
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
  }

  @Test
  public void choosingANearbyCommunityStoresItAndOpensMain() {
    TestSupport.startApp();
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    locate(app);

    SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, started("/feature/SearchActivity")).setup().get();
    // A guest sees the found section: its header, then the nearest community first.
    RecyclerView list = shownList(activity, R.id.community_list, 4);
    row(list, 1).performClick();
    await(activity::isFinishing);
    assertEquals("2|西溪花苑|西湖区文二西路8号", PreferencesManager.getString("community_name"));
    assertEquals("西溪花苑", TestSupport.routedTo("/mainmodule/MainActivity").getString("community_name"));
  }

  /** A new install logs in, comes to the search without the location permission, and allows it there. */
  @Test
  public void newUserAllowsLocationOnTheSearchAfterLogin() {
    TestSupport.startApp();
    ServiceFactory.getInstance().getAccountService().logout();
    Application app = RuntimeEnvironment.getApplication();
    locate(app);
    ARouter.getInstance().build("/login/LoginActivity").withString("login_type", "login").withBoolean("main_exist", false).navigation();
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    await(() -> login.getTopFragment() instanceof LoginFragment);
    FeatureActivityLoginBinding binding = DataBindingUtil.findBinding(login.findViewById(R.id.phone));
    binding.phone.setText("13800138000");
    binding.password.setText("123456");
    binding.agreeCheckbox.setChecked(true);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    binding.loginBtn.performClick();
    await(login::isFinishing);
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
    TestSupport.answerPermissions(true);
    await(() -> listed(search) > 0);
    assertEquals(PackageManager.PERMISSION_GRANTED, app.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION));
  }

  /** Denied, the search lists the communities without a location, as its own denied branch does. */
  @Test
  public void deniedLocationStillListsCommunities() {
    TestSupport.startApp();
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started("/feature/SearchActivity")).setup().get();
    TestSupport.answerPermissions(false);
    await(() -> listed(search) > 0);
    assertEquals(PackageManager.PERMISSION_DENIED, RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION));
  }

  /** With no location fix, the saved community is listed in place of the loading layout. */
  @Test
  public void noFixListsTheSavedCommunity() {
    TestSupport.startApp();
    PreferencesManager.putObject("community_name", "2|西溪花苑|西湖区文二西路8号");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started("/feature/SearchActivity")).setup().get();
    await(() -> listed(search) == 2);
  }

  private static int listed(Activity activity) {
    RecyclerView list = activity.findViewById(R.id.community_list);
    return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
  }
}
