/*
 * Holds observable state for a product detail screen: title, price text, unit, original price,
 * thumbnail, spec, sold count, stock, purchase limit, share link and the spec option list. The
 * constructor sets stock to 1, the limit to -1 and the share link and title to empty text; every
 * other field starts null.
 */
package top.torrovio.mall.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.mall.entity.ShopEntity;

public class ShopDetailsViewModel extends BaseViewModel {

    /**
     * 标题
     */
    public MutableLiveData<String> mName = new MutableLiveData<>();
    /**
     * 售价提示
     */
    public MutableLiveData<String> mTip = new MutableLiveData<>();
    /**
     * 售价
     */
    public MutableLiveData<String> mPrice = new MutableLiveData<>();
    /**
     * 单位
     */
    public MutableLiveData<String> mPriceName = new MutableLiveData<>();
    /**
     * 原价
     */
    public MutableLiveData<String> mOriPriceStr = new MutableLiveData<>();
    /**
     * 商品缩略图
     */
    public MutableLiveData<String> mThumbnail = new MutableLiveData<>();

    /**
     * 规格
     */
    public MutableLiveData<String> mSpecification = new MutableLiveData<>();
    /**
     * 已售数量
     */
    public MutableLiveData<String> mSaleNum = new MutableLiveData<>();
    /**
     * 库存
     */
    public MutableLiveData<Integer> mStock = new MutableLiveData<>();
    /**
     * 限购数量
     */
    public MutableLiveData<Integer> mLimitNum = new MutableLiveData<>();
    /**
     * 分享地址
     */
    public MutableLiveData<String> mShareLink = new MutableLiveData<>();

    /**
     * The spec option list, of the same element type that SpecificationDialogFragment.init takes.
     */
    public MutableLiveData<List<ShopEntity.SpecListBean>> mSku = new MutableLiveData<>();


    public ShopDetailsViewModel() {
        mStock.setValue(1);
        // -1 is not above 0, so if handed to SpecificationDialogFragment.setLimitNum it caps
        // nothing.
        mLimitNum.setValue(-1);
        mShareLink.setValue("");
        mName.setValue("");
    }

}
