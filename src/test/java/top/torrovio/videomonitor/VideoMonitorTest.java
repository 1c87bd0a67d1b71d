package top.torrovio.videomonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.testing.TestSupport.await;
import static top.torrovio.testing.TestSupport.routedTo;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.datasource.network.interceptor.BaseUrlInterceptor;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.testing.TestSupport;
import top.torrovio.videomonitor.subfragment.HikVisionRtspPlayer;
import top.torrovio.videomonitor.subfragment.HomeFragment;

/** Video monitoring, as 张三 (server-data.json: 滨江花园 has four cameras, 西溪 none). */
@RunWith(RobolectricTestRunner.class)
public class VideoMonitorTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  private ActivityController<VideoMonitorMainActivity> mMain;

  @Before
  public void setUp() {
    TestSupport.startApp();
    TestSupport.logIn();
  }

  @After
  public void tearDown() {
    if (mMain != null) {
      mMain.pause().stop().destroy();
    }
    ServiceFactory.getInstance().getAccountService().logout();
  }

  /** Opens the module as the home grid does, and waits for the list's answer. */
  private HomeFragment open() {
    ARouterNavigator.navigationTo(ARouterPath.Business.VIDEO_MONITOR_MODULE);
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    mMain = Robolectric.buildActivity(VideoMonitorMainActivity.class, intent).setup();
    HomeFragment home = mMain.get().findFragment(HomeFragment.class);
    // The loading layout stands in the list's place until the list, the empty or the error layout replaces it.
    await(() -> adapter(home).getData().size() > 0 || home.getView().findViewById(R.id.status_empty_img) != null
        || home.getView().findViewById(R.id.status_error_click) != null);
    return home;
  }

  private static BaseQuickAdapter<?, ?> adapter(HomeFragment home) {
    return (BaseQuickAdapter<?, ?>) home.mBinding.recycleView.getAdapter();
  }

  /** Taps a camera of the laid-out list. */
  private static void tap(HomeFragment home, int position) {
    RecyclerView list = home.mBinding.recycleView;
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
  }

  private static String url(StandardGSYVideoPlayer player) throws Exception {
    Field url = StandardGSYVideoPlayer.class.getDeclaredField("mUrl");
    url.setAccessible(true);
    return (String) url.get(player);
  }

  @Test
  public void listShowsTheCamerasInTwoColumnsEmptyAndErrorLayouts() {
    String api = BaseUrlInterceptor.BASE_URL;
    BaseUrlInterceptor.BASE_URL = api.replace("/api/", "/none/");
    HomeFragment home = open();
    BaseUrlInterceptor.BASE_URL = api;
    home.getView().findViewById(R.id.status_error_click).performClick();
    await(() -> adapter(home).getData().size() == 4);
    assertEquals(2, ((GridLayoutManager) home.mBinding.recycleView.getLayoutManager()).getSpanCount());
    assertTrue(TestSupport.texts(home.getView()).containsAll(Arrays.asList("视频监控", "南门出入口", "儿童乐园")));

    mMain.pause().stop().destroy();
    ServiceFactory.getInstance().getCommunityService().setCommunityNameAndId("西溪花苑", 2);
    HomeFragment none = open();
    assertNotNull(none.getView().findViewById(R.id.status_empty_img));
    assertEquals("该小区暂无监控", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void hikvisionCameraHandsItsRtspAddressToThePlayerAndRetriesAfterAnError() throws Exception {
    HomeFragment home = open();
    String api = BaseUrlInterceptor.BASE_URL;
    BaseUrlInterceptor.BASE_URL = api.replace("/api/", "/none/");
    tap(home, 0);
    await(() -> mMain.get().findFragment(HikVisionRtspPlayer.class) != null);
    HikVisionRtspPlayer player = mMain.get().findFragment(HikVisionRtspPlayer.class);
    assertEquals(Color.WHITE, ((TextView) player.getView().findViewById(R.id.toolbar_back)).getCurrentTextColor());
    await(() -> player.mBinding.player.getParent() == null);
    BaseUrlInterceptor.BASE_URL = api;
    player.getView().findViewById(R.id.status_error_click).performClick();
    await(() -> player.mBinding.player.getParent() != null);
    assertEquals("rtsp://nvr.binjiang.example:554/Streaming/Channels/101", url(player.mBinding.player));
    assertEquals(View.GONE, player.mBinding.player.getTitleTextView().getVisibility());
  }

  @Test
  public void otherCamerasOpenTheirAddressInTheWebContainer() {
    HomeFragment home = open();
    String files = TestSupport.server().baseUrl().replace("/api/", "/files/");
    tap(home, 2); // code "dahua"
    assertEquals(files + "camera-playground.html", routedTo("/feature/WebContainerActivity").getString("url"));
    tap(home, 3); // empty code
    assertEquals(files + "camera-square.html", routedTo("/feature/WebContainerActivity").getString("url"));
  }
}
