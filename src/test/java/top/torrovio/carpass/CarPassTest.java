/*
 * Tests the car pass module under Robolectric: the apply form, the history list and a pass's
 * detail page, each checked against the server's answers. Each test logs in and opens
 * CarPassMainActivity through ARouter with a `fragment` name and an `id`. A null name starts on
 * the apply form; the history and detail fragment names start on those pages. The helpers tap past
 * the double-tap guard and lay the history list out so its rows exist.
 */
package top.torrovio.carpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.testing.TestSupport.await;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;

import top.torrovio.carpass.subfragment.CarPassDetailFragment;
import top.torrovio.carpass.subfragment.CarPassHistoryListFragment;
import top.torrovio.testing.TestSupport;

/** Car passes: the apply form, the history and a pass's detail, as 张三 in 滨江花园. */
@RunWith(RobolectricTestRunner.class)
public class CarPassTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  @Before
  public void setUp() {
    TestSupport.startApp();
    TestSupport.logIn();
  }

  /** The car pass activity as the home grid or a push opens it. */
  private static CarPassMainActivity open(String fragment, int id) {
    // Navigation only records the intent; the next line builds and sets up the activity from it.
    ARouter.getInstance().build("/carpass/CarPassMainActivity").withString("fragment", fragment).withInt("id", id).navigation();
    return Robolectric.buildActivity(CarPassMainActivity.class,
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
  }

  /** A tap after the one-second double-tap guard. */
  private static void tap(View view) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static RecyclerView shownList(CarPassHistoryListFragment history) {
    RecyclerView list = history.mBinding.recycleView;
    // Waits for at least one row, since the history loads asynchronously.
    await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    // Measuring and layout create the row views that `getChildAt` and view-holder lookups need.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    return list;
  }

  @Test
  public void formRefusesAMissingFieldAndCommitsACompleteOneIntoTheHistory() {
    CarPassMainActivity activity = open(null, 0);
    CarPassHomeFragment form = activity.findFragment(CarPassHomeFragment.class);
    // 张三 has two houses here: the chooser opens with the first one picked.
    await(() -> !form.getChildFragmentManager().getFragments().isEmpty());
    // The form's first child fragment is the house chooser dialog.
    DialogFragment houses = (DialogFragment) form.getChildFragmentManager().getFragments().get(0);
    houses.getView().findViewById(top.torrovio.feature.R.id.button_confirm).performClick();
    // The first field checked is the pass time.
    tap(form.mBinding.commit);
    assertEquals("请选择放行时间", ShadowToast.getTextOfLatestToast());

    tap(form.mBinding.passTime);
    ((DefaultPickerDialog) ShadowDialog.getLatestDialog()).getBtnConfirm().performClick();
    // With time and plate filled in, the still-empty items list is the next field refused.
    form.mBinding.etContent.setText("浙A88888");
    tap(form.mBinding.commit);
    assertEquals("请填写携带物品清单", ShadowToast.getTextOfLatestToast());

    form.mBinding.itemsList.getEditText().setText("冰箱一台");
    tap(form.mBinding.commit);
    // A complete form commits, then navigates to the history, where the new pass is the first row
    // and is still pending review.
    await(() -> activity.getTopFragment() instanceof CarPassHistoryListFragment);
    RecyclerView list = shownList((CarPassHistoryListFragment) activity.getTopFragment());
    assertTrue(TestSupport.texts(list.getChildAt(0)).contains("浙A88888"));
    assertTrue(TestSupport.texts(list.getChildAt(0)).contains("待审核"));
  }

  @Test
  public void historyRowOpensThePassDetail() {
    CarPassMainActivity activity = open("CarPassHistoryListFragment", 0);
    RecyclerView list = shownList(activity.findFragment(CarPassHistoryListFragment.class));
    int last = list.getAdapter().getItemCount() - 1;
    // Rows beyond the screen have no view holder until the list scrolls to them and is laid out
    // again.
    list.scrollToPosition(last);
    list.layout(0, 0, 1080, 1920);
    tap(list.findViewHolderForAdapterPosition(last).itemView);
    await(() -> activity.getTopFragment() instanceof CarPassDetailFragment);
    CarPassDetailFragment detail = (CarPassDetailFragment) activity.getTopFragment();
    // The detail loads asynchronously; the test waits for the plate text before reading it.
    await(() -> detail.mBinding.carNumber.length() > 0);
    assertEquals("放行车牌：浙A12345", detail.mBinding.carNumber.getText().toString());
  }

  @Test
  public void rejectedPassShowsItsColourReasonAndPhotos() {
    // Opens the detail page for pass id 1, a rejected pass.
    CarPassMainActivity activity = open("CarPassDetailFragment", 1);
    CarPassDetailFragment detail = activity.findFragment(CarPassDetailFragment.class);
    await(() -> detail.mBinding.state.length() > 0);
    assertEquals("未通过", detail.mBinding.state.getText().toString());
    // Colour compared as the exact ARGB integer the view holds.
    assertEquals(0xFFFF5A47, detail.mBinding.state.getCurrentTextColor());
    assertEquals(View.VISIBLE, detail.mBinding.bottomGroup.getVisibility());
    assertEquals("物品与照片不符", detail.mBinding.notPassReasonContent.getText().toString());
    assertEquals(View.VISIBLE, detail.mBinding.notPassImgList.getVisibility());
    // Remarks are hidden for this pass.
    assertEquals(View.GONE, detail.mBinding.remark.getVisibility());
  }
}
