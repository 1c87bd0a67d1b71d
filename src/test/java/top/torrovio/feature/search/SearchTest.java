package top.torrovio.feature.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.testing.TestSupport.await;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import top.torrovio.feature.R;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.testing.TestSupport;

/** Job 1: the community list near the user's location, and the choice of one. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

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

  @Test
  public void choosingANearbyCommunityStoresItAndOpensMain() {
    TestSupport.startApp();
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLongitude(120.09);
    here.setLatitude(30.27);
    here.setTime(1);
    LocationManager manager = app.getSystemService(LocationManager.class);
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

    SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, started("/feature/SearchActivity")).setup().get();
    // A guest sees the found section: its header, then the nearest community first.
    RecyclerView list = shownList(activity, R.id.community_list, 4);
    row(list, 1).performClick();
    await(activity::isFinishing);
    assertEquals("2|西溪花苑|西湖区文二西路8号", PreferencesManager.getString("community_name"));
    assertEquals("西溪花苑", TestSupport.routedTo("/mainmodule/MainActivity").getString("community_name"));
  }
}
