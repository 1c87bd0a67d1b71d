/*
 * Walks through repair reports. A new report is checked field by field before it is sent: type
 * first, then house. Routing to the same path again then opens it as the caller's pending report,
 * with no rate button. A finished report opened from a detail link is rated once, after which its
 * status reads rated and the button is hidden. Page text is read from the content TextView of the
 * activity's top fragment.
 */
package top.torrovio.reportrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static top.torrovio.testing.TestSupport.await;

import android.view.View;
import android.view.ViewGroup;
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
import top.torrovio.reportrepair.subfragment.EvaluationPage2;
import top.torrovio.reportrepair.subfragment.MyRepairDetailPage;
import top.torrovio.testing.TestSupport;

/**
 * Repair reports of 张三 in 滨江花园 (server-data.json): report 1, a leaking tap, is done.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportRepairTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  /**
   * One path serves both the ARouterNavigator call and the intent that opened() builds.
   */
  private static final String PATH = ARouterPath.Business.REPAIR_COMPLAINTS_ACTIVITY;

  @Before
  public void logIn() {
    TestSupport.startApp();
    TestSupport.logIn();
  }

  private static ActivityController<ReportRepairActivity> opened() {
    // Returns the controller rather than the activity, so a test can later deliver a new intent to
    // the same activity.
    return Robolectric.buildActivity(ReportRepairActivity.class, TestSupport.intentFor(ReportRepairActivity.class, PATH)).setup();
  }

  private static String content(ReportRepairActivity activity) {
    // Reads the content TextView of whichever fragment is on top; this fails if the top fragment
    // has no view yet.
    return ((TextView) ((Fragment) activity.getTopFragment()).getView().findViewById(R.id.content)).getText().toString();
  }

  @Test
  public void sentReportOpensAsMineWaiting() {
    ARouterNavigator.navigationTo(PATH);
    ActivityController<ReportRepairActivity> controller = opened();
    ReportRepairActivity activity = controller.get();
    ViewGroup types = activity.findViewById(R.id.types);
    // Five repair types are loaded as child views before any is picked.
    await(() -> types.getChildCount() == 5);
    ((EditText) activity.findViewById(R.id.content)).setText("楼道灯不亮");
    activity.findViewById(R.id.submit).performClick();
    // With a description typed but no type picked, submit only shows the type toast.
    await(() -> "请选择报修类型".equals(ShadowToast.getTextOfLatestToast()));
    // Picks the third type, whose name appears later in the report details.
    types.getChildAt(2).performClick();
    activity.findViewById(R.id.submit).performClick();
    // With a type picked, the next missing field is the house.
    await(() -> "请选择房屋".equals(ShadowToast.getTextOfLatestToast()));

    Fragment page = (Fragment) activity.getTopFragment();
    activity.findViewById(R.id.house).performClick();
    // The house picker is a child fragment of the current page. The test waits until it exists and
    // has a view, then confirms it without changing the selection.
    await(() -> !page.getChildFragmentManager().getFragments().isEmpty()
        && page.getChildFragmentManager().getFragments().get(0).getView() != null);
    page.getChildFragmentManager().getFragments().get(0).getView().findViewById(top.torrovio.feature.R.id.button_confirm).performClick();
    activity.findViewById(R.id.submit).performClick();
    await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

    // Delivers a new intent for the same path to the running activity, which then shows the
    // submitted report's details page.
    controller.newIntent(TestSupport.intentFor(ReportRepairActivity.class, PATH));
    await(() -> activity.getTopFragment() instanceof MyRepairDetailPage && content(activity).contains("状态：待处理"));
    assertTrue(content(activity).startsWith("报修类型：公共设施\n房屋：1幢1单元101室\n问题描述：楼道灯不亮"));
    // A pending report offers no rate button.
    assertEquals(View.GONE, activity.findViewById(R.id.evaluate).getVisibility());
  }

  @Test
  public void finishedReportFromALinkIsRatedOnce() {
    ARouterNavigator.navigationTo(ARouterPath.Business.REPAIR_COMPLAINTS_DETAIL_PAGE, 1);
    ReportRepairActivity activity = opened().get();
    // The rate button shows only for a finished report, so waiting for it also waits for the
    // report to load.
    await(() -> activity.findViewById(R.id.evaluate).getVisibility() == View.VISIBLE);
    assertTrue(content(activity).contains("状态：已完成\n处理结果：已更换水龙头"));
    activity.findViewById(R.id.evaluate).performClick();
    View rating = activity.findFragment(EvaluationPage2.class).getView();
    ViewGroup scores = rating.findViewById(R.id.scores);
    // Five score choices are present before submitting.
    await(() -> scores.getChildCount() == 5);
    rating.findViewById(R.id.submit).performClick();
    await(() -> "请选择评分".equals(ShadowToast.getTextOfLatestToast()));
    // The fifth choice gives the 5-star score shown later in the details.
    scores.getChildAt(4).performClick();
    ((EditText) rating.findViewById(R.id.content)).setText("师傅很专业");
    rating.findViewById(R.id.submit).performClick();
    // After rating, the activity returns to the details page with the rated status.
    await(() -> activity.getTopFragment() instanceof MyRepairDetailPage && content(activity).contains("状态：已评价"));
    assertTrue(content(activity).endsWith("评分：5星　师傅很专业"));
    assertEquals(View.GONE, activity.findViewById(R.id.evaluate).getVisibility());
  }
}
