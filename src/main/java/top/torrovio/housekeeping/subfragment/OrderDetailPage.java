/*
 * Shows one housekeeping order, found by the id in the fragment's arguments, and lets the user
 * cancel it while it waits for service. loadData fetches the order, writes its text into content
 * and shows the cancel button only when status is 1. The cancel button sends the cancel request
 * and on success calls loadData again, so the text and the button follow the server's new status.
 * Both requests read the id from the arguments, so the page must be created through newInstance.
 */
package top.torrovio.housekeeping.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.api.HouseKeepingApi;
import top.torrovio.housekeeping.databinding.HousekeepingOrderDetailBinding;
import top.torrovio.housekeeping.entity.HouseKeepingOrder;

/**
 * One of the user's orders and its state; while it waits for the service it can be cancelled.
 */
public class OrderDetailPage extends BaseSupportFragment<HousekeepingOrderDetailBinding, BaseViewModel> {

    /**
     * The id is kept in the arguments bundle rather than in a field, so it is still there when the
     * fragment is recreated.
     */
    public static OrderDetailPage newInstance(int businessId) {
        Bundle bundle = new Bundle();
        bundle.putInt("businessId", businessId);
        OrderDetailPage fragment = new OrderDetailPage();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.housekeeping_order_detail;
    }

    @Override
    protected int getVariable() {
        return BR.OrderTrackPageVM;
    }

    @Override
    protected BaseViewModel getModel() {
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected String getTitle() {
        return "订单详情";
    }

    @Override
    protected void setupUI() {
        mBinding.cancel.setOnClickListener(v -> enqueue(getApi(HouseKeepingApi.class).cancel(getArguments().getInt("businessId")),
            new NetWorkDelegate.BaseEnqueueCall<Object>() {
                @Override
                public void onSuccess(ResponseBean<Object> response) {
                    ToastUtil.show("订单已取消");
                    // The page reloads instead of changing the views locally. Once the server
                    // reports status 3, the text reads 已取消 and the cancel button is hidden.
                    loadData();
                }

                @Override
                public void onFailure(Throwable throwable, ResponseBean<Object> response) {
                    ToastUtil.show(response.getMsg());
                }
            }));
    }

    @Override
    protected void loadData() {
        enqueue(getApi(HouseKeepingApi.class).orderDetail(getArguments().getInt("businessId")), new NetWorkDelegate.BaseEnqueueCall<HouseKeepingOrder>() {
            @Override
            public void onSuccess(ResponseBean<HouseKeepingOrder> response) {
                mBinding.content.setText(response.getData().getContent());
                // Only status 1 (waiting for service) shows cancel. Done (2) and cancelled (3)
                // hide it.
                mBinding.cancel.setVisibility(response.getData().getStatus() == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<HouseKeepingOrder> response) {
                ToastUtil.show(response.getMsg());
            }
        });
    }
}
