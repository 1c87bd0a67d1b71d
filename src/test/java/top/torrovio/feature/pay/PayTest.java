package top.torrovio.feature.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.feature.search.SearchTest.row;
import static top.torrovio.feature.search.SearchTest.shownList;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.antai.propertyxy.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.feature.R;
import top.torrovio.feature.houses.HousesTest;
import top.torrovio.feature.pay.adapter.PayMethodAdapter;
import top.torrovio.feature.pay.api.PayApi;
import top.torrovio.feature.pay.subfragment.PayFragment;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.testing.TestSupport;

/**
 * The cashier for the seeded vouchers of server-data.json (…01 and …02 unpaid, …03 for refunds),
 * opened as stored value and the canteen open it. No payment provider answers here, so every
 * channel ends unpaid unless the test marks the voucher paid on the server, as a provider would.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  /** Logs in as HousesTest does (张三 of server-data.json). */
  @Before
  public void logIn() throws Exception {
    new HousesTest().logIn();
  }

  /** The cashier as the app opens it: ARouter's /pay/PayMainActivity with the voucher code. */
  private static ActivityController<PayMainActivity> cashier(String voucherCode) {
    ARouter.getInstance().build("/pay/PayMainActivity").withString("voucherCode", voucherCode).navigation();
    return Robolectric.buildActivity(PayMainActivity.class,
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
  }

  /** Runs the main looper, its clock going on by step each round, until the condition holds. */
  private static void until(int stepMillis, BooleanSupplier condition) {
    TestSupport.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
      return condition.getAsBoolean();
    });
  }

  /** Chooses the channel in row position and, a second later (a quicker tap is dropped), pays. */
  private static void pay(PayMainActivity activity, int position) {
    RecyclerView list = shownList(activity, R.id.method_recycler_view, 4);
    row(list, position).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    activity.findViewById(R.id.feature_pay).performClick();
  }

  /** The user back from the payment app: the cashier resumes and shows the result 3 s later. */
  private static void backFromPaymentApp(ActivityController<PayMainActivity> cashier) {
    cashier.pause().resume();
    until(200, () -> cashier.get().findViewById(R.id.propertypayment_pay_title) != null);
  }

  /** Asserts the not-paid result with its countdown, then leaves it for the cashier by exit. */
  private static void unpaidThenBackToCashier(PayMainActivity activity, int exit) {
    until(20, () -> activity.findViewById(R.id.propertypayment_pay_tip) != null
        && activity.findViewById(R.id.propertypayment_pay_tip).isShown());
    List<String> texts = TestSupport.texts(activity.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("支付未完成") && texts.contains("重新支付") && !texts.contains("查看订单"));
    assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("请在 1[45]:\\d\\d 内完成支付，超时订单将自动取消")));
    View page = ((Fragment) activity.getTopFragment()).getView();
    activity.onBackPressed();
    assertTrue(page.findViewById(exit).isShown());
    page.findViewById(exit).performClick();
    TestSupport.await(() -> activity.findViewById(R.id.propertypayment_pay_title) == null);
  }

  @Test
  public void cashierListsTheVoucherChannelsFirstChosen() {
    PayMainActivity activity = cashier("PAY20240511000001").get();
    RecyclerView list = shownList(activity, R.id.method_recycler_view, 4);
    List<String> texts = TestSupport.texts(activity.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.containsAll(List.of("收银台", "￥ 128.50", "2024年5月物业费", "支付宝", "确认支付")));
    PayMethodAdapter adapter = (PayMethodAdapter) list.getAdapter();
    row(list, 3).performClick();
    assertEquals(List.of(false, false, false, true), adapter.getData().stream().map(c -> c.isSelect()).toList());
    assertEquals("银联商务(支付宝)", adapter.getData().get(3).getPayName());
  }

  @Test
  public void everyChannelIsCalledAndEndsUnpaidWithTheCountdown() {
    ActivityController<PayMainActivity> cashier = cashier("PAY20240511000001");
    PayMainActivity activity = cashier.get();
    // Alipay: the served SDK's PayTask answers a status other than 9000.
    pay(activity, 0);
    unpaidThenBackToCashier(activity, R.id.propertypayment_pay_again);
    // WeChat app pay: the order is made, but WeChat is not installed here.
    pay(activity, 1);
    until(20, () -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
    // ChinaUMS: its plugin answers (not paid) and the result follows the user's return.
    pay(activity, 3);
    TestSupport.await(() -> ShadowLog.getLogsForTag("PayFragment").stream().anyMatch(l -> l.msg.startsWith("resultCode = 1000")));
    backFromPaymentApp(cashier);
    unpaidThenBackToCashier(activity, R.id.propertypayment_pay_again);
    // Mini-program pay opens WeChat without the pay API; the result follows the return.
    pay(activity, 2);
    backFromPaymentApp(cashier);
    unpaidThenBackToCashier(activity, R.id.toolbar_back);
    // WeChat's answer comes to WXPayEntryActivity, which hands it on as the cashier's broadcast.
    Application app = RuntimeEnvironment.getApplication();
    PayResp cancelled = new PayResp();
    cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
    Robolectric.setupActivity(WXPayEntryActivity.class).onResp(cancelled);
    List<Intent> sent = shadowOf(app).getBroadcastIntents();
    assertEquals(PayFragment.WX_PAY_ACTION, sent.get(sent.size() - 1).getAction());
    assertFalse(sent.get(sent.size() - 1).getBooleanExtra("payResult", true));
  }

  @Test
  public void voucherPaidMeanwhileShowsSuccessAndCheckSets12111() {
    ActivityController<PayMainActivity> cashier = cashier("PAY20240511000002");
    PayMainActivity activity = cashier.get();
    pay(activity, 3);
    TestSupport.await(() -> ShadowLog.getLogsForTag("PayFragment").stream().anyMatch(l -> l.msg.startsWith("resultCode")));
    TestSupport.server().markPaid("PAY20240511000002");
    backFromPaymentApp(cashier);
    until(20, () -> activity.findViewById(R.id.propertypayment_check_pay).isShown());
    List<String> texts = TestSupport.texts(activity.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.containsAll(List.of("支付成功", "查看订单", "返回首页")) && !texts.contains("重新支付"));
    activity.findViewById(R.id.propertypayment_check_pay).performClick();
    assertEquals(12111, shadowOf(activity).getResultCode());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void refundOnlyOfAPaidVoucherAndOnce() {
    PayApi api = NetWorkManager.getInstance().getApiService(PayApi.class);
    assertEquals("订单未支付，无法退款", api.refund("PAY20240511000003").blockingFirst().getMsg());
    TestSupport.server().markPaid("PAY20240511000003");
    ResponseBean<Boolean> refunded = api.refund("PAY20240511000003").blockingFirst();
    assertEquals(200, refunded.getCode());
    assertTrue(refunded.getData());
    assertEquals("订单已退款", api.refund("PAY20240511000003").blockingFirst().getMsg());
  }
}
