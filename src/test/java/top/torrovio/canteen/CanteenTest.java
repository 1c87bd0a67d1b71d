/*
 * Drives the canteen module end to end under Robolectric. Each test logs in, empties the
 * server-side cart through CanteenApi, then opens CanteenMainActivity through ARouter and taps
 * through its pages, checking both the views and the server's data. `mApi` serves both setup and
 * assertions, and every `open` call replaces `mActivity`. `tab` always opens a fresh home before
 * switching tabs. Orders are created straight through the API so a test reaches a given order
 * status quickly; only the bill test creates one through the UI.
 */
package top.torrovio.canteen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.testing.TestSupport.await;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import top.torrovio.canteen.api.CanteenApi;
import top.torrovio.canteen.entity.OrderEntity;
import top.torrovio.canteen.entity.ShoppingCarEntity;
import top.torrovio.canteen.subfragment.HomeFragment;
import top.torrovio.canteen.subfragment.OrderDetailsFragment;
import top.torrovio.canteen.subfragment.OrderFragment;
import top.torrovio.canteen.subfragment.ShopBillFragment;
import top.torrovio.canteen.subfragment.ShopDetailsFragment;
import top.torrovio.canteen.subfragment.ShoppingCarFragment;
import top.torrovio.feature.pay.api.PayApi;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.testing.TestSupport;

