/*
 * Shows a paged list of canteen orders, filtered by a status tab, and lets the user pay, cancel,
 * confirm or refund each order. The base refresh fragment pulls each page through getDataSource,
 * and tab taps change mStatus and then call onRefresh. One Center instance is created in
 * initAdapter, passed to the adapter and then bound to the RecyclerView in getRecyclerView, so
 * initAdapter has to run before getRecyclerView. Paying records mOrderId and opens the pay route
 * with request code 12100, and onFragmentResult later reads that id back. Cancel, confirm and
 * refund each ask for confirmation in a dialog before making a network call and reloading the
 * list.
 */
package top.torrovio.canteen.subfragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.canteen.BR;
import top.torrovio.canteen.R;
import top.torrovio.canteen.adapter.OrderListAdapter;
import top.torrovio.canteen.api.CanteenApi;
import top.torrovio.canteen.countdown.Center;
import top.torrovio.canteen.databinding.CanteenOrderBinding;
import top.torrovio.canteen.entity.OrderEntity;
import top.torrovio.canteen.viewmodel.OrderViewModel;
import top.torrovio.feature.pay.api.PayApi;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class OrderFragment extends SmartRefreshCommonFragment<CanteenOrderBinding, OrderViewModel, OrderEntity, OrderListAdapter> {

    /**
     * Status code sent as the "status" request parameter; it starts at 0, the value mapped to the
     * first tab.
     */
    private int mStatus = 0;
    /**
     * Maps a tab index to a server status code, e.g. tapping index 2 sends status 20; an index
     * above 4 would throw ArrayIndexOutOfBoundsException.
     */
    private final int[] mStatusCode = {0, 10, 20, 40, 50};

    /**
     * Id of the order whose pay button was tapped last; it is kept here because the pay result
     * arrives later in onFragmentResult.
     */
    private int mOrderId;

    /**
     * Shared by the adapter and the RecyclerView; assigned only in initAdapter, and its observers
     * are dropped in onDestroy.
     */
    Center countDownCenter;

    /**
     * The argument Bundle is empty, so the fragment needs no input to show the list.
     */
    public static OrderFragment newInstance() {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.canteen_order;
    }

    @Override
    protected int getVariable() {
        return BR.OrderFragmentVM;
    }

    @Override
    protected OrderViewModel getModel() {
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    @Override
    protected OrderListAdapter initAdapter() {
        // The same Center is handed to the adapter here and bound to the RecyclerView in
        // getRecyclerView.
        countDownCenter = new Center(1000, true);
        return new OrderListAdapter(new LinkedList<>(), countDownCenter);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        // Side effect: this getter also binds the countdown to the list, and it dereferences
        // countDownCenter, so it fails with a NullPointerException if initAdapter has not run yet.
        countDownCenter.bindRecyclerView(mBinding.recycleView);
        return mBinding.recycleView;
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<OrderEntity>>> getDataSource() {
        // Each request sends the base class's current page, the current community id and the
        // selected tab's status, so changing any of them needs a new fetch to take effect.
        RequestBody body = ParamsBuilder.builder()
                .put("page", mPage)
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                .put("status", mStatus).buildBody();

        return getApi(CanteenApi.class).getOrderList(body);
    }

    @NonNull
    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        return new StatusLayoutManager.Builder(mBinding.smartLayout).setDefaultEmptyImg(R.drawable.foundation_mall);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        mFixStatusBarToolbar.setBackImageVisible(false);
        // The tab labels come from a string array, and the callback gets the tapped index, turns
        // it into a status code and restarts loading from a refresh.
        mBinding.pagerSlidingTabStrip.setTabs(ResourceUtil.getStringArray(R.array.canteen_order_tab),
                index -> {
                    mStatus = mStatusCode[index];
                    onRefresh();
                });

        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rapid repeat taps are dropped so that the details screen is not opened twice.
            if (!NoDoubleClickListener.isFastClick()) {
                OrderEntity item = mBaseQuickAdapter.getItem(position);
                // getItem can return null for a stale position, so a tap on such a position does
                // nothing.
                if (item != null) {
                    baseStartFragment(OrderDetailsFragment.newInstance(item.getId()));
                }
            }
        });

        // Buttons inside a row are told apart by view id: pay, cancel, confirm or refund; any
        // other child id is ignored.
        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                OrderEntity item = mBaseQuickAdapter.getItem(position);
                if (item != null) {
                    if (view.getId() == R.id.pay) {
                        // Saved before navigation so that a successful payment can open this
                        // order's details.
                        mOrderId = item.getId();
                        // 12100: pay request code, handled in onFragmentResult
                        ARouter.getInstance()
                                .build("/pay/PayMainActivity")
                                .withString("voucherCode", item.getVoucherCode())
                                .navigation(_mActivity, 12100);
                    } else if (view.getId() == R.id.cancel) {
                        // The left button has an empty handler, so only the right button cancels
                        // the order.
                        ViewUtil.showDialogTip(mContext, getString(R.string.canteen_cancel_order), new MyDialog.OnClickBottomListener() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                                enqueue(getApi(CanteenApi.class).cancelOrder(item.getId()), new NetWorkDelegate.BaseEnqueueCall<Integer>() {

                                    @Override
                                    public void onSuccess(ResponseBean<Integer> response) {
                                        // A successful cancel reloads the list so that the order's
                                        // new status shows.
                                        loadData();
                                    }

                                    @Override
                                    public void onFailure(Throwable t, ResponseBean<Integer> response) {
                                        ToastUtil.show(response.getMsg());
                                        // The list is reloaded even when the cancel fails, so it
                                        // matches whatever state the server holds.
                                        loadData();
                                    }
                                });
                            }
                        });
                    } else if (view.getId() == R.id.confirm) {
                        ViewUtil.showDialogTip(mContext, getString(R.string.canteen_confirm_order), new MyDialog.OnClickBottomListener() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                                enqueue(getApi(CanteenApi.class).confirmOrder(item.getId()), new NetWorkDelegate.BaseEnqueueCall<Integer>() {

                                    @Override
                                    public void onSuccess(ResponseBean<Integer> response) {
                                        // After confirming, the server message is shown and the
                                        // list refreshed; on failure only the message is shown and
                                        // the list stays as it was.
                                        ToastUtil.show(response.getMsg());
                                        onRefresh();
                                    }

                                    @Override
                                    public void onFailure(Throwable t, ResponseBean<Integer> response) {
                                        ToastUtil.show(response.getMsg());
                                    }
                                });
                            }
                        });
                    } else if (view.getId() == R.id.refund) {
                        // Unlike cancel and confirm, this dialog is built by hand, and the refund
                        // is keyed by the order's voucher code through the pay API rather than by
                        // the order id.
                        MyDialog dialog = new MyDialog(mContext);
                        dialog.setContent("确定退款").setRightText("确定").setLeftText("取消").setBottomListener(new MyDialog.OnClickBottomListener() {
                                                                                                           @Override
                                                                                                           public void onLeftClick() {

                                                                                                           }

                                                                                                           @Override
                                                                                                           public void onRightClick() {
                                                                                                               enqueue(getApi(PayApi.class).refund(item.getVoucherCode()), new NetWorkDelegate.BaseEnqueueCall<Boolean>() {
                                                                                                                   @Override
                                                                                                                   public void onSuccess(ResponseBean<Boolean> response) {
                                                                                                                       // The loading layout is shown before reloading, so
                                                                                                                       // the user sees progress while the refunded order's
                                                                                                                       // status updates.
                                                                                                                       mStatusLayoutManager.showLoadingLayout();
                                                                                                                       loadData();
                                                                                                                   }

                                                                                                                   @Override
                                                                                                                   public void onFailure(Throwable t, ResponseBean<Boolean> response) {
                                                                                                                       ToastUtil.show(response.getMsg());
                                                                                                                   }
                                                                                                               });
                                                                                                           }
                                                                                                       }
                        );

                        // The dialog is only configured above; nothing appears until show is
                        // called.
                        dialog.show();
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Every reload here goes through onRefresh, so cancel and refund callbacks refresh the
        // list rather than append a page.
        onRefresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The list is re-fetched on becoming visible only after mDataInit is set, so returning
        // from details or payment shows current statuses.
        if (mDataInit) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initAdapter never ran, since the Center is only
        // created there.
        if(countDownCenter != null){
            countDownCenter.deleteObservers();
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.canteen_mine_order);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only results from the pay route started with this request code are handled; others fall
        // through to the base class alone.
        if (requestCode == 12100) {
            LogUtil.e("支付完成");
            // 12111: payment succeeded, 12112: payment cancelled
            if (resultCode == 12111) {
                onRefresh();
                start(OrderDetailsFragment.newInstance(mOrderId));
            } else if (resultCode == 12112) {
                // A cancelled payment only refreshes the list; any other result code leaves it
                // unchanged.
                onRefresh();
            }
        }
    }
}
