/*
 * Robolectric tests drive the main screen of the community app (the MainActivity that holds
 * MainModuleFragment and its home, neighbour, activity and mine tabs) against the test server's
 * data. They check that tabs switch only behind the login check, that the door key picks or asks
 * for an opening kind, and that the home page loads, refreshes and recovers from errors. They also
 * cover routes from the banner, grid, lists, the all-services page and the neighbour feed. The
 * process-wide account and community services are reset before each test. openMain keeps the
 * activity controller in mMain so that a test can later send a new intent to that same activity.
 */
package top.torrovio.mainmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.testing.TestSupport.await;
import static top.torrovio.testing.TestSupport.routedTo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import me.yokeyword.fragmentation.SupportFragment;

import top.torrovio.accesscontrol.entity.DoorOpenKindList;
import top.torrovio.accesscontrol.widget.OpenDoorTypeDialog;
import top.torrovio.foundation.datasource.network.interceptor.BaseUrlInterceptor;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.mainmodule.entity.MultiServiceEntity;
import top.torrovio.mainmodule.subfragment.ActivityFragment;
import top.torrovio.mainmodule.subfragment.AllServicePage;
import top.torrovio.mainmodule.subfragment.HomeFragment;
import top.torrovio.mainmodule.subfragment.MineFragment;
import top.torrovio.mainmodule.subfragment.NeighborFragment;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.testing.TestSupport;

