/*
 * Checks the rental-and-sales centre. Each test first routes through ARouterNavigator, then builds
 * RentalAndSalesCenterMainActivity from the intent that TestSupport.intentFor gives for the module
 * path. On the rental tab, the first house's details enable a contact button that starts a dial
 * intent, and routing to the detail page with id 1 opens that house directly. The list helpers row
 * and shownList come from SearchTest.
 */
package top.torrovio.rentalandsalescenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.feature.search.SearchTest.row;
import static top.torrovio.feature.search.SearchTest.shownList;
import static top.torrovio.testing.TestSupport.await;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.rentalandsalescenter.subfragment.HouseDetailsFragment;
import top.torrovio.testing.TestSupport;

/**
 * The houses on sale and to rent in 滨江花园 (server-data.json).
 */
@RunWith(RobolectricTestRunner.class)
public class RentalAndSalesTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  @Before
  public void logIn() {
    // Starts the app and logs in before each test, so the pages load data for the logged-in user.
    TestSupport.startApp();
    TestSupport.logIn();
  }

  private static RentalAndSalesCenterMainActivity opened() {
    // Always uses the module path's intent; what the activity shows depends on the
    // ARouterNavigator call that each test makes first.
    return Robolectric.buildActivity(RentalAndSalesCenterMainActivity.class, TestSupport.intentFor(
        RentalAndSalesCenterMainActivity.class, ARouterPath.Business.RENTAL_AND_SALES_CENTER_MODULE)).setup().get();
  }

  private static String text(View page, int id) {
    // Reads the text of the TextView with that id under page.
    return ((TextView) page.findViewById(id)).getText().toString();
  }

  @Test
  public void rentalHouseOpensItsDetailsWhoseButtonDialsTheContact() {
    ARouterNavigator.navigationTo(ARouterPath.Business.RENTAL_AND_SALES_CENTER_MODULE);
    RentalAndSalesCenterMainActivity activity = opened();
    activity.findViewById(R.id.rental).performClick();
    // Switches to the rental tab and takes its list through shownList before reading the first
    // row's price.
    RecyclerView list = shownList(activity, R.id.recycler_view, 1);
    assertEquals("2800元/月", text(row(list, 0), R.id.price));
    row(list, 0).performClick();
    View details = activity.findFragment(HouseDetailsFragment.class).getView();
    // The contact button turns enabled once the details have loaded, so the content is read only
    // after that.
    await(() -> details.findViewById(R.id.contact).isEnabled());
    assertTrue(text(details, R.id.content).startsWith("户型：1室1厅\n面积：45㎡"));
    details.findViewById(R.id.contact).performClick();
    // Expects an ACTION_DIAL intent with a tel: URI carrying the listed contact number.
    Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:13700137001", dial.getDataString());
  }

  @Test
  public void linkWithAnIdOpensThatHouse() {
    ARouterNavigator.navigationTo(ARouterPath.Business.RENTAL_AND_SALES_DETAIL_PAGE, 1);
    RentalAndSalesCenterMainActivity activity = opened();
    // Waits until the price view has text, which means the house from the link has loaded.
    await(() -> ((TextView) activity.findViewById(R.id.price)).length() > 0);
    assertEquals("滨江花园 精装三房 南北通透", text(activity.getWindow().getDecorView(), R.id.title));
    assertEquals("320万", text(activity.getWindow().getDecorView(), R.id.price));
  }
}
