package top.torrovio.survey.subfragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.survey.BR;
import top.torrovio.survey.R;
import top.torrovio.survey.api.SurveyApi;
import top.torrovio.survey.databinding.SurveyTipAnswerBinding;
import top.torrovio.survey.entity.QuestionnaireEntity;
import top.torrovio.survey.entity.QuestionnaireEntity.Answer;
import top.torrovio.survey.entity.QuestionnaireEntity.Question;

/**
 * One questionnaire: its questions with their options or a text box, and a button that submits
 * the answers. Once the user has answered, the page shows those answers and can't be changed.
 */
public class TipAnswerFragment extends BaseSupportFragment<SurveyTipAnswerBinding, BaseViewModel> {

  /** The input of each question in order: a text box, or the group of its option buttons. */
  private final List<View> mInputs = new ArrayList<>();
  private QuestionnaireEntity mQuestionnaire;

  /**
   * @param position the list row that opened the page, 0 from elsewhere; the page doesn't need it
   */
  public static TipAnswerFragment newInstance(int questionnaireId, int position, int isMine) {
    Bundle bundle = new Bundle();
    bundle.putInt("questionnaireId", questionnaireId);
    bundle.putInt("isMine", isMine);
    TipAnswerFragment fragment = new TipAnswerFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.survey_tip_answer;
  }

  @Override
  protected int getVariable() {
    return BR.TipAnswerFragmentVM;
  }

  @Override
  protected BaseViewModel getModel() {
    return new ViewModelProvider(this).get(BaseViewModel.class);
  }

  @Override
  protected String getTitle() {
    return getArguments().getInt("isMine") == 1 ? "我的答卷" : "问卷详情";
  }

  @Override
  protected void setupUI() {
    mBinding.submit.setOnClickListener(v -> submit());
  }

  @Override
  protected void loadData() {
    enqueue(getApi(SurveyApi.class).detail(getArguments().getInt("questionnaireId")), new NetWorkDelegate.BaseEnqueueCall<QuestionnaireEntity>() {
      @Override
      public void onSuccess(ResponseBean<QuestionnaireEntity> response) {
        show(response.getData());
      }

      @Override
      public void onFailure(Throwable throwable, ResponseBean<QuestionnaireEntity> response) {
        ToastUtil.show(response.getMsg());
      }
    });
  }

  private void show(QuestionnaireEntity q) {
    mQuestionnaire = q;
    mBinding.title.setText(q.getTitle());
    mBinding.description.setText(q.getDescription() + "\n截止日期：" + q.getEndDate() + "　" + q.getJoinNum() + "人已参与");
    mBinding.questions.removeAllViews();
    mInputs.clear();
    for (int i = 0; i < q.getQuestions().size(); i++) {
      Question question = q.getQuestions().get(i);
      Answer mine = null;
      for (Answer a : q.getAnswers() == null ? new ArrayList<Answer>() : q.getAnswers()) {
        mine = a.questionId == question.id ? a : mine;
      }
      TextView label = new TextView(mContext);
      label.setText((i + 1) + ". " + question.title + (question.type == 1 ? "（单选）" : question.type == 2 ? "（多选）" : ""));
      mBinding.questions.addView(label);
      View input;
      if (question.type == 3) {
        EditText text = new EditText(mContext);
        text.setHint("请输入");
        text.setText(mine == null ? "" : mine.content);
        input = text;
      } else {
        LinearLayout group = question.type == 1 ? new RadioGroup(mContext) : new LinearLayout(mContext);
        group.setOrientation(LinearLayout.VERTICAL);
        for (QuestionnaireEntity.Option option : question.options) {
          CompoundButton button = question.type == 1 ? new RadioButton(mContext) : new CheckBox(mContext);
          button.setId(View.generateViewId());
          button.setText(option.content);
          button.setTag(option.id);
          button.setEnabled(!q.isAnswered());
          group.addView(button);
          button.setChecked(mine != null && mine.optionIds != null && mine.optionIds.contains(option.id));
        }
        input = group;
      }
      input.setEnabled(!q.isAnswered());
      mInputs.add(input);
      mBinding.questions.addView(input);
    }
    mBinding.submit.setVisibility(q.isAnswered() ? View.GONE : View.VISIBLE);
  }

  /** Sends what the inputs hold; the server says which question still lacks an answer. */
  private void submit() {
    List<Answer> answers = new ArrayList<>();
    for (int i = 0; i < mInputs.size(); i++) {
      View input = mInputs.get(i);
      List<Integer> ids = new ArrayList<>();
      if (!(input instanceof EditText)) {
        ViewGroup group = (ViewGroup) input;
        for (int j = 0; j < group.getChildCount(); j++) {
          if (((CompoundButton) group.getChildAt(j)).isChecked()) {
            ids.add((Integer) group.getChildAt(j).getTag());
          }
        }
      }
      String content = input instanceof EditText ? ((EditText) input).getText().toString() : null;
      answers.add(new Answer(mQuestionnaire.getQuestions().get(i).id, ids, content));
    }
    enqueue(getApi(SurveyApi.class).answer(ParamsBuilder.builder().put("questionnaireId", mQuestionnaire.getId())
        .put("answers", answers).buildBody()), new NetWorkDelegate.BaseEnqueueCall<Object>() {
      @Override
      public void onSuccess(ResponseBean<Object> response) {
        ToastUtil.show("提交成功");
        setFragmentResult(Activity.RESULT_OK, null);
        loadData();
      }

      @Override
      public void onFailure(Throwable throwable, ResponseBean<Object> response) {
        ToastUtil.show(response.getMsg());
      }
    });
  }
}
