/*
 * Shows one canteen order fetched by its id. newInstance stores the id in the arguments, and
 * loadData reads it back to request the order. setupUI only gives the list a vertical layout
 * manager. On success a single callback fills the info text, puts a new adapter over the order's
 * products and writes the total. On failure the server's message is shown as a toast.
 */
package top.torrovio.canteen.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.canteen.BR;
import top.torrovio.canteen.R;
import top.torrovio.canteen.adapter.ShopBillAdapter;
import top.torrovio.canteen.api.CanteenApi;
import top.torrovio.canteen.databinding.CanteenOrderDetailsBinding;
import top.torrovio.canteen.entity.OrderEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;

/**
 * One canteen order (argument orderId): its number, status and time, its products and total.
 */
public class OrderDetailsFragment extends BaseSupportFragment<CanteenOrderDetailsBinding, BaseViewModel> {

    /**
     * The id travels in the arguments under "orderId", so it stays with the fragment. loadData
     * reads the same key, and Bundle.getInt gives 0 if the key is absent.
     */
    public static OrderDetailsFragment newInstance(int orderId) {
        Bundle args = new Bundle();
        args.putInt("orderId", orderId);
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.canteen_order_details;
    }

    @Override
    protected int getVariable() {
        return BR.OrderDetailsFragmentVM;
    }

    @Override
    protected BaseViewModel getModel() {
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.canteen_order_details);
    }

    @Override
    protected void setupUI() {
        // Only the layout manager is set here. The adapter is built later, per response, because
        // it is created over that order's product list.
        mBinding.canteenDetailList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void loadData() {
        enqueue(getApi(CanteenApi.class).getOrderDetails(getArguments().getInt("orderId")), new NetWorkDelegate.BaseEnqueueCall<OrderEntity>() {
            @Override
            public void onSuccess(ResponseBean<OrderEntity> response) {
                OrderEntity order = response.getData();
                // Order number, status name and creation time are joined with line breaks into one
                // text view.
                mBinding.canteenDetailInfo.setText("订单号：" + order.getOrderNo() + "\n订单状态：" + order.getStatusName()
                        + "\n下单时间：" + order.getCreateTime());
                // A new adapter replaces any earlier one, so a repeated load shows the latest
                // product list instead of adding to the old one.
                mBinding.canteenDetailList.setAdapter(new ShopBillAdapter(order.getProductList()));
                // The total is shown exactly as the entity returns it, with no rounding or
                // formatting here.
                mBinding.canteenDetailTotal.setText("合计：￥" + order.getTotalPrice());
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<OrderEntity> response) {
                // Only the response's message is used; the Throwable is not read.
                ToastUtil.show(response.getMsg());
            }
        }, false);
    }
}
