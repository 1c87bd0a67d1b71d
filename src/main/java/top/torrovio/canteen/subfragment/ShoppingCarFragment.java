/*
 * Lists the cart through the refresh base class, which pages it through getDataSource using mPage
 * and the community id. Each edit (select, quantity, delete, select all) goes to the server and is
 * answered by a Reload callback that calls onRefresh. Because of this, rows are never changed
 * locally; the list always shows what the server returns. An adapter observer recomputes the total
 * and the select-all box on each onChanged. Settle opens the bill only if a loaded row is
 * selected.
 */
package top.torrovio.canteen.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.canteen.BR;
import top.torrovio.canteen.R;
import top.torrovio.canteen.adapter.ShoppingCarAdapter;
import top.torrovio.canteen.api.CanteenApi;
import top.torrovio.canteen.databinding.CanteenShoppingCarBinding;
import top.torrovio.canteen.entity.ShoppingCarEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * The canteen cart: rows are selected, their quantity changed or deleted on the server, which
 * then answers the list again; select all selects or clears every row. The selected rows go to
 * the bill.
 */
public class ShoppingCarFragment extends SmartRefreshCommonFragment<CanteenShoppingCarBinding, BaseViewModel, ShoppingCarEntity, ShoppingCarAdapter> {

    public static ShoppingCarFragment newInstance() {
        Bundle args = new Bundle();
        ShoppingCarFragment fragment = new ShoppingCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.canteen_shopping_car;
    }

    @Override
    protected int getVariable() {
        return BR.ShoppingCarFragmentVM;
    }

    @Override
    protected BaseViewModel getModel() {
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.canteen_shopping_car);
    }

    @Override
    protected ShoppingCarAdapter initAdapter() {
        return new ShoppingCarAdapter(new LinkedList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.recycleView;
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<ShoppingCarEntity>>> getDataSource() {
        // mPage is read when the request body is built, so each call asks for whatever page is
        // current at that moment.
        RequestBody body = ParamsBuilder.builder()
                .put("page", mPage)
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId()).buildBody();
        return getApi(CanteenApi.class).getShoppingCar(body);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        mFixStatusBarToolbar.setBackImageVisible(false);
        // Only onChanged is overridden, so item-range notifications do not update the total or the
        // select-all box.
        mBaseQuickAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showTotal();
            }
        });
        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ShoppingCarEntity item = mBaseQuickAdapter.getItem(position);
            // getItem returns null for a position outside the adapter's data, for example a click
            // that arrives after a reload has shrunk the list.
            if (item == null) {
                return;
            }
            if (view.getId() == R.id.canteen_car_select) {
                // Each edit sends the row's full state: selecting keeps the quantity and flips the
                // check, and quantity changes keep the check as it is.
                edit(item, item.getNum(), !item.isCheck());
            } else if (view.getId() == R.id.canteen_car_minus) {
                // Quantity never drops below 1 from this button; a row at 1 leaves the cart only
                // through delete. No upper limit is checked on plus.
                if (item.getNum() > 1) {
                    edit(item, item.getNum() - 1, item.isCheck());
                }
            } else if (view.getId() == R.id.canteen_car_plus) {
                edit(item, item.getNum() + 1, item.isCheck());
            } else if (view.getId() == R.id.canteen_car_delete) {
                enqueue(getApi(CanteenApi.class).delShoppingCar(item.getId()), new Reload<>());
            }
        });
        mBinding.canteenCarAll.setOnClickListener(v -> {
            // A check box toggles itself before its click listener runs, so its new state is sent.
            // Clicking an unchecked box asks the server to select every row; clicking a checked
            // one asks it to clear them.
            RequestBody body = ParamsBuilder.builder()
                    .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                    .put("check", mBinding.canteenCarAll.isChecked()).buildBody();
            enqueue(getApi(CanteenApi.class).shoppingCarAll(body), new Reload<>());
        });
        mBinding.canteenCarSettle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only the rows loaded in the adapter are checked here; the bill page then loads
                // the selection from the server.
                for (ShoppingCarEntity item : mBaseQuickAdapter.getData()) {
                    if (item.isCheck()) {
                        baseStartFragment(ShopBillFragment.newInstance());
                        return;
                    }
                }
                ToastUtil.show(ResourceUtil.getString(R.string.canteen_choose_goods));
            }
        });
    }

    private void edit(ShoppingCarEntity item, int num, boolean check) {
        RequestBody body = ParamsBuilder.builder().put("id", item.getId()).put("num", num).put("check", check).buildBody();
        enqueue(getApi(CanteenApi.class).editCar(body), new Reload<>());
    }

    /** The selected rows' total, and select all checked when every row is selected. */
    private void showTotal() {
        BigDecimal total = BigDecimal.ZERO;
        // An empty cart leaves select-all unchecked. Otherwise the flag starts true, and any
        // unchecked row clears it.
        boolean all = !mBaseQuickAdapter.getData().isEmpty();
        for (ShoppingCarEntity item : mBaseQuickAdapter.getData()) {
            if (item.isCheck()) {
                // For example, checked rows at price 12.5 × 2 and 3 × 1 add up to 28, while
                // unchecked rows add nothing.
                total = total.add(new BigDecimal(item.getPrice()).multiply(BigDecimal.valueOf(item.getNum())));
            } else {
                all = false;
            }
        }
        // Rounded half up to two places only for display, so a total of 28 is shown as 28.00.
        mBinding.canteenCarTotal.setText("合计：￥" + total.setScale(2, BigDecimal.ROUND_HALF_UP));
        // setChecked does not fire the box's click listener, so syncing the box here sends no
        // select-all request.
        mBinding.canteenCarAll.setChecked(all);
    }

    @Override
    protected void loadData() {
        // The first load uses the same refresh path as every reload after an edit.
        onRefresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The cart may have changed on the details or bill page.
        if (mDataInit) {
            onRefresh();
        }
    }

    /** Shows the server's message on failure and loads the cart again either way. */
    private class Reload<T> implements NetWorkDelegate.BaseEnqueueCall<T> {
        @Override
        public void onSuccess(ResponseBean<T> response) {
            onRefresh();
        }

        @Override
        public void onFailure(Throwable t, ResponseBean<T> response) {
            ToastUtil.show(response.getMsg());
            // Reloading after a failure as well puts the views back in line with the server, for
            // example a select-all box that toggled on click while the server refused the change.
            onRefresh();
        }
    }
}
