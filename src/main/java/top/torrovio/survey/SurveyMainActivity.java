/*
 * Hosts the survey screens in a single container. After ARouter fills the routed fields, it loads
 * a home fragment when no fragment name was given, or a tip-answer fragment for the routed
 * questionnaire id when the name is "TipAnswerFragment".
 */
package top.torrovio.survey;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.survey.subfragment.HomeFragment;
import top.torrovio.survey.subfragment.TipAnswerFragment;

public class SurveyMainActivity extends BaseSupportActivity {

  @Autowired
  public String fragment;
  /**
   * Filled from the route extra named "id", not from the field name.
   */
  @Autowired(name = "id")
  public int questionnaireId;
  @Autowired
  public int isMine = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setTheme(R.style.foundation_AppTheme);
    setContentView(R.layout.survey_main);
    // Must run before fragment, questionnaireId and isMine are read below, or they would still
    // hold their defaults.
    ARouter.getInstance().inject(this);
    // A recreated activity keeps the fragments it restores.
    if (savedInstanceState != null) {
      return;
    }
    if (TextUtils.isEmpty(fragment)) {
      loadRootFragment(R.id.container, HomeFragment.newInstance(isMine));
      return;
    }
    // Only this exact name is recognised; for any other non-empty name no root fragment is loaded.
    if ("TipAnswerFragment".equals(fragment)) {
      loadRootFragment(R.id.container, TipAnswerFragment.newInstance(questionnaireId, 0, isMine));
    }
  }

}
