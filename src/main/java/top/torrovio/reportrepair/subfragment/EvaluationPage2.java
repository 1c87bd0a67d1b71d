/*
 * Lets the user rate a finished report. It loads the score levels into radio buttons, then sends
 * the checked level and the comment for the report id in its arguments. The score each button
 * stands for is kept in its tag, which submit reads back, so a level can only be chosen after the
 * load has filled the group. On success it hands RESULT_OK to the fragment that started it and
 * goes back.
 */
package top.torrovio.reportrepair.subfragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.houses.MyHouseApi;
import top.torrovio.feature.houses.entity.StarEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.reportrepair.BR;
import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.api.ReportRepairApi;
import top.torrovio.reportrepair.databinding.ReportrepairEvaluationBinding;

/**
 * Rates a finished report: one of the score levels and a comment. Back on success.
 */
public class EvaluationPage2 extends BaseSupportFragment<ReportrepairEvaluationBinding, BaseViewModel> {

  public static EvaluationPage2 newInstance(int businessId) {
    Bundle bundle = new Bundle();
    bundle.putInt("businessId", businessId);
    EvaluationPage2 fragment = new EvaluationPage2();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.reportrepair_evaluation;
  }

  @Override
  protected int getVariable() {
    return BR.EvaluationPage2VM;
  }

  @Override
  protected BaseViewModel getModel() {
    return new ViewModelProvider(this).get(BaseViewModel.class);
  }

  @Override
  protected String getTitle() {
    return "服务评价";
  }

  @Override
  protected void setupUI() {
    mBinding.submit.setOnClickListener(v -> submit());
  }

  @Override
  protected void loadData() {
    enqueue(getApi(MyHouseApi.class).starList(), response -> {
      for (StarEntity star : response.getData()) {
        RadioButton button = new RadioButton(mContext);
        // The generated id is what getCheckedRadioButtonId returns and what submit later looks up
        // with findViewById.
        button.setId(View.generateViewId());
        // The label joins the score, 星 and the level name, with an ideographic space before the
        // name.
        button.setText(star.getScore() + "星　" + star.getName());
        button.setTag(star.getScore());
        mBinding.scores.addView(button);
      }
    });
  }

  private void submit() {
    // With nothing checked the id is -1 and findViewById returns null, so 0 is sent as the score.
    View score = mBinding.scores.findViewById(mBinding.scores.getCheckedRadioButtonId());
    enqueue(getApi(ReportRepairApi.class).evaluate(ParamsBuilder.builder().put("id", getArguments().getInt("businessId"))
        .put("score", score == null ? 0 : score.getTag()).put("evaluation", mBinding.content.getText().toString()).buildBody()),
        new NetWorkDelegate.BaseEnqueueCall<Object>() {
          @Override
          public void onSuccess(ResponseBean<Object> response) {
            ToastUtil.show("评价成功");
            // RESULT_OK is what makes MyRepairDetailPage load the report again when this page
            // closes.
            setFragmentResult(Activity.RESULT_OK, null);
            _mActivity.onBackPressedSupport();
          }

          @Override
          public void onFailure(Throwable throwable, ResponseBean<Object> response) {
            ToastUtil.show(response.getMsg());
          }
        });
  }
}
