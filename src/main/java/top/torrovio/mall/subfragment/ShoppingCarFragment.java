/*
 * Lists the cart page by page from getDataSource, which sends the current page number and
 * community id. It lets the user toggle a row's selection, step its count and switch its spec.
 * Every row change goes through edit: it posts the row id with one changed field to editCar and
 * changes the local row only in the success callback. Both outcomes call notifyDataSetChanged,
 * which the data observer set up in setupUI turns into a fresh total. A spec change first fetches
 * the product's specs, opens SpecificationDialogFragment on them and, when a different spec comes
 * back, posts it through edit and reloads the list.
 */
package top.torrovio.mall.subfragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.mall.BR;
import top.torrovio.mall.R;
import top.torrovio.mall.adapter.ShoppingCarAdapter;
import top.torrovio.mall.api.MallApi;
import top.torrovio.mall.databinding.MallShoppingCarBinding;
import top.torrovio.mall.entity.ShopEntity;
import top.torrovio.mall.entity.ShoppingCarEntity;

/**
 * The cart: rows selected for the bill, their counts and specs changed on the server, off-shelf
 * rows greyed; the bar shows the total of the selected rows and "结算" opens the bill of them.
 */
public class ShoppingCarFragment extends SmartRefreshCommonFragment<MallShoppingCarBinding, BaseViewModel, ShoppingCarEntity, ShoppingCarAdapter> {

    /** The intent the spec dialog reports when a row's spec is changed. */
    private static final int INTENT_CHANGE_SPEC = 3;

    public static ShoppingCarFragment newInstance() {
        return new ShoppingCarFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mall_shopping_car;
    }

    @Override
    protected int getVariable() {
        return BR.ShoppingCarFragmentVM;
    }

