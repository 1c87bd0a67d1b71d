package top.torrovio.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.testing.TestSupport.await;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.feature.pay.api.PayApi;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.mall.subfragment.HomeFragment;
import top.torrovio.mall.subfragment.ShopBillFragment;
import top.torrovio.mall.subfragment.ShopDetailsFragment;
import top.torrovio.mall.subfragment.ShoppingCarFragment;
import top.torrovio.mall.subfragment.SpecificationDialogFragment;
import top.torrovio.testing.TestSupport;

/** The mall in 滨江花园: its products, a product's specs into the cart, the bill and its order. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  private MallMainActivity mActivity;

  /** Logs in as phone and opens the mall as the home page's service does. */
  private void open(String phone) {
    TestSupport.startApp();
    ServiceFactory.getInstance().getCommunityService().setCommunityNameAndId("滨江花园", 1);
    ServiceFactory.getInstance().getAccountService().setUserInfoEntity(NetWorkManager.getInstance().getApiService(LoginApi.class)
        .loginWithPassword(ParamsBuilder.builder().put("phoneNo", phone).put("password", "123456").buildBody())
        .blockingFirst().getData());
    ARouterNavigator.navigationTo(ARouterPath.Business.MALL_MODULE);
    mActivity = Robolectric.buildActivity(MallMainActivity.class,
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
  }

  /** The list of the top page once it shows count rows, laid out on a phone-sized screen. */
  private RecyclerView shown(int count) {
    RecyclerView list = ((androidx.fragment.app.Fragment) mActivity.getTopFragment()).getView().findViewById(R.id.recycle_view);
    await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    return list;
  }

  private static void tap(View view) {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Opens row of the list, a product's page, once its name shows. */
  private ShopDetailsFragment details(int row, String name) {
    tap(shown(10).getChildAt(row));
    await(() -> mActivity.getTopFragment() instanceof ShopDetailsFragment);
    ShopDetailsFragment details = (ShopDetailsFragment) mActivity.getTopFragment();
    await(() -> name.equals(details.mBinding.mallTextview.getText().toString()));
    return details;
  }

  /** Taps button on the product page and returns the spec dialog it opens. */
  private static View dialog(ShopDetailsFragment details, View button) {
    tap(button);
    SpecificationDialogFragment dialog = (SpecificationDialogFragment) details.getChildFragmentManager().findFragmentByTag("specification");
    return dialog.getView();
  }

  /** Taps the stepper's "+" times times and returns the count it shows. */
  private static String plus(View dialog, int times) {
    ViewGroup stepper = dialog.findViewById(R.id.specificationCountView);
    for (int i = 0; i < times; i++) {
      tap(stepper.getChildAt(2));
    }
    return TestSupport.texts(stepper).get(1);
  }

  /** Waits for the next toast to say text. */
  private static void toast(String text) {
    await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    ShadowToast.reset();
  }

  @Test
  public void listShowsTheProductsOnSalePageByPage() {
    open("13800138000");
    HomeFragment home = (HomeFragment) mActivity.getTopFragment();
    RecyclerView list = shown(10);
    assertEquals(List.of("东北五常大米", "已售:128", "49.90", "/袋", "￥59.90"), TestSupport.texts(list.getChildAt(0)));
    home.mBinding.smartLayout.autoLoadMore();
    // 11 products are on sale; the 12th is off the shelf.
    assertEquals("抽纸", TestSupport.texts(shown(11).getChildAt(10)).get(0));
  }

  @Test
  public void specAndCountChosenInTheDialogReachTheCartWithinStockAndLimit() {
    open("13800138000");
    ShopDetailsFragment details = details(0, "东北五常大米");
    assertEquals("库存:23", details.mBinding.mallTextview5.getText().toString());

    View dialog = dialog(details, details.mBinding.mallAddShoppingCar);
    ViewGroup specs = dialog.findViewById(R.id.mall_specificationflowlayout);
    // 5kg (stock 20) is chosen first: the limit of 5 bounds the count.
    assertEquals("5", plus(dialog, 6));
    // 10kg has a stock of 3, below the limit; 25kg is sold out and can't be chosen.
    tap(specs.getChildAt(1));
    assertEquals("3", plus(dialog, 4));
    tap(specs.getChildAt(2));
    assertEquals("库存:3", TestSupport.texts(dialog.findViewById(R.id.stock)).get(0));
    tap(dialog.findViewById(R.id.confirm));
    toast("已加入购物车");
    assertEquals("已选 : 10kg，x3", details.mBinding.mallSpecification.getText().toString());
    assertEquals("购物车2", details.mBinding.shoppingCar.getContentDescription());

    tap(details.mBinding.shoppingCar);
    await(() -> mActivity.getTopFragment() instanceof ShoppingCarFragment);
    RecyclerView cart = shown(2);
    assertEquals(List.of("东北五常大米", "10kg", "￥89.00", "/袋", "￥109.00", "-", "3", "+"), TestSupport.texts(cart.getChildAt(0)));
    // The off-shelf row shows no stepper.
    assertEquals(List.of("洗衣液", "标准装", "￥35.00", "/件"), TestSupport.texts(cart.getChildAt(1)));
    // The cart's stepper has no upper bound of its own: the server refuses a count above the stock.
    tap(((ViewGroup) cart.getChildAt(0).findViewById(R.id.count)).getChildAt(2));
    toast("库存不足");
    assertEquals("3", TestSupport.texts(shown(2).getChildAt(0).findViewById(R.id.count)).get(1));
  }

  @Test
  public void billTotalsTheSelectedRowsAndItsOrderOpensTheCashier() {
    open("13900139000");
    ShopDetailsFragment apples = details(1, "红富士苹果");
    View dialog = dialog(apples, apples.mBinding.mallAddShoppingCar);
    assertEquals("2", plus(dialog, 1));
    tap(dialog.findViewById(R.id.confirm));
    toast("已加入购物车");
    mActivity.onBackPressed();
    ShopDetailsFragment eggs = details(2, "土鸡蛋");
    tap(dialog(eggs, eggs.mBinding.mallAddShoppingCar).findViewById(R.id.confirm));
    toast("已加入购物车");

    tap(eggs.mBinding.shoppingCar);
    await(() -> mActivity.getTopFragment() instanceof ShoppingCarFragment);
    ShoppingCarFragment cart = (ShoppingCarFragment) mActivity.getTopFragment();
    shown(2);
    await(() -> cart.mBinding.total.getText().toString().equals("合计：￥50.60"));
    // The eggs (newest, first) are left out of the bill.
    tap(shown(2).getChildAt(0).findViewById(R.id.select));
    await(() -> cart.mBinding.total.getText().toString().equals("合计：￥25.60"));

    tap(cart.mBinding.confirm);
    await(() -> mActivity.getTopFragment() instanceof ShopBillFragment);
    ShopBillFragment bill = (ShopBillFragment) mActivity.getTopFragment();
    assertEquals(List.of("红富士苹果", "标准装", "￥12.80", "x2"), TestSupport.texts(shown(1).getChildAt(0)));
    assertEquals("合计：￥25.60", bill.mBinding.total.getText().toString());

    tap(bill.mBinding.confirm);
    ShadowActivity.IntentForResult pay = TestSupport.startedForResult(mActivity, "top.torrovio.feature.pay.PayMainActivity");
    assertEquals(12100, pay.requestCode);
    assertEquals("25.60", NetWorkManager.getInstance().getApiService(PayApi.class)
        .getCashierList(pay.intent.getStringExtra("voucherCode")).blockingFirst().getData().getTotalFee());

    // Back from the cashier, the cart keeps only the row left out of the order.
    shadowOf(mActivity).receiveResult(pay.intent, 12112, new Intent());
    await(() -> mActivity.getTopFragment() instanceof ShoppingCarFragment);
    assertEquals("土鸡蛋", TestSupport.texts(shown(1).getChildAt(0)).get(0));
    mActivity.onBackPressed();
    await(() -> "购物车1".equals(eggs.mBinding.shoppingCar.getContentDescription()));
  }
}
