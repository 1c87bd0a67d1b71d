package top.torrovio.survey.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.survey.R;
import top.torrovio.survey.entity.QuestionnaireEntity;

/**
 * Rows of the questionnaire list: title, closing date, how many took part, and whether the
 * caller did.
 */
public class QuestionnaireAdapter extends BaseQuickAdapter<QuestionnaireEntity, BaseViewHolder> {

  public QuestionnaireAdapter(List<QuestionnaireEntity> data) {
    super(R.layout.survey_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, QuestionnaireEntity item) {
    helper.setText(R.id.title, item.getTitle())
        .setText(R.id.end_date, "截止日期：" + item.getEndDate() + "　" + item.getJoinNum() + "人已参与")
        .setText(R.id.status, item.isAnswered() ? "已参与" : "去答题");
  }
}
