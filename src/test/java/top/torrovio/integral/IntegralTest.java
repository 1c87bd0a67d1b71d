/*
 * Tests the points mall activity, which picks its root page from the extras of the route that
 * started it. open() runs a navigation call, takes the intent it started from the application
 * shadow, builds IntegralMainActivity from it and checks the top page's class; each controller is
 * kept in mOpened so top() can read the last one. Point totals persist across tests, so they are
 * fetched through IntegralApi before acting and expected values are worked out from them. Tests
 * cover page choice, category filtering, the bona main-screen tab, exchange with enough and too
 * few points, and the history and detail lists.
 */
package top.torrovio.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.testing.TestSupport.await;
import static top.torrovio.testing.TestSupport.texts;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.integral.api.IntegralApi;
import top.torrovio.integral.entity.HomeListEntity;
import top.torrovio.integral.entity.IntegralDetailsEntity;
import top.torrovio.integral.entity.ShopPayHistoryEntity;
import top.torrovio.integral.subfragment.HomeFragment;
import top.torrovio.integral.subfragment.IntegralDetailsFragment;
import top.torrovio.integral.subfragment.ShopDetailsFragment;
import top.torrovio.integral.subfragment.ShopPayHistoryFragment;
import top.torrovio.mainmodule.MainActivity;
import top.torrovio.mainmodule.MainModuleFragment;
import top.torrovio.testing.TestSupport;

