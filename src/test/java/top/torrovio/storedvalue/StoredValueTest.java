/*
 * Robolectric tests of the stored-value module for a logged-in user, against the local test
 * server. setUp starts the app, logs in, navigates to the module and builds
 * StoredValueMainActivity from the intent that navigation started. Each page is a fragment the
 * activity puts on top. The helpers wait for a page's list to fill (shown), click with spacing
 * (tap), open a recharge page (recharge) and confirm it into the cashier (confirm). Payment is
 * simulated by marking the voucher paid on the server and returning a result to the activity.
 */
package top.torrovio.storedvalue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.testing.TestSupport.await;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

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

import java.time.Duration;

import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.storedvalue.subfragment.DetailsFragment;
import top.torrovio.storedvalue.subfragment.HomeFragment;
import top.torrovio.storedvalue.subfragment.PayResultFragment;
import top.torrovio.storedvalue.subfragment.RechargeFragment;
import top.torrovio.storedvalue.subfragment.RecordFragment;
import top.torrovio.testing.TestSupport;

/** Stored value: 张三's meters in 滨江花园, recharging one through the cashier, its details and records. */
@RunWith(RobolectricTestRunner.class)
public class StoredValueTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  /**
   * Built fresh in setUp for each test. The rule destroys it afterwards.
   */
  private StoredValueMainActivity mActivity;

  @Before
  public void setUp() {
    TestSupport.startApp();
    TestSupport.logIn();
    ARouterNavigator.navigationTo(ARouterPath.Business.STORED_VALUE_MODULE);
    // Takes the intent that navigationTo started, so the activity gets the same extras a real
    // navigation would give it.
    mActivity = Robolectric.buildActivity(StoredValueMainActivity.class,
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
  }

  /** The list of the top page once it shows count rows, laid out on a phone-sized screen. */
  private RecyclerView shown(int count) {
    // The recharge page keeps its list in the binding's moneyRecycler. Every other page is
    // expected to have a recycle_view.
    RecyclerView list = mActivity.getTopFragment() instanceof RechargeFragment
        ? ((RechargeFragment) mActivity.getTopFragment()).mBinding.moneyRecycler
        : ((androidx.fragment.app.Fragment) mActivity.getTopFragment()).getView().findViewById(R.id.recycle_view);
    // Waits for the server's answers, which arrive on background threads, until the adapter holds
    // exactly count rows.
    await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    // A RecyclerView creates its child views only during layout. Without this measure and layout
    // at 1080×1920, getChildAt would return null.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    return list;
  }

  private void tap(View view) {
    // Lets 1.1 s of looper time pass before the click, so clicks made one after another are spaced
    // apart for the double-tap guard. The idle afterwards runs what the click posted.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Opens the first meter's recharge page with its three amounts. */
  private RechargeFragment recharge() {
    // Two meters are listed. The first row's recharge button opens the recharge page, which lists
    // three amounts.
    tap(shown(2).getChildAt(0).findViewById(R.id.storedvalue_recharge));
    await(() -> mActivity.getTopFragment() instanceof RechargeFragment);
    shown(3);
    return (RechargeFragment) mActivity.getTopFragment();
  }

  /** Confirms and returns the cashier's start, with its voucher. */
  private ShadowActivity.IntentForResult confirm(RechargeFragment recharge) {
    tap(recharge.mBinding.confirm);
    // Waits for the cashier's start, passing over any other activity starts, and checks the
    // request code it was started with.
    ShadowActivity.IntentForResult pay = TestSupport.startedForResult(mActivity, "top.torrovio.feature.pay.PayMainActivity");
    assertEquals(12100, pay.requestCode);
    return pay;
  }

  @Test
  public void meterListShowsEachMeterWithItsBalanceAndCode() {
    RecyclerView list = shown(2);
    assertTrue(TestSupport.texts(list.getChildAt(0)).contains("DB2024001"));
    assertTrue(TestSupport.texts(list.getChildAt(1)).contains("8.00"));
    // The water meter can't be recharged: its button stays on the list.
    tap(list.getChildAt(1).findViewById(R.id.storedvalue_recharge));
    assertTrue(mActivity.getTopFragment() instanceof HomeFragment);
  }

  @Test
  public void fixedAndQuotedAmountsEachCreateAnOrderForTheCashier() {
    RechargeFragment recharge = recharge();
    assertEquals("￥50", recharge.mBinding.chargeMoney.getText().toString());
    String fixed = confirm(recharge).intent.getStringExtra("voucherCode");

    // The third amount is quoted by the server, so the price shown is awaited before confirming.
    // The two confirms must each give a different, non-empty voucher code.
    tap(shown(3).getChildAt(2));
    await(() -> recharge.mBinding.chargeMoney.getText().toString().equals("￥60.00"));
    String quoted = confirm(recharge).intent.getStringExtra("voucherCode");
    assertTrue(!quoted.isEmpty() && !quoted.equals(fixed));
  }

  @Test
  public void paidVoucherShowsTheResultAndTheNewBalance() {
    // The first meter's balance is read before the recharge, to compute the expected one.
    double before = Double.parseDouble(((android.widget.TextView) shown(2).getChildAt(0).findViewById(R.id.storedvalue_money)).getText().toString());
    ShadowActivity.IntentForResult pay = confirm(recharge());
    TestSupport.server().markPaid(pay.intent.getStringExtra("voucherCode"));
    // Returns to the activity the result it would get from the cashier, for the voucher the server
    // now knows as paid.
    shadowOf(mActivity).receiveResult(pay.intent, 12111, new Intent());
    await(() -> mActivity.getTopFragment() instanceof PayResultFragment);
    PayResultFragment result = (PayResultFragment) mActivity.getTopFragment();
    // Locale.ROOT always gives a dot as the decimal sign. For example, a balance of 8.00 before a
    // 50 recharge is expected as "58.00".
    String balance = String.format(java.util.Locale.ROOT, "%.2f", before + 50);
    assertEquals("剩余金额(元)：" + balance, result.mBinding.balance.getText().toString());

    // Back on the list, the row is awaited until it shows the new balance.
    mActivity.onBackPressed();
    await(() -> TestSupport.texts(shown(2).getChildAt(0)).contains(balance));
  }

  @Test
  public void detailsAndRecordsListTheMetersRows() {
    tap(shown(2).getChildAt(0).findViewById(R.id.storedvalue_detail));
    await(() -> mActivity.getTopFragment() instanceof DetailsFragment);
    // The third text of the first detail row holds the amount.
    assertEquals("-10.80", TestSupport.texts(shown(2).getChildAt(0)).get(2));
    mActivity.onBackPressed();
    tap(shown(2).getChildAt(0).findViewById(R.id.storedvalue_record));
    await(() -> mActivity.getTopFragment() instanceof RecordFragment);
    RecyclerView records = ((androidx.fragment.app.Fragment) mActivity.getTopFragment()).getView().findViewById(R.id.recycle_view);
    // Records arrive from the server. Their actual count is awaited before laying the list out, so
    // that row 0 exists.
    await(() -> records.getAdapter().getItemCount() > 0);
    assertEquals("在线充值", TestSupport.texts(shown(records.getAdapter().getItemCount()).getChildAt(0)).get(0));
  }
}