/** Canteen: 张三 orders in 滨江花园's canteen: menu, product detail, cart, bill and cashier, my orders. */
@RunWith(RobolectricTestRunner.class)
public class CanteenTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  /**
   * Replaced by each `open` call; tests read the page shown on top from it.
   */
  private CanteenMainActivity mActivity;
  private CanteenApi mApi;

  @Before
  public void setUp() {
    TestSupport.startApp();
    TestSupport.logIn();
    // Same service the app's pages use, so rows added or deleted here are the ones those pages
    // load.
    mApi = NetWorkManager.getInstance().getApiService(CanteenApi.class);
    // The stand-in outlives a test: start from an empty cart.
    for (ShoppingCarEntity row : cart()) {
      // `blockingFirst` waits for each delete, so no test starts with a row still being removed.
      mApi.delShoppingCar(row.getId()).blockingFirst();
    }
  }

  private List<ShoppingCarEntity> cart() {
    // Answers only page 1 of community 1's cart, blocking until the response arrives.
    return mApi.getShoppingCar(ParamsBuilder.builder().put("page", 1).put("communityId", 1).buildBody())
        .blockingFirst().getData().getRecords();
  }

  /** Puts num portions of a specification into the cart, as the detail page does. */
  private void addToCart(int productId, int specId, int num) {
    mApi.addShoppingCar(ParamsBuilder.builder().put("productId", productId).put("specId", specId).put("num", num)
        .put("communityId", 1).buildBody()).blockingFirst();
  }

  /** Creates an order of the cart's selected rows and answers its voucher. */
  private String order(int productId, int specId) {
    addToCart(productId, specId, 1);
    // Paying with type 1 turns the cart's selected rows into an order. The voucher it answers is
    // later used to find that order in lists, to mark it paid and to match the cashier intent.
    return mApi.pay(ParamsBuilder.builder().put("communityId", 1).put("type", 1).buildBody()).blockingFirst().getData().getVoucherCode();
  }

  private void open(String path) {
    // Only the detail route gets the extra argument 1; every other path is navigated to with none.
    if (ARouterPath.Business.CANTEEN_DETAIL.equals(path)) {
      ARouterNavigator.navigationTo(path, 1);
    } else {
      ARouterNavigator.navigationTo(path);
    }
    // Navigation here only records a started intent; the activity is built from that intent and
    // taken through `setup` (create, start, resume).
    mActivity = Robolectric.buildActivity(CanteenMainActivity.class,
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
  }

  /** Opens the canteen home on the tab at index and answers that tab's page. */
  private <F extends Fragment> F tab(int index, Class<F> page) {
    open(ARouterPath.Business.CANTEEN_MODULE);
    HomeFragment home = (HomeFragment) mActivity.getTopFragment();
    // The binding's views are read only after the home's view exists.
    await(() -> home.getView() != null);
    tap(home.mBinding.bottomNavigation.getChildAt(index));
    // Assumes the home's child fragments are held in the same order as the bottom navigation's
    // children.
    return page.cast(home.getChildFragmentManager().getFragments().get(index));
  }

  /** The page's list once it shows count rows, laid out on a phone-sized screen. */
  private RecyclerView shown(RecyclerView list, int count) {
    // Waits for exactly `count` items, so a list still holding the previous load's rows does not
    // pass.
    await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    // Measuring and laying out at 1080 by 1920 creates the row views, without which `getChildAt`
    // would find no rows.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    return list;
  }

  private RecyclerView shown(Fragment page, int id, int count) {
    return shown((RecyclerView) page.getView().findViewById(id), count);
  }

  private void tap(View view) {
    // 1100 ms is past the one-second double-tap guard, so the click is not dropped as a repeat.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    view.performClick();
    // Runs what the click posted, such as fragment transactions and list updates.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void confirmDialog() {
    // `dialog_right` is the right-hand button of the latest dialog; the tests use it to accept.
    tap(ShadowDialog.getLatestDialog().findViewById(top.torrovio.foundation.R.id.dialog_right));
  }

  private String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  @Test
  public void menuTypeListsItsProducts() {
    Fragment index = tab(0, Fragment.class);
    // The first menu type lists two products; the menu has three types.
    RecyclerView products = shown(index, R.id.service_list, 2);
    assertEquals("红烧肉套餐", text(products.getChildAt(0), R.id.canteen_shop_name));
    tap(shown(index, R.id.menu_list, 3).getChildAt(2));
    // The product list reloads asynchronously after the menu tap, so the test waits for the new
    // single row's name, not just its count.
    await(() -> text(shown(index, R.id.service_list, 1).getChildAt(0), R.id.canteen_shop_name).equals("现磨豆浆"));
    tap(shown(index, R.id.service_list, 1).getChildAt(0));
    assertTrue(mActivity.getTopFragment() instanceof ShopDetailsFragment);
  }

  @Test
  public void chosenSpecificationGoesIntoTheCart() {
    open(ARouterPath.Business.CANTEEN_DETAIL);
    ShopDetailsFragment details = (ShopDetailsFragment) mActivity.getTopFragment();
    RadioGroup specs = details.mBinding.canteenDetailsSpecs;
    await(() -> specs.getChildCount() == 2);
    // With no specification chosen, adding only shows a toast and leaves the server cart empty.
    tap(details.mBinding.canteenDetailsAdd);
    assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
    assertTrue(cart().isEmpty());

    tap(specs.getChildAt(1));
    tap(details.mBinding.canteenDetailsAdd);
    await(() -> cart().size() == 1);
    tap(details.mBinding.canteenDetailsAdd);
    // A second add of the same specification raises the existing row's `num` to 2 rather than
    // adding a second row.
    await(() -> cart().get(0).getNum() == 2);
    assertEquals("大份", cart().get(0).getSpecName());
    assertEquals("18.00", cart().get(0).getPrice());
  }

  @Test
  public void cartChangesQuantityDeletesAndSelectsAll() {
    addToCart(1, 101, 1);
    addToCart(4, 402, 2);
    ShoppingCarFragment car = tab(1, ShoppingCarFragment.class);
    RecyclerView rows = shown(car.mBinding.recycleView, 2);
    // 22.00 is both rows together. A plus on the first row raises the total by 15.00 to 37.00, so
    // that row's unit price is 15.00 and the second row contributes 7.00. Unticking the second row
    // leaves 2 × 15.00 = 30.00.
    assertEquals("合计：￥22.00", car.mBinding.canteenCarTotal.getText().toString());

    tap(rows.getChildAt(0).findViewById(R.id.canteen_car_plus));
    await(() -> car.mBinding.canteenCarTotal.getText().toString().equals("合计：￥37.00"));
    tap(shown(car.mBinding.recycleView, 2).getChildAt(1).findViewById(R.id.canteen_car_select));
    await(() -> car.mBinding.canteenCarTotal.getText().toString().equals("合计：￥30.00"));
    // Unticking any row also clears the select-all box.
    assertTrue(!car.mBinding.canteenCarAll.isChecked());

    tap(car.mBinding.canteenCarAll);
    await(() -> car.mBinding.canteenCarTotal.getText().toString().equals("合计：￥37.00"));
    assertTrue(car.mBinding.canteenCarAll.isChecked());
    tap(car.mBinding.canteenCarAll);
    await(() -> car.mBinding.canteenCarTotal.getText().toString().equals("合计：￥0.00"));
    // With every row unticked, settling only shows a toast.
    tap(car.mBinding.canteenCarSettle);
    assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

    tap(shown(car.mBinding.recycleView, 2).getChildAt(0).findViewById(R.id.canteen_car_delete));
    // The list drops to one row, and the server keeps the row that was not deleted.
    shown(car.mBinding.recycleView, 1);
    assertEquals("现磨豆浆", cart().get(0).getProductName());
  }

  @Test
  public void billCreatesTheOrderAndOpensTheCashier() {
    addToCart(3, 301, 2);
    ShoppingCarFragment car = tab(1, ShoppingCarFragment.class);
    shown(car.mBinding.recycleView, 1);
    tap(car.mBinding.canteenCarSettle);
    ShopBillFragment bill = (ShopBillFragment) mActivity.getTopFragment();
    // Two portions for 32.00, so 16.00 each.
    await(() -> bill.mBinding.canteenBillTotal.getText().toString().equals("合计：￥32.00"));
    tap(bill.mBinding.canteenBillSubmit);

    ShadowActivity.IntentForResult pay = TestSupport.startedForResult(mActivity, "top.torrovio.feature.pay.PayMainActivity");
    // Request code asserted exactly as the canteen passes it to the cashier.
    assertEquals(12100, pay.requestCode);
    // Creating the order from the bill removes its rows from the cart.
    assertTrue(cart().isEmpty());

    // Marked paid before the result arrives, so the details page loads the paid status.
    TestSupport.server().markPaid(pay.intent.getStringExtra("voucherCode"));
    // Result code 12111 makes the canteen open the order's details page.
    shadowOf(mActivity).receiveResult(pay.intent, 12111, new Intent());
    OrderDetailsFragment details = (OrderDetailsFragment) mActivity.getTopFragment();
    await(() -> details.mBinding.canteenDetailInfo.getText().toString().contains("订单状态：待收货"));
    assertEquals("合计：￥32.00", details.mBinding.canteenDetailTotal.getText().toString());
  }

  /** Shows the order tab at index and waits for its newest order to be the voucher's, in the status. */
  private View newest(OrderFragment orders, int tab, String voucher, int status) {
    // The first tab's own load lands first, so that it can't replace the chosen tab's rows afterwards.
    await(() -> !orders.mBaseQuickAdapter.getData().isEmpty());
    // `tab` is a child index of the status tab strip.
    tap(orders.mBinding.pagerSlidingTabStrip.getChildAt(tab));
    await(() -> {
      List<OrderEntity> data = orders.mBaseQuickAdapter.getData();
      // The newest order comes first, and every row must carry the tab's status, so rows from a
      // previously shown tab fail the check.
      return !data.isEmpty() && voucher.equals(data.get(0).getVoucherCode()) && data.stream().allMatch(o -> o.getStatus() == status);
    });
    // Lays the list out at its full size so row 0 has a view to tap.
    return shown(orders.mBinding.recycleView, orders.mBaseQuickAdapter.getData().size()).getChildAt(0);
  }

  /** Waits for the reload that an order's action starts: the order has left the tab it was in. */
  private static void reloadedWithout(OrderFragment orders, String voucher) {
    await(() -> orders.mBaseQuickAdapter.getData().stream().noneMatch(o -> voucher.equals(o.getVoucherCode())));
  }

  @Test
  public void myOrdersFilterByStatusAndTheirActionsChangeIt() {
    // The unpaid order stays in status 10 (tab 1); the paid one moves to status 20 (tab 2).
    String unpaid = order(2, 201);
    String paid = order(1, 101);
    TestSupport.server().markPaid(paid);
    OrderFragment orders = tab(2, OrderFragment.class);

    tap(newest(orders, 1, unpaid, 10).findViewById(R.id.cancel));
    confirmDialog();
    reloadedWithout(orders, unpaid);
    // Orders in status 30 are fetched straight from the API, newest first, to check the cancelled
    // one.
    OrderEntity cancelled = mApi.getOrderList(ParamsBuilder.builder().put("page", 1).put("communityId", 1).put("status", 30).buildBody())
        .blockingFirst().getData().getRecords().get(0);
    assertEquals(unpaid, cancelled.getVoucherCode());
    assertEquals("已取消", cancelled.getStatusName());
    // Once cancelled, the voucher's cashier request answers a closed-order message.
    assertEquals("订单已关闭", NetWorkManager.getInstance().getApiService(PayApi.class).getCashierList(unpaid).blockingFirst().getMsg());

    // Refunding a paid order moves it out of tab 2 and into tab 4 with status 50.
    tap(newest(orders, 2, paid, 20).findViewById(R.id.refund));
    confirmDialog();
    reloadedWithout(orders, paid);
    newest(orders, 4, paid, 50);

    String received = order(4, 401);
    TestSupport.server().markPaid(received);
    // Confirming receipt moves an order from status 20 to status 40, shown in tab 3.
    tap(newest(orders, 2, received, 20).findViewById(R.id.confirm));
    confirmDialog();
    reloadedWithout(orders, received);
    assertEquals("已完成", text(newest(orders, 3, received, 40), R.id.canteen_order_status));
  }

  @Test
  public void payingFromMyOrdersOpensThePaidOrder() {
    String voucher = order(2, 201);
    OrderFragment orders = tab(2, OrderFragment.class);
    tap(newest(orders, 1, voucher, 10).findViewById(R.id.pay));
    ShadowActivity.IntentForResult pay = TestSupport.startedForResult(mActivity, "top.torrovio.feature.pay.PayMainActivity");
    assertEquals(voucher, pay.intent.getStringExtra("voucherCode"));

    TestSupport.server().markPaid(voucher);
    // The cashier's result reaches the activity's top page, the home, which hands it to my orders.
    shadowOf(mActivity).receiveResult(pay.intent, 12111, new Intent());
    HomeFragment home = (HomeFragment) mActivity.getTopFragment();
    OrderDetailsFragment details = home.findChildFragment(OrderDetailsFragment.class);
    await(() -> details.mBinding.canteenDetailInfo.getText().toString().contains("订单状态：待收货"));
    // Back leaves the details page and shows the orders tab again without finishing the activity.
    tap(details.getView().findViewById(R.id.toolbar_back));
    assertTrue(!orders.isHidden() && !details.isAdded() && !mActivity.isFinishing());
  }

  @Test
  public void unpaidOrdersCountdownRuns() {
    order(2, 201);
    OrderFragment orders = tab(2, OrderFragment.class);
    await(() -> !orders.mBaseQuickAdapter.getData().isEmpty());
    OrderEntity first = orders.mBaseQuickAdapter.getData().get(0);
    assertEquals(10, first.getStatus());
    View row = shown(orders.mBinding.recycleView, orders.mBaseQuickAdapter.getData().size()).getChildAt(0);
    String before = text(row, R.id.canteen_order_countdown);
    // A fresh unpaid order shows 14 or 15 minutes left in mm:ss form.
    assertTrue(before, before.matches("剩余支付时间 1[45]:\\d\\d"));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    String after = text(row, R.id.canteen_order_countdown);
    // The text keeps a fixed width, so a string comparison orders the times; e.g. "14:58" sorts
    // before "15:00".
    assertTrue(before + " > " + after, after.compareTo(before) < 0);

    // Fifteen more minutes runs past the deadline: the row shows the timeout text and hides its
    // pay button.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
    assertEquals("支付超时，订单已取消", text(row, R.id.canteen_order_countdown));
    assertEquals(View.GONE, row.findViewById(R.id.pay).getVisibility());
  }
}
