/*
 * Loads the current community's goods categories, each carrying its own goods, and shows them in
 * two lists: a category menu and the goods of the selected category. setupUI creates both adapters
 * and the menu click handler, and loadData's success callback fills them, so the adapters must
 * exist before that callback runs. When the fetch succeeds, the first category's goods appear;
 * tapping a menu entry swaps in that category's goods. Tapping a selectable goods item hands its
 * name and id back as a fragment result and leaves this screen.
 */
package top.torrovio.borrow.subfragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.borrow.BR;
import top.torrovio.borrow.R;
import top.torrovio.borrow.adapter.GoodsListItemAdapter;
import top.torrovio.borrow.adapter.MenuItemAdapter;
import top.torrovio.borrow.api.BorrowApi;
import top.torrovio.borrow.databinding.BorrowGoodsListFragmentBinding;
import top.torrovio.borrow.entity.GoodsItemEntity;
import top.torrovio.borrow.entity.MenuEntity;
import top.torrovio.borrow.viewmodel.GoodsListViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

public class GoodsListFragment extends BaseSupportFragment<BorrowGoodsListFragmentBinding, GoodsListViewModel> {

    public static GoodsListFragment newInstance() {
        Bundle args = new Bundle();
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    MenuItemAdapter menuAdapter;
    GoodsListItemAdapter mGoodsListItemAdapter;

    @Override
    protected void loadData() {
        // The request is scoped to the community id held by the shared community service.
        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        enqueue(getApi(BorrowApi.class).getGoodsList(communityId), new NetWorkDelegate.BaseEnqueueCall<List<MenuEntity>>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<List<MenuEntity>> response) {
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<List<MenuEntity>> response) {
                List<MenuEntity> data = response.getData();
                // A null or empty category list only shows the server message; the menu and goods
                // lists stay empty and no empty view is set.
                if (data != null && data.size() > 0) {
                    menuAdapter.setNewData(data);
                    // With no tap yet, the first category's goods are shown by default.
                    setGoodsAdapterData(data.get(0));
                } else {
                    ToastUtil.show(response.getMsg());
                }

            }
        }, false);
    }

    @Override
    protected int getVariable() {
        return BR.GoodsListVM;
    }

    @Override
    protected GoodsListViewModel getModel() {
        return new ViewModelProvider(this).get(GoodsListViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.borrow_goods_list_fragment;
    }

    @Override
    protected void setupUI() {

        menuAdapter = new MenuItemAdapter(new ArrayList<>());
        mBinding.menuList.setAdapter(menuAdapter);
        mBinding.menuList.setHasFixedSize(true);

        mGoodsListItemAdapter = new GoodsListItemAdapter(new ArrayList<>());
        mBinding.goodsList.setAdapter(mGoodsListItemAdapter);
        mBinding.goodsList.setHasFixedSize(true);

        // The tapped position is recorded on the menu adapter before the goods list is refilled
        // with that category's goods.
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            menuAdapter.setCurrentPos(position);
            setGoodsAdapterData((MenuEntity) adapter.getItem(position));
        });
    }

    /**
     * Fills the goods list from one category, or clears it and shows the no-data layout. A null
     * category, a null goods list and an empty one all take the clearing branch.
     */
    private void setGoodsAdapterData(MenuEntity entity) {
        if (entity == null || entity.getGoodsList() == null || entity.getGoodsList().size() <= 0) {
            mGoodsListItemAdapter.setNewData(null);
            // The empty-view layout is inflated afresh with no parent on each empty category.
            mGoodsListItemAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.borrow_goods_nodata, null));
            mGoodsListItemAdapter.notifyDataSetChanged();
        } else {
            mGoodsListItemAdapter.setNewData(entity.getGoodsList());
            // The item listener is set again on each non-empty category and replaces the one set
            // before.
            mGoodsListItemAdapter.setOnItemClickListener(((adapter, view, position) -> {
                // Taps that come too quickly after a previous one are dropped, so one selection
                // cannot fire twice.
                if (!NoDoubleClickListener.isFastClick()) {
                    GoodsItemEntity goodsListItemEntity = (GoodsItemEntity) adapter.getItem(position);
                    // Items that cannot be chosen only show a toast and keep the screen open.
                    if (!goodsListItemEntity.isCanChoose()) {
                        ToastUtil.show(getString(R.string.borrow_content_can_not_choose));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("content", goodsListItemEntity.getName());
                        bundle.putInt("id", goodsListItemEntity.getId());
                        // The receiver reads the item's name under "content" and its id under
                        // "id", with request code 12110.
                        setFragmentResult(12110, bundle);
                        // Pops this fragment so the result is delivered to the screen that opened
                        // it.
                        _mActivity.onBackPressedSupport();
                    }
                }
            }));

        }
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.borrow_all_content);
    }
}