    @Override
    protected BaseViewModel getModel() {
        // Scoped to this fragment, so the same BaseViewModel instance is returned while the
        // fragment's ViewModelStore lives.
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected String getTitle() {
        return "购物车";
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        mBinding.confirm.setText("结算");
        mBinding.confirm.setOnClickListener(v -> {
            // The check is on the computed amount, not on whether any row is ticked: one ticked
            // row priced 0, or only ticked rows with isIsValid false, gives a total of 0 and just
            // shows the toast.
            if (total().signum() > 0) {
                start(ShopBillFragment.newInstance(0));
            } else {
                ToastUtil.show("请选择商品");
            }
        });
        // One listener serves the three clickable children of a row, told apart by view id; the
        // item is read by adapter position at the time of the click.
        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ShoppingCarEntity item = mBaseQuickAdapter.getItem(position);
            if (view.getId() == R.id.select) {
                // The request asks for the opposite of the current check state, and the same
                // negation runs again as apply on success, so the local flag flips only once the
                // server has accepted it.
                edit(item, ParamsBuilder.builder().put("id", item.getId()).put("check", !item.isCheck()).buildBody(), () -> item.setCheck(!item.isCheck()));
            } else if (view.getId() == R.id.specName) {
                changeSpec(item);
            } else if (view.getId() == R.id.container) {
                // Opens the product detail by the row's product id, not by the cart row id.
                start(ShopDetailsFragment.newInstance(item.getProductId()));
            }
        });
        // The total follows every change of the rows: a page loaded, a row selected or counted.
        mBaseQuickAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Only onChanged is overridden, so the total is recomputed on notifyDataSetChanged, as
            // called in edit, and not on the ranged notify calls.
            @Override
            public void onChanged() {
                // Rounding is for display only, e.g. 3 × 1.115 = 3.345 shows as ￥3.35 with
                // HALF_UP.
                mBinding.total.setText("合计：￥" + total().setScale(2, RoundingMode.HALF_UP));
            }
        });
        // The adapter reports the row position and the new count; type is not used here, and the
        // row's num becomes count only when the server accepts it.
        mBaseQuickAdapter.setSpecificationCountViewClick((position, type, count) -> {
            ShoppingCarEntity item = mBaseQuickAdapter.getItem(position);
            edit(item, ParamsBuilder.builder().put("id", item.getId()).put("num", count).buildBody(), () -> item.setNum(count));
        });
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    /**
     * Sends a change of one row; applied to the row once the server takes it, else the row shows
     * what it had again.
     */
    private void edit(ShoppingCarEntity item, RequestBody body, Runnable apply) {
        // apply runs before notifyDataSetChanged, so the rebound rows and the recomputed total see
        // the new value.
        enqueue(getApi(MallApi.class).editCar(body), new NetWorkDelegate.BaseEnqueueCall<Integer>() {
            @Override
            public void onSuccess(ResponseBean<Integer> response) {
                apply.run();
                mBaseQuickAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<Integer> response) {
                // Nothing is applied here, so the rebind draws each row from its unchanged entity.
                ToastUtil.show(response.getMsg());
                mBaseQuickAdapter.notifyDataSetChanged();
            }
        });
    }

    /** Opens the spec dialog on the row's product, its count hidden; a new spec reloads the cart. */
    private void changeSpec(ShoppingCarEntity item) {
        // The specs are fetched each time the row's spec is tapped, so the dialog shows the
        // statuses the server returns now.
        enqueue(getApi(MallApi.class).getSpecList(item.getProductId()), new NetWorkDelegate.BaseEnqueueCall<LinkedList<ShopEntity.SpecListBean>>() {
            @Override
            public void onSuccess(ResponseBean<LinkedList<ShopEntity.SpecListBean>> response) {
                // Sets the row's current spec to status 1, the chosen state in
                // SpecificationFlowLayout, only when it is selectable (status 0); specs in any
                // other status keep what the server sent.
                for (ShopEntity.SpecListBean spec : response.getData()) {
                    if (spec.getSpecId() == item.getSpecId() && spec.getStatus() == 0) {
                        spec.setStatus(1);
                    }
                }
                SpecificationDialogFragment dialog = new SpecificationDialogFragment();
                dialog.init(response.getData(), item.getPrice(), item.getPriceName(), item.getSpecName(), item.getThumbnail(), 0, item.getOriPriceStr());
                // The dialog passes this intent back in the callback, and the check below drops
                // results that carry any other intent.
                dialog.setTempIntent(INTENT_CHANGE_SPEC);
                dialog.setCountGone();
                dialog.setCurrentId(item.getSpecId());
                dialog.setCallBack((specName, itemName, price, priceName, oriPriceStr, id, num, intent) -> {
                    // Only a real change is sent: a non-positive id, or the spec the row already
                    // has, sends nothing.
                    if (intent == INTENT_CHANGE_SPEC && id > 0 && id != item.getSpecId()) {
                        // On success the whole list is reloaded with onRefresh instead of patching
                        // the row, so the row's fields come back from the server.
                        edit(item, ParamsBuilder.builder().put("id", item.getId()).put("specId", id).buildBody(), () -> onRefresh());
                    }
                });
                // Shown with the child fragment manager, so the dialog belongs to this fragment.
                dialog.show(getChildFragmentManager(), "specification");
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<LinkedList<ShopEntity.SpecListBean>> response) {
                ToastUtil.show(response.getMsg());
            }
        });
    }

    /** The total of the selected rows that can still be bought. */
    private BigDecimal total() {
        // Sums price × num over rows that are both ticked and valid, e.g. valid ticked rows of
        // 12.5 × 2 and 3 × 1 give 28.0, while an unticked or off-shelf row adds nothing; an empty
        // list gives ZERO.
        BigDecimal total = BigDecimal.ZERO;
        for (ShoppingCarEntity item : mBaseQuickAdapter.getData()) {
            if (item.isCheck() && item.isIsValid()) {
                total = total.add(new BigDecimal(item.getPrice()).multiply(BigDecimal.valueOf(item.getNum())));
            }
        }
        return total;
    }


    @Override
    protected ShoppingCarAdapter initAdapter() {
        return new ShoppingCarAdapter(new ArrayList<>());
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
        // Each request carries the base class's current page number and the community id from the
        // community service, so the cart is listed per community.
        return getApi(MallApi.class).getShoppingCar(ParamsBuilder.builder()
                .put("page", mPage)
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                .buildBody());
    }
}
