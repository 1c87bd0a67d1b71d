/*
 * Shows one product and turns a spec choice into a cart addition or an immediate purchase.
 * loadData fetches the details, copies them into ShopDetailsViewModel, fills the banner and
 * content, and sets mDataInit. After that, onSupportVisible refetches only to update the cart
 * count. showSpecification opens SpecificationDialogFragment with the loaded specs. Its callback
 * stores mSpecId and mNum, which addShoppingCar sends; a purchase (type 1) then opens
 * ShopBillFragment with type 1.
 */
package top.torrovio.mall.subfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.mall.BR;
import top.torrovio.mall.R;
import top.torrovio.mall.api.MallApi;
import top.torrovio.mall.databinding.MallShopDetailsBinding;
import top.torrovio.mall.entity.ShopEntity;
import top.torrovio.mall.viewmodel.ShopDetailsViewModel;

/**
 * A product's page (argument id): banner, texts, stock and content, the cart icon with the cart's
 * row count. "加入购物车" and "立即购买" open the spec dialog for that one action, the spec field
 * opens it with both; the choice is added to the cart, or bought at once on the bill page.
 */
public class ShopDetailsFragment extends BaseSupportFragment<MallShopDetailsBinding, ShopDetailsViewModel> {

    /**
     * Dialog intents: the callback maps INTENT_BUY to request type 1 and INTENT_SHOPPING_CAR to
     * type 0; any other intent sends no request.
     */
    private static final int INTENT_BUY = 1;
    private static final int INTENT_SHOPPING_CAR = 2;

    /**
     * The product id from the arguments, sent by every details and add request.
     */
    private int mId;
    /** The chosen spec, -1 until one is chosen in the dialog. */
    private int mSpecId = -1;
    /**
     * The count chosen in the dialog, stored with mSpecId and sent as num.
     */
    private int mNum;

