/*
 * Shows the bill for the type given in its arguments and places the order. setupUI sets up the
 * list and a disabled confirm button, and loadData enables the button only when the bill loads.
 * pay sends the same community and type. When it gets a voucher, it disables the button and opens
 * the payment screen with request code 12100. onFragmentResult handles only that code: it
 * refreshes a ShoppingCarFragment on the stack, if there is one, and pops this page.
 */
package top.torrovio.mall.subfragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.mall.BR;
import top.torrovio.mall.R;
import top.torrovio.mall.adapter.ShopBillAdapter;
import top.torrovio.mall.api.MallApi;
import top.torrovio.mall.databinding.MallShoppingCarBinding;
import top.torrovio.mall.entity.ShopBillEntity;

/**
 * The bill before an order (argument type: 0 the selected rows of the cart, 1 the product bought
 * at once): its rows and total; "提交订单" places the order and opens the cashier with its voucher.
 * Whatever the cashier answers, the page closes, as the order is placed.
 */
public class ShopBillFragment extends BaseSupportFragment<MallShoppingCarBinding, BaseViewModel> {

    /**
     * Created in setupUI; loadData replaces its rows with the bill's list.
     */
    private ShopBillAdapter mAdapter;

    public static ShopBillFragment newInstance(int type) {
        Bundle args = new Bundle();
        // Read again by loadData and pay, so both requests send the same type.
        args.putInt("type", type);
        ShopBillFragment fragment = new ShopBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mall_shopping_car;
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
        return "确认订单";
    }

    @Override
    protected void setupUI() {
        // The bill is a single list with no paging, so pull to refresh and load more are off.
        mBinding.smartLayout.setEnableRefresh(false);
        mBinding.smartLayout.setEnableLoadMore(false);
        mAdapter = new ShopBillAdapter(new ArrayList<>());
        mBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recycleView.setAdapter(mAdapter);
        mBinding.confirm.setText("提交订单");
        // Stays off until the bill loads, so no order can be placed before its bill is shown; a
        // failed load leaves it off.
        mBinding.confirm.setEnabled(false);
        mBinding.confirm.setOnClickListener(v -> pay());
    }

    @Override
    protected void loadData() {
        enqueue(getApi(MallApi.class).getPayInfo(ServiceFactory.getInstance().getCommunityService().getCommunityId(), getArguments().getInt("type")),
                new NetWorkDelegate.BaseEnqueueCall<ShopBillEntity>() {
            @Override
            public void onSuccess(ResponseBean<ShopBillEntity> response) {
                mAdapter.setNewData(response.getData().getList());
                // totalPrice is shown as received, after the currency sign.
                mBinding.total.setText("合计：￥" + response.getData().getTotalPrice());
                mBinding.confirm.setEnabled(true);
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<ShopBillEntity> response) {
                // The button stays disabled after a failed load.
                ToastUtil.show(response.getMsg());
            }
        });
    }

    private void pay() {
        enqueue(getApi(MallApi.class).pay(ParamsBuilder.builder()
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                .put("type", getArguments().getInt("type"))
                .buildBody()), new NetWorkDelegate.BaseEnqueueCall<String>() {
            @Override
            public void onSuccess(ResponseBean<String> response) {
                // Without a voucher no payment can start: the message is shown and the button
                // stays enabled for another try.
                if (TextUtils.isEmpty(response.getData())) {
                    ToastUtil.show(response.getMsg());
                    return;
                }
                // Disabled before leaving, so a second tap can't submit again while the payment
                // screen opens.
                mBinding.confirm.setEnabled(false);
                ARouter.getInstance().build("/pay/PayMainActivity")
                        .withString("voucherCode", response.getData())
                        .navigation(_mActivity, 12100);
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<String> response) {
                ToastUtil.show(response.getMsg());
            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Results of other requests stop after super.
        if (requestCode != 12100) {
            return;
        }
        // 12111 is the only code shown as success; any other result still refreshes the cart and
        // closes the page, with no toast.
        if (resultCode == 12111) {
            ToastUtil.show("支付成功");
        }
        // findFragment gives null when no cart page exists; a cart that does exist is refreshed,
        // because placing the order may have changed its rows.
        ShoppingCarFragment car = findFragment(ShoppingCarFragment.class);
        if (car != null) {
            car.onRefresh();
        }
        pop();
    }
}
