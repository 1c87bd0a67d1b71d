/*
 * Shows one of the user's reports by the id in its arguments, with the rate button visible only
 * while the status is done. Rating opens EvaluationPage2 for a result. A RESULT_OK reply calls
 * loadData again, so the text and the button follow the report's new state.
 */
package top.torrovio.reportrepair.subfragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.reportrepair.BR;
import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.api.ReportRepairApi;
import top.torrovio.reportrepair.databinding.ReportrepairMyRepairDetailBinding;
import top.torrovio.reportrepair.entity.RepairEntity;

/**
 * One report of the user and how far it got; a finished one can be rated in {@link EvaluationPage2}.
 */
public class MyRepairDetailPage extends BaseSupportFragment<ReportrepairMyRepairDetailBinding, BaseViewModel> {

  public static MyRepairDetailPage newInstance(int businessId) {
    Bundle bundle = new Bundle();
    bundle.putInt("businessId", businessId);
    MyRepairDetailPage fragment = new MyRepairDetailPage();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.reportrepair_my_repair_detail;
  }

  @Override
  protected int getVariable() {
    return BR.myRepairViewModel;
  }

  @Override
  protected BaseViewModel getModel() {
    return new ViewModelProvider(this).get(BaseViewModel.class);
  }

  @Override
  protected String getTitle() {
    return "报修详情";
  }

  @Override
  protected void setupUI() {
    // Request code 1 is the only one this page starts; onFragmentResult checks only the result
    // code.
    mBinding.evaluate.setOnClickListener(v -> startForResult(EvaluationPage2.newInstance(getArguments().getInt("businessId")), 1));
  }

  @Override
  protected void loadData() {
    enqueue(getApi(ReportRepairApi.class).detail(getArguments().getInt("businessId")), new NetWorkDelegate.BaseEnqueueCall<RepairEntity>() {
      @Override
      public void onSuccess(ResponseBean<RepairEntity> response) {
        // getContent builds the multi-line text with the type, house, description, time and
        // status, plus any result or rating.
        mBinding.content.setText(response.getData().getContent());
        // Only STATUS_DONE (3) shows the button. A report at 1, 2 or 4 hides it, following the
        // statuses listed on RepairEntity.
        mBinding.evaluate.setVisibility(response.getData().getStatus() == RepairEntity.STATUS_DONE ? View.VISIBLE : View.GONE);
      }

      @Override
      public void onFailure(Throwable throwable, ResponseBean<RepairEntity> response) {
        ToastUtil.show(response.getMsg());
      }
    });
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // A rating that was cancelled or failed leaves the page as it is.
    if (resultCode == Activity.RESULT_OK) {
      loadData();
    }
  }
}