    public static ShopDetailsFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        ShopDetailsFragment fragment = new ShopDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mall_shop_details;
    }

    @Override
    protected int getVariable() {
        return BR.ShopDetailsFragmentVM;
    }

    @Override
    protected ShopDetailsViewModel getModel() {
        return new ViewModelProvider(this).get(ShopDetailsViewModel.class);
    }

    @Override
    protected void setupUI() {
        // loadData, onSupportVisible and addShoppingCar all send this id.
        mId = getArguments().getInt("id");
        mBinding.fixStatusBarToolbar.setStatusBarHeight(getStatusBarHeight(), -1, -1, "商品详情");
        mBinding.fixStatusBarToolbar.setmFixStatusBarToolbarClick(new FixStatusBarToolbar.FixStatusBarToolbarClick() {
            @Override
            public void onBackClick() {
                _mActivity.onBackPressedSupport();
            }

            @Override
            public void onRightClick() {
            }
        });
        mBinding.shoppingCar.setOnClickListener(v -> start(ShoppingCarFragment.newInstance()));
        // Intent 0 shows both buttons in the dialog, so either action can come back from it.
        mBinding.mallSpecification.setOnClickListener(v -> showSpecification(0));
        mBinding.mallAddShoppingCar.setOnClickListener(v -> showSpecification(INTENT_SHOPPING_CAR));
        mBinding.mallBuy.setOnClickListener(v -> showSpecification(INTENT_BUY));
    }

    @Override
    protected void loadData() {
        enqueue(getApi(MallApi.class).getShopDetails(mId, ServiceFactory.getInstance().getCommunityService().getCommunityId()), new NetWorkDelegate.BaseEnqueueCall<ShopEntity>() {
            @Override
            public void onSuccess(ResponseBean<ShopEntity> response) {
                ShopEntity shop = response.getData();
                // mPrice, mPriceName and mOriPriceStr start as the product's values; the dialog
                // callback later overwrites them with the chosen spec's.
                mBaseViewModel.mName.setValue(shop.getName());
                mBaseViewModel.mTip.setValue(shop.getTip());
                mBaseViewModel.mPrice.setValue(shop.getPrice());
                mBaseViewModel.mPriceName.setValue(shop.getPriceName());
                mBaseViewModel.mOriPriceStr.setValue(shop.getOriPriceStr());
                mBaseViewModel.mThumbnail.setValue(shop.getThumbnail());
                // For example, saleNum 35 becomes 已售:35.
                mBaseViewModel.mSaleNum.setValue("已售:" + shop.getSaleNum());
                mBaseViewModel.mStock.setValue(shop.getStock());
                mBaseViewModel.mLimitNum.setValue(shop.getLimitNum());
                mBaseViewModel.mShareLink.setValue(shop.getShareLink());
                // showSpecification does nothing while mSku is null or empty.
                mBaseViewModel.mSku.setValue(shop.getSpecList());
                mBinding.shoppingCar.setCount(shop.getCartNum());
                // Set on the first success; from then on onSupportVisible refetches the cart
                // count.
                mDataInit = true;
                // For example, stock 0 disables both actions, while the spec field stays
                // clickable.
                mBinding.mallAddShoppingCar.setEnabled(shop.getStock() > 0);
                mBinding.mallBuy.setEnabled(shop.getStock() > 0);
                mBinding.content.loadRichText(shop.getContent());
                // Each image string becomes one banner page: an ImageHolder over the
                // foundation_banner_image layout.
                mBinding.mallBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new ImageHolder(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.foundation_banner_image;
                    }
                }, shop.getImages());
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<ShopEntity> response) {
                // mDataInit stays false, so onSupportVisible will not refetch.
                ToastUtil.show(response.getMsg());
            }
        });
    }

    /** Back from the cart or the bill, the cart's row count may have changed. */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Before the first success, loadData does the fetch, so nothing is sent here.
        if (mDataInit) {
            enqueue(getApi(MallApi.class).getShopDetails(mId, ServiceFactory.getInstance().getCommunityService().getCommunityId()),
                    response -> mBinding.shoppingCar.setCount(response.getData().getCartNum()), false);
        }
    }

    /**
     * Opens the spec dialog: intent 0 shows both buttons, INTENT_SHOPPING_CAR or INTENT_BUY only
     * the confirm button, which then does that.
     */
    private void showSpecification(int intent) {
        // Clicks before the specs have loaded, or on a product without specs, do nothing.
        if (mBaseViewModel.mSku.getValue() == null || mBaseViewModel.mSku.getValue().isEmpty()) {
            return;
        }
        SpecificationDialogFragment dialog = new SpecificationDialogFragment();
        // The dialog starts from the current price texts, which may already be those of a spec
        // chosen earlier.
        dialog.init(mBaseViewModel.mSku.getValue(), mBaseViewModel.mPrice.getValue(), mBaseViewModel.mPriceName.getValue(),
                null, mBaseViewModel.mThumbnail.getValue(), mBaseViewModel.mStock.getValue(), mBaseViewModel.mOriPriceStr.getValue());
        dialog.setLimitNum(mBaseViewModel.mLimitNum.getValue());
        dialog.setTempIntent(intent);
        // mSpecId starts at -1, so the first opening preselects nothing and later openings
        // preselect the last choice.
        if (mSpecId > 0) {
            dialog.setCurrentId(mSpecId);
        }
        dialog.setCallBack((specName, itemName, price, priceName, oriPriceStr, id, num, dialogIntent) -> {
            // An id of 0 or less means no spec was chosen: nothing is stored or sent.
            if (id <= 0) {
                return;
            }
            mSpecId = id;
            mNum = num;
            // From here the page shows the chosen spec's name and prices instead of the product's.
            mBaseViewModel.mSpecification.setValue(itemName);
            mBaseViewModel.mPrice.setValue(price);
            mBaseViewModel.mPriceName.setValue(priceName);
            mBaseViewModel.mOriPriceStr.setValue(oriPriceStr);
            // For example, a dialogIntent of INTENT_BUY (1) runs addShoppingCar(1) and
            // INTENT_SHOPPING_CAR (2) runs addShoppingCar(0); any other value only keeps the
            // choice.
            if (dialogIntent == INTENT_SHOPPING_CAR || dialogIntent == INTENT_BUY) {
                addShoppingCar(dialogIntent == INTENT_BUY ? 1 : 0);
            }
        });
        dialog.show(getChildFragmentManager(), "specification");
    }

    /** Type 0 adds the choice to the cart; type 1 buys it at once on the bill page. */
    private void addShoppingCar(int type) {
        // Sends the stored product, spec and count with the type, so it relies on the callback
        // having set mSpecId and mNum just before.
        enqueue(getApi(MallApi.class).addShoppingCar(ParamsBuilder.builder()
                .put("productId", mId)
                .put("specId", mSpecId)
                .put("num", mNum)
                .put("type", type)
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                .buildBody()), new NetWorkDelegate.BaseEnqueueCall<Integer>() {
            @Override
            public void onSuccess(ResponseBean<Integer> response) {
                // The reply is the cart's new row count, shown on the icon for both types.
                mBinding.shoppingCar.setCount(response.getData());
                if (type == 1) {
                    // Type 1 opens the bill with type 1, the same type this request sent.
                    start(ShopBillFragment.newInstance(1));
                } else {
                    ToastUtil.show("已加入购物车");
                }
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<Integer> response) {
                ToastUtil.show(response.getMsg());
            }
        });
    }

    /** One banner page: a product image. */
    private static class ImageHolder extends Holder<String> {
        private ImageView mImageView;

        ImageHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            // Looked up once per holder; updateUI reuses it for each page shown.
            mImageView = itemView.findViewById(R.id.banner_image);
        }

        @Override
        public void updateUI(String data) {
            // Loads the image string into the view through GlideImgManager, with
            // base_default_750_364 passed as the drawable.
            GlideImgManager.loadImage(mImageView.getContext(), R.drawable.base_default_750_364, data, mImageView);
        }
    }
}