/**
 * The points mall for 张三 in 滨江花园 (server-data.json: 300 points from two gains, goods
 * 1-4 in two categories). The stand-in keeps its state between tests, so points are read, not assumed.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  private final List<ActivityController<IntegralMainActivity>> mOpened = new ArrayList<>();

  @Before
  public void logIn() throws Exception {
    TestSupport.startApp();
    TestSupport.logIn();
  }

  private static IntegralApi api() {
    return NetWorkManager.getInstance().getApiService(IntegralApi.class);
  }

  private static int points() {
    // Blocks on the points request, so the caller gets the balance as it stands now.
    return api().getUserPoints(1).blockingFirst().getData();
  }

  /** Runs the app's navigation and starts the activity it asked for; returns its root page. */
  private <T extends ISupportFragment> T open(Runnable navigation, Class<T> page) {
    navigation.run();
    // Idling the main looper lets navigation posted to it start the activity before the intent is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    ActivityController<IntegralMainActivity> controller = Robolectric.buildActivity(IntegralMainActivity.class, intent).setup();
    mOpened.add(controller);
    ISupportFragment top = controller.get().getTopFragment();
    assertEquals(page, top.getClass());
    return page.cast(top);
  }

  /** The top page of the activity opened last. */
  private ISupportFragment top() {
    return mOpened.get(mOpened.size() - 1).get().getTopFragment();
  }

  private static void toList(String fragment) {
    ARouter.getInstance().build(ARouterPath.Business.INTEGRAL_ACTIVITY).withString("fragment", fragment).navigation();
  }

  private static View row(RecyclerView list, int position) {
    // Measures the list 1080 wide and at most 1920 high and lays it out, so the RecyclerView binds
    // view holders; without this pass findViewHolderForAdapterPosition finds none and itemView
    // throws.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  @Test
  public void hostOpensThePageItsExtrasName() {
    // The fragment extra works both as a simple class name and, below, as a fully qualified one.
    open(() -> toList("ShopPayHistoryFragment"), ShopPayHistoryFragment.class);
    open(() -> toList("top.torrovio.integral.subfragment.IntegralDetailsFragment"), IntegralDetailsFragment.class);
    // The detail path with id 2 opens the goods page for item 2.
    ShopDetailsFragment goods = open(() -> ARouterNavigator.navigationTo(ARouterPath.Business.INTEGRAL_DETAIL_PAGE, 2), ShopDetailsFragment.class);
    await(() -> texts(goods.getView()).containsAll(Arrays.asList("商品详情", "保温杯", "500积分")));
    // With no fragment extra the home page opens.
    open(() -> ARouterNavigator.navigationTo(ARouterPath.Business.INTEGRAL_ACTIVITY), HomeFragment.class);
  }

  @Test
  public void categoryFiltersTheGoodsAndTapsOpenPages() {
    int points = points();
    HomeFragment home = open(() -> ARouterNavigator.navigationTo(ARouterPath.Business.INTEGRAL_ACTIVITY), HomeFragment.class);
    RecyclerView cates = home.mBinding.integralCateRecyclerview;
    // Waits for three categories, four goods and the balance shown matching the one read before
    // opening.
    await(() -> cates.getAdapter().getItemCount() == 3 && home.mBaseQuickAdapter.getData().size() == 4
        && home.mBinding.integralScore.getText().toString().equals(String.valueOf(points)));
    // Row 2 of the category list narrows the goods to that category's two items.
    row(cates, 2).performClick();
    await(() -> home.mBaseQuickAdapter.getData().size() == 2);
    List<String> names = new ArrayList<>();
    home.mBaseQuickAdapter.getData().forEach(d -> names.add(((HomeListEntity.Data) d).getName()));
    assertEquals(Arrays.asList("充电宝", "蓝牙耳机"), names);

    // Goods row 1 opens its detail page inside the same activity.
    row(home.mBinding.integralRecyclerView, 1).performClick();
    await(() -> top() instanceof ShopDetailsFragment);
    ShopDetailsFragment goods = (ShopDetailsFragment) top();
    await(() -> texts(goods.getView()).contains("蓝牙耳机"));
    // pop goes back to the home page, so its details button can be tapped.
    goods.pop();
    home.mBinding.integralDetails.performClick();
    await(() -> top() instanceof IntegralDetailsFragment);
  }

  /** The bona flavour shows the mall as a main-screen tab, whose goods open in a new activity. */
  @Test
  public void inTheBonaTabAGoodsTapOpensANewActivity() {
    // Set before MainActivity is built so the bona layout applies.
    NetWorkManager.getInstance().setFlavor("bona");
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("community_name", "滨江花园")).setup();
    MainModuleFragment tabs = main.get().findFragment(MainModuleFragment.class);
    HomeFragment mall = tabs.findChildFragment(HomeFragment.class);
    tabs.mBinding.mainmoduleNeighbor.performClick();
    await(() -> mall.mBaseQuickAdapter.getData().size() == 4);
    row(mall.mBinding.integralRecyclerView, 1).performClick();
    // In the tab a goods tap routes to INTEGRAL_ACTIVITY with id 2 instead of pushing a page.
    assertEquals(2, TestSupport.routedTo(ARouterPath.Business.INTEGRAL_ACTIVITY).getInt("id"));
    // This activity is not in mOpened, so it is torn down here.
    main.pause().stop().destroy();
  }

  @Test
  public void exchangeTakesPointsThatCoverThePrice() {
    int before = points();
    ShopDetailsFragment bag = open(() -> ARouterNavigator.navigationTo(ARouterPath.Business.INTEGRAL_DETAIL_PAGE, 1), ShopDetailsFragment.class);
    await(() -> bag.mBinding.integralUserPoints.getText().toString().equals("我的积分 " + before) && bag.mBinding.integralShopStock.length() > 0);
    // The stock text is 库存, a space, then the number; substring(3) skips those three characters.
    int stock = Integer.parseInt(bag.mBinding.integralShopStock.getText().toString().substring(3));
    bag.mBinding.integralExchange.performClick();
    // Item 1 costs 100, so a success lowers the balance by 100 and the stock by 1, e.g. 300 to 200
    // and stock n to n - 1.
    await(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast())
        && bag.mBinding.integralUserPoints.getText().toString().equals("我的积分 " + (before - 100))
        && bag.mBinding.integralShopStock.getText().toString().equals("库存 " + (stock - 1)));

    ShopDetailsFragment earphone = open(() -> ARouterNavigator.navigationTo(ARouterPath.Business.INTEGRAL_DETAIL_PAGE, 4), ShopDetailsFragment.class);
    await(() -> earphone.mBinding.integralShopPoints.length() > 0);
    // The balance left does not cover item 4, so exchange is refused with 积分不足.
    earphone.mBinding.integralExchange.performClick();
    await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
    // The refused exchange leaves the balance at before - 100.
    assertEquals(before - 100, points());
  }

  @Test
  public void historyAndDetailsListWhatHappened() {
    // Exchanges item 1 straight through the API, so the history has a newest entry whatever order
    // the tests run in.
    api().exchange(ParamsBuilder.builder().put("productId", 1).put("communityId", 1).buildBody()).blockingFirst();
    ShopPayHistoryFragment history = open(() -> toList("ShopPayHistoryFragment"), ShopPayHistoryFragment.class);
    await(() -> !history.mBaseQuickAdapter.getData().isEmpty());
    // Entry 0 is the newest, the exchange just made.
    ShopPayHistoryEntity.Data last = history.mBaseQuickAdapter.getData().get(0);
    assertEquals("环保购物袋", last.getName());
    assertEquals(100, last.getPoints());
    assertTrue(texts(row(history.mRecyclerView, 0)).containsAll(Arrays.asList("环保购物袋", "100积分")));

    IntegralDetailsFragment details = open(() -> toList("IntegralDetailsFragment"), IntegralDetailsFragment.class);
    // At least three rows, as earlier tests may have added more.
    await(() -> details.mBaseQuickAdapter.getData().size() >= 3);
    List<IntegralDetailsEntity.Data> rows = details.mBaseQuickAdapter.getData();
    // Newest first: the exchange heads the list and the oldest gain, 每日签到, ends it.
    assertEquals("兑换环保购物袋", rows.get(0).getTitle());
    assertEquals("每日签到", rows.get(rows.size() - 1).getTitle());
    assertTrue(texts(row(details.mRecyclerView, 0)).contains("-100"));
    // Gains are positive and exchanges negative, such as -100, so all rows add up to the current
    // balance.
    int sum = 0;
    for (IntegralDetailsEntity.Data d : rows) {
      sum += d.getPoints();
    }
    assertEquals(points(), sum);
  }
}
