/*
 * Robolectric tests of the survey module for a logged-in user. A test first navigates with
 * ARouter. opened() then reads that navigation through TestSupport.routedTo and starts
 * SurveyMainActivity with the extras it carried. This covers the full list, the list filtered with
 * isMine and a direct link with an id. Answering a questionnaire checks the toast for an
 * unanswered question, the success state and the answered status shown in the list afterwards.
 */
package top.torrovio.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static top.torrovio.feature.search.SearchTest.row;
import static top.torrovio.feature.search.SearchTest.shownList;
import static top.torrovio.testing.TestSupport.await;
import static top.torrovio.testing.TestSupport.texts;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.testing.TestSupport;

/**
 * The surveys of 滨江花园 (server-data.json) for 张三, opened as the service grid, a banner and the
 * mine tab open them.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  @Before
  public void logIn() {
    TestSupport.startApp();
    TestSupport.logIn();
  }

  /**
   * Must follow a navigation to SURVEY_MODULE, since intentFor asserts the last navigation went
   * there and copies its extras (such as isMine or an id) into the intent.
   */
  private static SurveyMainActivity opened() {
    Intent intent = TestSupport.intentFor(SurveyMainActivity.class, ARouterPath.Business.SURVEY_MODULE);
    return Robolectric.buildActivity(SurveyMainActivity.class, intent).setup().get();
  }

  @Test
  public void answeredQuestionnaireIsMarkedAndListedAsMine() {
    ARouterNavigator.navigationTo(ARouterPath.Business.SURVEY_MODULE);
    SurveyMainActivity activity = opened();
    RecyclerView list = shownList(activity, R.id.recycler_view, 2);
    assertEquals("去答题", ((TextView) row(list, 0).findViewById(R.id.status)).getText().toString());
    row(list, 0).performClick();
    View submit = activity.findViewById(R.id.submit);
    await(() -> submit.getVisibility() == View.VISIBLE);
    LinearLayout questions = activity.findViewById(R.id.questions);
    ((ViewGroup) questions.getChildAt(1)).getChildAt(0).performClick();
    submit.performClick();
    await(() -> "请回答第2题".equals(ShadowToast.getTextOfLatestToast()));
    ((ViewGroup) questions.getChildAt(3)).getChildAt(1).performClick();
    ((EditText) questions.getChildAt(5)).setText("希望增加健身器材");
    submit.performClick();
    // After a successful submit, the submit button is hidden and the chosen options are disabled.
    await(() -> submit.getVisibility() == View.GONE);
    assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    assertFalse(((ViewGroup) questions.getChildAt(1)).getChildAt(0).isEnabled());
    activity.onBackPressed();
    // Back on the list, the row's status is awaited until it changes to the answered text.
    await(() -> texts(row(list, 0)).contains("已参与"));

    // The isMine extra of 1 narrows the list to the user's answered questionnaires. One row is
    // expected, the one just answered.
    ARouter.getInstance().build(ARouterPath.Business.SURVEY_MODULE).withInt("isMine", 1).navigation();
    RecyclerView mine = shownList(opened(), R.id.recycler_view, 1);
    assertEquals("物业服务满意度调查", ((TextView) row(mine, 0).findViewById(R.id.title)).getText().toString());
  }

  @Test
  public void linkWithAnIdOpensThatQuestionnaire() {
    // A navigation carrying an id opens that questionnaire directly. Its title is awaited because
    // it loads from the server.
    ARouterNavigator.navigationTo(ARouterPath.Business.SURVEY_MODULE_DETAIL, 2);
    SurveyMainActivity activity = opened();
    await(() -> ((TextView) activity.findViewById(R.id.title)).length() > 0);
    assertEquals("垃圾分类知识问卷", ((TextView) activity.findViewById(R.id.title)).getText().toString());
  }
}