/** The main screen, in 滨江花园 (server-data.json), as a guest or as 张三. */
@RunWith(RobolectricTestRunner.class)
public class MainModuleTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  /**
   * Set by each openMain call; the community-switch test sends its new intent through it, so the
   * same MainActivity instance gets onNewIntent rather than a second one being built.
   */
  private ActivityController<MainActivity> mMain;

  @Before
  public void setUp() throws Exception {
    TestSupport.startApp();
    // The services are process-wide: each test starts as a guest in 滨江花园.
    ServiceFactory.getInstance().getAccountService().logout();
    ServiceFactory.getInstance().getCommunityService().setCommunityNameAndId("滨江花园", 1);
  }

  /** The pages' observers of the process-wide services go with them. */
  /** The main screen as the community search opens it, once the home page has its data. */
  private MainModuleFragment openMain() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("community_name", "滨江花园");
    // setup() takes the activity through create, start, resume and visible, so its fragments and
    // views exist when this returns.
    mMain = Robolectric.buildActivity(MainActivity.class, intent).setup();
    MainModuleFragment main = mMain.get().findFragment(MainModuleFragment.class);
    HomeFragment home = main.findChildFragment(HomeFragment.class);
    // A non-empty home title is the sign that the home request has come back; later checks on
    // temperature, grids and headers depend on that data being bound.
    await(() -> home.mBinding.title.length() > 0);
    return main;
  }

  /** Lays out a view on a phone-sized screen. */
  private static void layOut(View view) {
    // The width is exactly 1080 and the height is at most 1920, so the view takes its own height
    // up to one screen; layout then uses that measured height.
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    view.layout(0, 0, 1080, view.getMeasuredHeight());
  }

  private static View row(RecyclerView list, int position) {
    // The scroll request only takes effect at the next layout, which also binds the row; a
    // position that is never laid out has no view holder, and the lookup below would throw.
    list.scrollToPosition(position);
    layOut(list);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** Lets the double-tap guards pass the next tap. */
  private static void later() {
    // Advances the paused main looper's clock by 1100 ms and runs every task due in that span, so
    // a tap right after another one is not swallowed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
  }

  private static boolean shown(MainModuleFragment main, Class<? extends SupportFragment> tab) {
    // The tabs are child fragments that are shown and hidden instead of replaced, so a tab is on
    // screen exactly when it is not hidden.
    return !main.findChildFragment(tab).isHidden();
  }

  @Test
  public void tabsSwitchBehindTheChecks() {
    MainModuleFragment main = openMain();
    assertTrue(shown(main, HomeFragment.class));
    // As a guest, the neighbour tab needs a login: the tap routes to the login screen and the tab
    // stays hidden.
    main.mBinding.mainmoduleNeighbor.performClick();
    routedTo("/login/LoginActivity");
    assertFalse(shown(main, NeighborFragment.class));
    // The mine tab is open to guests, so it is shown and the home tab is hidden.
    main.mBinding.mainmoduleMine.performClick();
    assertTrue(shown(main, MineFragment.class));
    assertFalse(shown(main, HomeFragment.class));
    // Once logged in, the activity tab, which the guest could not open, switches like the others.
    TestSupport.logIn();
    main.mBinding.mainmoduleActvity.performClick();
    assertTrue(shown(main, ActivityFragment.class));
    assertFalse(shown(main, MineFragment.class));
    main.mBinding.mainmoduleHome.performClick();
    assertTrue(shown(main, HomeFragment.class));
  }

  @Test
  public void keyOpensTheOnlyKindAsksAmongSeveralAndSaysWhenNone() {
    TestSupport.logIn();
    MainModuleFragment main = openMain();
    View key = main.mBinding.mainmoduleKey;
    key.performClick(); // 滨江花园 gives 张三 three kinds
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof OpenDoorTypeDialog && dialog.isShowing());
    // Row 1 of the dialog's list is the Bluetooth kind, which routes with the BLE fragment and its
    // door key.
    row(dialog.findViewById(R.id.recyclerview), 1).performClick();
    Bundle extras = routedTo("/accesscontrol/AccessControlMainActivity");
    assertEquals("BleDoorFragment", extras.getString("fragment"));
    assertEquals("blueTooth", extras.getString("doorKey"));

    // With exactly one kind, no dialog is shown and the tap routes straight to that kind; its
    // flags such as needHouseList are passed on as extras.
    DoorOpenKindList remote = new DoorOpenKindList();
    remote.setDoorKey("remoteDoor");
    remote.setNeedDoorList(false);
    remote.setNeedHouseList(true);
    remote.setDirectShowQrcode(false);
    main.setDoorData(Collections.singletonList(remote));
    // Lets the next tap through the double-tap guard, since it follows the previous key tap.
    later();
    key.performClick();
    extras = routedTo("/accesscontrol/AccessControlMainActivity");
    assertEquals("RemoteDoorFragment", extras.getString("fragment"));
    assertTrue(extras.getBoolean("needHouseList"));

    // An empty kind list gives no route, only a failure toast.
    main.setDoorData(new ArrayList<>());
    later();
    key.performClick();
    // Runs the work queued by the tap so that the toast has been posted before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("获取开门参数失败!", ShadowToast.getTextOfLatestToast());
    // A long press routes to the Bluetooth page even when no kinds are known.
    key.performLongClick();
    assertEquals("BleDoorFragment", routedTo("/accesscontrol/AccessControlMainActivity").getString("fragment"));
  }

  @Test
  public void homeLoadsRefreshesAndShowsTheErrorLayout() {
    HomeFragment home = openMain().findChildFragment(HomeFragment.class);
    assertEquals("滨江花园", home.mBinding.barView.getTitle());
    assertEquals("24", home.mBinding.temp.getText().toString());
    // Six grid entries; the last one is "全部", which the all-services test taps.
    assertEquals(6, home.mBinding.recyclerView.getAdapter().getItemCount());
    assertEquals("邻里说", ((TextView) home.mBinding.neighborHeader.findViewById(R.id.header_name)).getText().toString());
    assertEquals(4, home.mBinding.scoreRecyclerView.getAdapter().getItemCount());

    // Clearing the title makes the await below wait for the refreshed data instead of passing at
    // once on the old text.
    home.mBinding.title.setText("");
    home.onRefresh(home.mBinding.smartLayout);
    await(() -> home.mBinding.title.length() > 0);

    String api = BaseUrlInterceptor.BASE_URL;
    // BASE_URL is a static field: swapping the path segment makes every following request miss,
    // which drives the error path.
    BaseUrlInterceptor.BASE_URL = api.replace("/api/", "/none/");
    home.onRefresh(home.mBinding.smartLayout);
    // The error layout takes the refresh layout's place, so a refresh layout with no parent means
    // the error view is showing.
    await(() -> home.mBinding.smartLayout.getParent() == null);
    assertEquals("加载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    // The base URL is put back before the retry so that the retry succeeds, and so that other
    // tests in the process see the real address.
    BaseUrlInterceptor.BASE_URL = api;
    home.getView().findViewById(R.id.status_error_click).performClick();
    // The retry puts the refresh layout back into the view tree.
    await(() -> home.mBinding.smartLayout.getParent() != null);
  }

  @Test
  public void scanAsksForTheCameraThenOpensTheScanner() {
    HomeFragment home = openMain().findChildFragment(HomeFragment.class);
    home.getView().findViewById(R.id.bar_scan).performClick();
    // Grants the camera permission that the scan button asks for.
    TestSupport.answerPermissions(true);
    await(() -> !TestSupport.LOST.isEmpty());
    routedTo("/qr/CustomActivity");
  }

  @Test
  public void anotherCommunityStartsTheOneMainScreenOverWithItsOwnPosts() {
    HomeFragment home = openMain().findChildFragment(HomeFragment.class);
    assertEquals(View.VISIBLE, home.mBinding.neighborSay.getVisibility());
    // The community search sets the service, then routes to the main screen, which is single in its task.
    ServiceFactory.getInstance().getCommunityService().setCommunityNameAndId("西溪花苑", 2);
    // Delivered as a new intent to the activity already open, as a single-task activity would
    // receive it.
    mMain.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("community_name", "西溪花苑"));
    shadowOf(Looper.getMainLooper()).idle();
    // One fragment in the activity means the main fragment was replaced, not stacked on the old
    // one.
    assertEquals(1, mMain.get().getSupportFragmentManager().getFragments().size());
    HomeFragment other = mMain.get().findFragment(MainModuleFragment.class).findChildFragment(HomeFragment.class);
    await(() -> other.mBinding.title.length() > 0);
    assertEquals("西溪花苑", other.mBinding.barView.getTitle());
    // The neighbour section follows the new community's data: it was visible for 滨江花园 and is gone
    // for 西溪花苑.
    assertEquals(View.GONE, other.mBinding.neighborSay.getVisibility());
    assertEquals(1, other.mBinding.scoreRecyclerView.getAdapter().getItemCount()); // 折叠雨伞
  }

  @Test
  public void bannerAndGridItemOpenTheirRoutes() {
    HomeFragment home = openMain().findChildFragment(HomeFragment.class);
    // The banner's pages get child views only after measure and layout, and the click below needs
    // them.
    layOut(home.mBinding.sliderMenuBanner);
    ((ViewGroup) home.mBinding.sliderMenuBanner.getChildAt(0)).getChildAt(0).performClick();
    // The expected URL comes from the server's base URL with "/api/" swapped for
    // "/files/notice.html", so ".../api/" becomes ".../files/notice.html".
    assertEquals(TestSupport.server().baseUrl().replace("/api/", "/files/notice.html"),
        routedTo("/feature/WebContainerActivity").getString("url"));
    later();
    // Grid entry 0 routes to property payment.
    row(home.mBinding.recyclerView, 0).performClick();
    routedTo("/propertypayment/PropertyPaymentMainActivity");
  }

  @Test
  public void activityTabPagesAndOpensAnActivity() throws Exception {
    TestSupport.logIn();
    MainModuleFragment main = openMain();
    main.mBinding.mainmoduleActvity.performClick();
    ActivityFragment tab = main.findChildFragment(ActivityFragment.class);
    // The first page holds 10 activities.
    await(() -> tab.mBaseQuickAdapter.getData().size() == 10);
    // SmartRefreshLayout keeps its load-more listener in a private field; reflection reads it so
    // that the next page can be requested without a scroll gesture.
    Field more = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
    more.setAccessible(true);
    ((OnLoadMoreListener) more.get(tab.mBinding.smartLayout)).onLoadMore(tab.mBinding.smartLayout);
    // The second page adds one activity, so 11 in all.
    await(() -> tab.mBaseQuickAdapter.getData().size() == 11);
    // Row 10 is the first row of the second page, and its id must be the one passed to the route.
    row(tab.mRecyclerView, 10).performClick();
    assertEquals(tab.mBaseQuickAdapter.getData().get(10).getId(), routedTo("/activity/CommunityActivity").getInt("id"));
  }

  @Test
  public void mineShowsTheUserAndOpensAKeysRoute() {
    MainModuleFragment main = openMain();
    main.mBinding.mainmoduleMine.performClick();
    MineFragment mine = main.findChildFragment(MineFragment.class);
    // As a guest, the name shows the login prompt.
    assertEquals("登录/注册", mine.mBinding.name.getText().toString());
    TestSupport.logIn();
    // The page observes the account service; idling lets the logged-in user reach the name view.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("用户8000", mine.mBinding.name.getText().toString());
    RecyclerView features = mine.mBinding.mineRecyclerView;
    // The feature list is filled after login and holds six rows.
    await(() -> features.getAdapter().getItemCount() == 6);
    // Only the last row hides its divider.
    assertEquals(View.VISIBLE, row(features, 4).findViewById(R.id.divider).getVisibility());
    assertEquals(View.GONE, row(features, 5).findViewById(R.id.divider).getVisibility());
    row(features, 1).performClick(); // 我的活动
    assertEquals("MyActivityPage", routedTo("/activity/CommunityActivity").getString("fragment"));
    // Lets the second tap through the double-tap guard.
    later();
    row(features, 4).performClick(); // 我的问卷
    assertEquals(1, routedTo("/survey/SurveyMainActivity").getInt("isMine"));
  }

  @Test
  public void allServicesGroupsItsModules() {
    MainModuleFragment main = openMain();
    RecyclerView grid = main.findChildFragment(HomeFragment.class).mBinding.recyclerView;
    // The last grid entry opens the all-services page inside the main screen, as a fragment, not a
    // route.
    row(grid, grid.getAdapter().getItemCount() - 1).performClick(); // 全部
    AllServicePage page = main.findFragment(AllServicePage.class);
    RecyclerView list = page.mBinding.recycleView;
    // Five rows once the modules have loaded.
    await(() -> list.getAdapter().getItemCount() == 5);
    List<Integer> types = new ArrayList<>();
    for (int i = 0; i < 5; i++) {
      types.add(((MultiServiceEntity) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(i)).getItemType());
    }
    // The item types follow a repeating order: each group's header row is followed by its row of
    // modules.
    assertEquals(Arrays.asList(21, 22, 23, 21, 22), types);
    // Row 0 is a header and carries the group's title.
    assertEquals("物业服务", ((TextView) row(list, 0).findViewById(R.id.house_title)).getText().toString());
    later();
    ((RecyclerView) row(list, 1)).getChildAt(1).performClick(); // 报事报修
    routedTo("/reportrepair/ReportRepairActivity");
    // 门禁 is not among the modules of that row.
    assertFalse(TestSupport.texts(row(list, 1)).contains("门禁"));
    later();
    ((RecyclerView) row(list, 4)).getChildAt(2).performClick(); // 优购
    routedTo("/mall/MallMainActivity");
  }

  @Test
  public void neighbourTabListsPostsAndTakesAPublishedOne() {
    TestSupport.logIn();
    MainModuleFragment main = openMain();
    main.mBinding.mainmoduleNeighbor.performClick();
    NeighborFragment tab = main.findChildFragment(NeighborFragment.class);
    // The feed for 滨江花园 holds two posts.
    await(() -> tab.mBaseQuickAdapter.getData().size() == 2);
    // Row 0 is the post with id 1, and it opens in the detail fragment.
    row(tab.mRecyclerView, 0).performClick();
    Bundle extras = routedTo("/neighbor/NeighborMainActivity");
    assertEquals("MomentDetailsFragment", extras.getString("fragment"));
    assertEquals(1, extras.getInt("postId"));
    tab.mBinding.publish.performClick();
    // The publish button asks for permissions before it opens the photo picker.
    TestSupport.answerPermissions(true);
    ArrayList<String> photos = new ArrayList<>(List.of("/sdcard/SmartPlus/a.jpg"));
    // Finds the picker activity started for a result and answers it with one selected photo, as
    // the picker's own result would.
    shadowOf(main.getActivity()).receiveResult(TestSupport.startedForResult(main.getActivity(), BGAPhotoPickerActivity.class.getName()).intent,
        Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", photos));
    // The selected photos are passed on to the publish page.
    Bundle publish = routedTo("/neighbor/NeighborMainActivity");
    assertEquals("PublishMomentFragment", publish.getString("fragment"));
    assertEquals(photos, publish.getStringArrayList("imageList"));
    // A post as the publish page returns it: one image, one topic, no comments.
    WeChatMomentEntity post = new Gson().fromJson("{\"id\": 3, \"content\": \"新帖\", \"topicTitle\": \"运动\", \"imageList\": [{}]}", WeChatMomentEntity.class);
    // Delivers the publish page's result carrying the new post to the activity, which hands it on
    // to the tab.
    shadowOf(main.getActivity()).callOnActivityResult(12137, 12138, new Intent().putExtra("entity", post));
    // The new post is put at the top of the list, before the posts already loaded.
    assertEquals("新帖", tab.mBaseQuickAdapter.getData().get(0).getContent());
    // The row wraps the topic in # before the content and counts the one image and zero comments.
    assertTrue(TestSupport.texts(row(tab.mRecyclerView, 0)).containsAll(List.of("#运动# 新帖", "图片 1  评论 0")));
  }
}
