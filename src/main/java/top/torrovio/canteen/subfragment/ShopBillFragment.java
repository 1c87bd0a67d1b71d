/*
 * Loads the bill for the cart's selected rows and drives checkout from it. setupUI creates an
 * empty adapter and disables submit. loadData fills the list and total, and only then enables
 * submit. submit asks the server to create the order, keeps the returned order id in mOrderId and
 * opens the cashier activity by route with the voucher code. onFragmentResult later reads mOrderId
 * to open that order's details. Every request here carries the community id from the shared
 * community service and TYPE_CAR.
 */
package top.torrovio.canteen.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.canteen.BR;
import top.torrovio.canteen.R;
import top.torrovio.canteen.adapter.ShopBillAdapter;
import top.torrovio.canteen.api.CanteenApi;
import top.torrovio.canteen.databinding.CanteenShopBillBinding;
import top.torrovio.canteen.entity.PayEntity;
import top.torrovio.canteen.entity.ShopBillEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * The bill of the cart's selected rows: submitting it creates the order and opens the cashier
 * with the order's voucher. Paid, the order's details replace this page; otherwise the page goes
 * back and the unpaid order waits in my orders.
 */
public class ShopBillFragment extends BaseSupportFragment<CanteenShopBillBinding, BaseViewModel> {

    /** The bill's type: the cart's selected rows. */
    private static final int TYPE_CAR = 1;

    /**
     * Created once in setupUI over an empty list; loadData later replaces its data through
     * setNewData.
     */
    private ShopBillAdapter mAdapter;
    /**
     * Order id from the last successful submit, 0 until then. It is the only link between submit
     * and onFragmentResult, which receives just the request code, result code and extras.
     */
    private int mOrderId;

    /**
     * No arguments are needed: the server picks out the bill by community id and TYPE_CAR.
     */
    public static ShopBillFragment newInstance() {
        Bundle args = new Bundle();
        ShopBillFragment fragment = new ShopBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.canteen_shop_bill;
    }

    @Override
    protected int getVariable() {
        return BR.ShopBillFragmentVM;
    }

    @Override
    protected BaseViewModel getModel() {
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.canteen_shop_bill);
    }

    @Override
    protected void setupUI() {
        mAdapter = new ShopBillAdapter(new LinkedList<>());
        mBinding.canteenBillList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.canteenBillList.setAdapter(mAdapter);
        // Stays disabled until loadData succeeds, so no order can be submitted for a bill that was
        // never shown. If loading fails, the button stays disabled for the life of the page.
        mBinding.canteenBillSubmit.setEnabled(false);
        mBinding.canteenBillSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Each accepted tap sends a new order request to the server.
                submit();
            }
        });
    }

    @Override
    protected void loadData() {
        // Sends the same community id and TYPE_CAR that submit sends later.
        enqueue(getApi(CanteenApi.class).getPayInfo(ServiceFactory.getInstance().getCommunityService().getCommunityId(), TYPE_CAR),
                new NetWorkDelegate.BaseEnqueueCall<ShopBillEntity>() {
                    @Override
                    public void onSuccess(ResponseBean<ShopBillEntity> response) {
                        // The bill's product list replaces the adapter's data instead of being
                        // appended to it.
                        mAdapter.setNewData(response.getData().getProductList());
                        mBinding.canteenBillTotal.setText("合计：￥" + response.getData().getTotalPrice());
                        mBinding.canteenBillSubmit.setEnabled(true);
                    }

                    @Override
                    public void onFailure(Throwable t, ResponseBean<ShopBillEntity> response) {
                        ToastUtil.show(response.getMsg());
                    }
                }, false);
    }

    private void submit() {
        // The request carries no product rows or prices, only the community id and TYPE_CAR.
        RequestBody body = ParamsBuilder.builder()
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                .put("type", TYPE_CAR).buildBody();
        enqueue(getApi(CanteenApi.class).pay(body), new NetWorkDelegate.BaseEnqueueCall<PayEntity>() {
            @Override
            public void onSuccess(ResponseBean<PayEntity> response) {
                // The id must be stored before navigating, because the cashier's answer arrives
                // later and separately in onFragmentResult.
                mOrderId = response.getData().getOrderId();
                // 12100: the cashier's request code, answered in onFragmentResult.
                ARouter.getInstance().build("/pay/PayMainActivity")
                        .withString("voucherCode", response.getData().getVoucherCode())
                        .navigation(_mActivity, 12100);
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<PayEntity> response) {
                ToastUtil.show(response.getMsg());
            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Results for any other request code get only the base class's handling.
        if (requestCode == 12100) {
            // 12111: paid; anything else leaves the order unpaid in my orders.
            if (resultCode == 12111) {
                // startWithPop opens the details and removes this bill, so going back from the
                // details skips a bill that is already paid.
                startWithPop(OrderDetailsFragment.newInstance(mOrderId));
            } else {
                // The bill is closed either way; nothing here cancels the order that submit
                // created.
                pop();
            }
        }
    }
}
