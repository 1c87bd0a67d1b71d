/*
 * Collects a new report: the report kinds load into radio buttons, the house comes from the house
 * picker dialog, and the user types the description. onHouseSelected keeps the picked house in
 * mHouse. submit reads that house together with the tag of the checked kind, and sends 0 or null
 * for anything not yet chosen. After a successful submit it navigates to the report detail route
 * with the new report's id.
 */
package top.torrovio.reportrepair.subfragment;

import android.view.View;
import android.widget.RadioButton;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.houses.dialog.SelectHouseCommonDialogMgr;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.reportrepair.BR;
import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.api.ReportRepairApi;
import top.torrovio.reportrepair.databinding.ReportrepairSelectorBinding;
import top.torrovio.reportrepair.entity.RepairEntity;

/**
 * A new report: its kind, the house and what is wrong. A sent report opens in
 * {@link MyRepairDetailPage} through the host activity's new intent.
 */
public class RRSelectorPage extends BaseSupportFragment<ReportrepairSelectorBinding, BaseViewModel>
    implements SelectHouseCommonDialogMgr.Callback {

  /**
   * Created in setupUI before the house field gets its click listener.
   */
  private SelectHouseCommonDialogMgr mHouseMgr;
  /**
   * Null until a house is picked; until then submit sends houseId 0 and a null address.
   */
  private MyHouses mHouse;

  public static RRSelectorPage newInstance() {
    return new RRSelectorPage();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.reportrepair_selector;
  }

  @Override
  protected int getVariable() {
    return BR.RRSelectorPageVM;
  }

  @Override
  protected BaseViewModel getModel() {
    return new ViewModelProvider(this).get(BaseViewModel.class);
  }

  @Override
  protected String getTitle() {
    return "报事报修";
  }

  @Override
  protected void setupUI() {
    mHouseMgr = new SelectHouseCommonDialogMgr(this);
    mHouseMgr.setCallback(this);
    // The community id is read at each tap rather than kept, so the dialog gets the community
    // current at that moment.
    mBinding.house.setOnClickListener(v -> mHouseMgr.exec(2, ServiceFactory.getInstance().getCommunityService().getCommunityId()));
    mBinding.submit.setOnClickListener(v -> submit());
  }

  @Override
  protected void loadData() {
    enqueue(getApi(ReportRepairApi.class).types(), response -> {
      for (RepairEntity.Type type : response.getData()) {
        RadioButton button = new RadioButton(mContext);
        button.setId(View.generateViewId());
        button.setText(type.name);
        // The kind's id goes in the tag, which submit sends as typeId.
        button.setTag(type.id);
        mBinding.types.addView(button);
      }
    });
  }

  private void submit() {
    View type = mBinding.types.findViewById(mBinding.types.getCheckedRadioButtonId());
    // With no kind checked the view is null and typeId is 0. With no house, houseId is 0 and the
    // address null. Nothing is checked before sending, so these defaults reach the server as they
    // are.
    enqueue(getApi(ReportRepairApi.class).submit(ParamsBuilder.builder().put("typeId", type == null ? 0 : type.getTag())
        .put("houseId", mHouse == null ? 0 : mHouse.getHouseId()).put("address", mHouse == null ? null : mHouse.getPropertyMsg())
        .put("content", mBinding.content.getText().toString()).buildBody()), new NetWorkDelegate.BaseEnqueueCall<RepairEntity>() {
      @Override
      public void onSuccess(ResponseBean<RepairEntity> response) {
        ToastUtil.show("提交成功");
        // Opens the detail route with the id of the report the server just created.
        ARouterNavigator.navigationTo(ARouterPath.Business.REPAIR_COMPLAINTS_DETAIL_PAGE, response.getData().getId());
      }

      @Override
      public void onFailure(Throwable throwable, ResponseBean<RepairEntity> response) {
        ToastUtil.show(response.getMsg());
      }
    });
  }

  @Override
  public void onHouseSelected(MyHouses myHouses) {
    mHouse = myHouses;
    mBinding.house.setText(myHouses.getPropertyMsg());
  }

  @Override
  public void onError(String errMsg) {
    ToastUtil.show(errMsg);
  }

  /**
   * Closing the picker leaves any house chosen earlier in mHouse.
   */
  @Override
  public void onCancel() {
  }
}
