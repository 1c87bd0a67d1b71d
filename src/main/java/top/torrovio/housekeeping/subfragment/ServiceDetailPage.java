/*
 * Shows one housekeeping service and the form to book it. loadData fetches the service by the id
 * in the arguments and fills in its name with price and its description. Tapping the house field
 * runs the house-picking dialog manager for the current community. Its callback stores the chosen
 * house in mHouse, which order later reads for houseId and address, together with the typed time
 * and remark. A successful order navigates through ARouter to the housekeeping activity, passing
 * the fragment name and the new order's id.
 */
package top.torrovio.housekeeping.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.houses.dialog.SelectHouseCommonDialogMgr;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.api.HouseKeepingApi;
import top.torrovio.housekeeping.databinding.HousekeepingServiceDetailBinding;
import top.torrovio.housekeeping.entity.HouseKeepingOrder;
import top.torrovio.housekeeping.entity.HouseKeepingService;

/**
 * One service and its order form: the house it is for (one of the user's houses), the time and a
 * remark. A placed order opens in {@link OrderDetailPage} through the host activity's new intent.
 */
public class ServiceDetailPage extends BaseSupportFragment<HousekeepingServiceDetailBinding, BaseViewModel>
    implements SelectHouseCommonDialogMgr.Callback {

    /**
     * Created once in setupUI and reused for every tap on the house field, with this fragment as
     * its callback.
     */
    private SelectHouseCommonDialogMgr mHouseMgr;
    /**
     * Null until the user picks a house. In that case order sends houseId 0 and a null address.
     */
    private MyHouses mHouse;

    public static ServiceDetailPage newInstance(int businessId) {
        Bundle bundle = new Bundle();
        bundle.putInt("businessId", businessId);
        ServiceDetailPage fragment = new ServiceDetailPage();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.housekeeping_service_detail;
    }

    @Override
    protected int getVariable() {
        return BR.ServiceDetailPageVM;
    }

    @Override
    protected BaseViewModel getModel() {
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected String getTitle() {
        return "服务详情";
    }

    @Override
    protected void setupUI() {
        mHouseMgr = new SelectHouseCommonDialogMgr(this);
        mHouseMgr.setCallback(this);
        // The community id is read at the moment of the tap, not when the page is set up.
        mBinding.house.setOnClickListener(v -> mHouseMgr.exec(2, ServiceFactory.getInstance().getCommunityService().getCommunityId()));
        mBinding.submit.setOnClickListener(v -> order());
    }

    @Override
    protected void loadData() {
        enqueue(getApi(HouseKeepingApi.class).service(getArguments().getInt("businessId")), new NetWorkDelegate.BaseEnqueueCall<HouseKeepingService>() {
            @Override
            public void onSuccess(ResponseBean<HouseKeepingService> response) {
                mBinding.name.setText(response.getData().getName() + "　" + response.getData().getPrice());
                mBinding.content.setText(response.getData().getDescription());
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<HouseKeepingService> response) {
                ToastUtil.show(response.getMsg());
            }
        });
    }

    private void order() {
        // Nothing is checked before sending. Without a house, houseId is 0 and address is null,
        // and time and remark go out as typed, even when empty. The server's reply decides the
        // outcome, and a failure only shows its message.
        enqueue(getApi(HouseKeepingApi.class).order(ParamsBuilder.builder().put("serviceId", getArguments().getInt("businessId"))
            .put("houseId", mHouse == null ? 0 : mHouse.getHouseId()).put("address", mHouse == null ? null : mHouse.getPropertyMsg())
            .put("appointmentTime", mBinding.time.getText().toString()).put("remark", mBinding.remark.getText().toString()).buildBody()),
            new NetWorkDelegate.BaseEnqueueCall<HouseKeepingOrder>() {
                @Override
                public void onSuccess(ResponseBean<HouseKeepingOrder> response) {
                    ToastUtil.show("预约成功");
                    // The order detail opens through the activity route, not through start(). The
                    // extras fragment=OrderDetailPage and id=new order id are what the activity
                    // receives.
                    ARouter.getInstance().build(ARouterPath.Business.HOUSE_KEEPING_ACTIVITY).withString("fragment", "OrderDetailPage")
                        .withInt("id", response.getData().getId()).navigation();
                }

                @Override
                public void onFailure(Throwable throwable, ResponseBean<HouseKeepingOrder> response) {
                    ToastUtil.show(response.getMsg());
                }
            });
    }

    @Override
    public void onHouseSelected(MyHouses myHouses) {
        // The whole house is kept so that order can read both its id and its property text. The
        // field shows the same text that is sent as address.
        mHouse = myHouses;
        mBinding.house.setText(myHouses.getPropertyMsg());
    }

    @Override
    public void onError(String errMsg) {
        ToastUtil.show(errMsg);
    }

    /**
     * Dismissing the dialog changes nothing, so an earlier choice stays in mHouse.
     */
    @Override
    public void onCancel() {
    }
}
