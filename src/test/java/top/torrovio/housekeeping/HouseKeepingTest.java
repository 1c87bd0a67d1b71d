/*
 * Walks the housekeeping flow through the real activity: open the second service in the list, try
 * to submit with no address, pick a house in the child chooser, enter a time, submit, then send
 * the activity a new intent and land on the new order and cancel it. Each step waits with await,
 * because data arrives after the click that asks for it. A second test checks that recreating the
 * activity leaves one restored fragment. Every test starts the app and logs in first.
 */
package top.torrovio.housekeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static top.torrovio.feature.search.SearchTest.row;
import static top.torrovio.feature.search.SearchTest.shownList;
import static top.torrovio.testing.TestSupport.await;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.housekeeping.subfragment.OrderDetailPage;
import top.torrovio.housekeeping.subfragment.ServiceDetailPage;
import top.torrovio.testing.TestSupport;

/**
 * The housekeeping services of 滨江花园 (server-data.json), ordered by 张三 for one of his houses.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseKeepingTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  private static final String PATH = ARouterPath.Business.HOUSE_KEEPING_ACTIVITY;

  @Before
  public void logIn() {
    TestSupport.startApp();
    TestSupport.logIn();
  }

  private static String text(View page, int id) {
    return ((TextView) page.findViewById(id)).getText().toString();
  }

  @Test
  public void orderedServiceOpensAsAnOrderThatCanBeCancelled() {
    ARouterNavigator.navigationTo(PATH);
    ActivityController<HouseKeepingMainActivity> controller =
        Robolectric.buildActivity(HouseKeepingMainActivity.class, TestSupport.intentFor(HouseKeepingMainActivity.class, PATH)).setup();
    HouseKeepingMainActivity activity = controller.get();
    // Row 1 of the three-row list is the second service; tapping it opens its detail page.
    row(shownList(activity, R.id.recycler_view, 3), 1).performClick();
    ServiceDetailPage detail = activity.findFragment(ServiceDetailPage.class);
    await(() -> "家电清洗　150元/台".equals(text(detail.getView(), R.id.name)));
    detail.getView().findViewById(R.id.submit).performClick();
    // Submitting before an address is chosen is refused with a toast naming the missing field.
    await(() -> "请选择服务地址".equals(ShadowToast.getTextOfLatestToast()));

    // 张三 lives in two houses here: the chooser opens with the first one chosen.
    detail.getView().findViewById(R.id.house).performClick();
    // The chooser is a child fragment of the detail page, so the test waits until it exists and
    // has a view before clicking in it.
    await(() -> !detail.getChildFragmentManager().getFragments().isEmpty()
        && detail.getChildFragmentManager().getFragments().get(0).getView() != null);
    Fragment chooser = detail.getChildFragmentManager().getFragments().get(0);
    // Confirming without changing the choice keeps the first of the two houses.
    chooser.getView().findViewById(top.torrovio.feature.R.id.button_confirm).performClick();
    await(() -> "1幢1单元101室".equals(text(detail.getView(), R.id.house)));
    ((EditText) detail.getView().findViewById(R.id.time)).setText("12月20日上午");
    detail.getView().findViewById(R.id.submit).performClick();
    await(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));

    // A new intent with the same path is handled by the same activity; the wait covers both the
    // page type and the status text, which loads later.
    controller.newIntent(TestSupport.intentFor(HouseKeepingMainActivity.class, PATH));
    await(() -> activity.getTopFragment() instanceof OrderDetailPage
        && text(((Fragment) activity.getTopFragment()).getView(), R.id.content).contains("订单状态：待服务"));
    View order = ((Fragment) activity.getTopFragment()).getView();
    assertTrue(text(order, R.id.content).contains("服务地址：1幢1单元101室"));
    order.findViewById(R.id.cancel).performClick();
    await(() -> text(order, R.id.content).contains("订单状态：已取消"));
    // After cancelling, the cancel button is hidden.
    assertEquals(View.GONE, order.findViewById(R.id.cancel).getVisibility());
  }

  /** Turned, the activity keeps the one detail page it restores. */
  @Test
  public void recreatedDetailPageStaysOne() {
    // Routes to the detail page with id 1; recreate() then destroys and rebuilds the activity as
    // on a turn, and exactly one fragment must remain in its manager.
    ARouterNavigator.navigationTo(ARouterPath.Business.HOUSE_KEEPING_DETAIL, 1);
    ActivityController<HouseKeepingMainActivity> controller = Robolectric.buildActivity(HouseKeepingMainActivity.class,
        TestSupport.intentFor(HouseKeepingMainActivity.class, PATH)).setup().recreate();
    assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
  }
}
