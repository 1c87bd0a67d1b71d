/*
 * Binds the views of mall_shop_details to eight MutableLiveData fields of a ShopDetailsViewModel:
 * name, tip, price, price name, original price, sale count, specification and stock. All change
 * tracking goes through mDirtyFlags, a bit mask guarded by synchronized(this). Replacing the view
 * model, a LiveData change reported to onFieldChange, or invalidateAll sets bits and requests a
 * rebind. executeBindings then takes and clears the mask, re-reads only the fields whose bits are
 * set, re-registering their observers, and writes only the views those fields feed. The bit
 * meanings are listed in the flag mapping at the end of the class.
 */
package top.torrovio.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.mall.R;

public class MallShopDetailsBindingImpl extends MallShopDetailsBinding {

    /**
     * Null because no included layouts are bound here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and placed at indices 10
        // to 20; views with expressions are found by their layout tags at indices 0 to 9, which is
        // why only those tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mall_nestedscrollview2, 10);
        sViewsWithIds.put(R.id.mall_banner, 11);
        sViewsWithIds.put(R.id.mall_view, 12);
        sViewsWithIds.put(R.id.mall_view2, 13);
        sViewsWithIds.put(R.id.content, 14);
        sViewsWithIds.put(R.id.fixStatusBarToolbar, 15);
        sViewsWithIds.put(R.id.mall_view11, 16);
        sViewsWithIds.put(R.id.mall_linearlayout, 17);
        sViewsWithIds.put(R.id.shopping_car, 18);
        sViewsWithIds.put(R.id.mall_add_shopping_car, 19);
        sViewsWithIds.put(R.id.mall_buy, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MallShopDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and returns an array of 21 slots, indices 0 to 20,
        // which the private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MallShopDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable slots; it matches the localFieldIds 0 to 7 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 8
            , (top.torrovio.weblib.TBSWebView) bindings[14]
            , (top.torrovio.foundation.widget.FixStatusBarToolbar) bindings[15]
            , (com.allen.library.SuperButton) bindings[19]
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[11]
            , (com.allen.library.SuperButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (top.torrovio.mall.widget.ShoppingCarImageView) bindings[18]
            );
        // Removes the binding tags that mapBindings used to locate these views, leaving each
        // view's tag free for other use.
        this.mallOriPrice.setTag(null);
        this.mallPriceName.setTag(null);
        this.mallSpecification.setTag(null);
        this.mallTextview.setTag(null);
        this.mallTextview2.setTag(null);
        this.mallTextview3.setTag(null);
        this.mallTextview4.setTag(null);
        this.mallTextview5.setTag(null);
        // Index 0 is the layout's root ConstraintLayout, which has no public field, so it is kept
        // here privately.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noStock.setTag(null);
        // Tags the root with this binding so that a later lookup from the root view returns this
        // object.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but nothing is lost: 0x200 (flag 9) is part of every
                // mask in executeBindings, from 0x301 through 0x380, so every field block runs.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a change has not yet been written to the views;
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the ShopDetailsFragmentVM variable is known here; any other id returns false so the
        // caller can tell the variable was not set. A non-null value of another type fails the
        // cast with ClassCastException.
        if (top.torrovio.mall.BR.ShopDetailsFragmentVM == variableId) {
            setShopDetailsFragmentVM((top.torrovio.mall.viewmodel.ShopDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopDetailsFragmentVM(@Nullable top.torrovio.mall.viewmodel.ShopDetailsViewModel ShopDetailsFragmentVM) {
        // Bit 0x100 (flag 8) is part of all eight field masks, so a new or null model makes the
        // next pass re-read every field and move each LiveData observer onto the new model's
        // objects.
        this.mShopDetailsFragmentVM = ShopDetailsFragmentVM;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(top.torrovio.mall.BR.ShopDetailsFragmentVM);
        // Views are not updated here; requestRebind schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so slot
        // 4 is mStock and carries Integer values while the others carry String. Returning true
        // tells the base class the binding is dirty and needs a rebind; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeShopDetailsFragmentVMMSaleNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeShopDetailsFragmentVMMSpecification((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeShopDetailsFragmentVMMOriPriceStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeShopDetailsFragmentVMMTip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeShopDetailsFragmentVMMStock((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeShopDetailsFragmentVMMName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeShopDetailsFragmentVMMPriceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeShopDetailsFragmentVMMPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShopDetailsFragmentVMMSaleNum(androidx.lifecycle.MutableLiveData<java.lang.String> MShopDetailsFragmentVMMSaleNum, int fieldId) {
        // Reacts only to BR._all, the id a whole-object change arrives with; any other property id
        // returns false and requests no rebind.
        if (fieldId != top.torrovio.mall.BR._all) {
            return false;
        }
        synchronized(this) {
            // Sets flag 0 alone, so the next pass re-reads only mSaleNum and rewrites
            // mallTextview4.
            mDirtyFlags |= 0x1L;
        }
            return true;
    }
    private boolean onChangeShopDetailsFragmentVMMSpecification(androidx.lifecycle.MutableLiveData<java.lang.String> MShopDetailsFragmentVMMSpecification, int fieldId) {
        if (fieldId != top.torrovio.mall.BR._all) {
            return false;
        }
        synchronized(this) {
            // Flag 1 reruns only the mSpecification block and the mallSpecification write.
            mDirtyFlags |= 0x2L;
        }
            return true;
    }
    private boolean onChangeShopDetailsFragmentVMMOriPriceStr(androidx.lifecycle.MutableLiveData<java.lang.String> MShopDetailsFragmentVMMOriPriceStr, int fieldId) {
        if (fieldId != top.torrovio.mall.BR._all) {
            return false;
        }
        synchronized(this) {
            // Flag 2 limits the next pass to mOriPriceStr and mallOriPrice.
            mDirtyFlags |= 0x4L;
        }
            return true;
    }
    private boolean onChangeShopDetailsFragmentVMMTip(androidx.lifecycle.MutableLiveData<java.lang.String> MShopDetailsFragmentVMMTip, int fieldId) {
        if (fieldId != top.torrovio.mall.BR._all) {
            return false;
        }
        synchronized(this) {
            // Flag 3 limits the next pass to mTip and mallTextview2.
            mDirtyFlags |= 0x8L;
        }
            return true;
    }
    private boolean onChangeShopDetailsFragmentVMMStock(androidx.lifecycle.MutableLiveData<java.lang.Integer> MShopDetailsFragmentVMMStock, int fieldId) {
        if (fieldId != top.torrovio.mall.BR._all) {
            return false;
        }
        synchronized(this) {
            // Flag 4 reruns the stock block, which feeds two views, mallTextview5 and noStock.
            mDirtyFlags |= 0x10L;
        }
            return true;
    }
    private boolean onChangeShopDetailsFragmentVMMName(androidx.lifecycle.MutableLiveData<java.lang.String> MShopDetailsFragmentVMMName, int fieldId) {
        if (fieldId != top.torrovio.mall.BR._all) {
            return false;
        }
        synchronized(this) {
            // Flag 5 limits the next pass to mName and mallTextview.
            mDirtyFlags |= 0x20L;
        }
            return true;
    }
    private boolean onChangeShopDetailsFragmentVMMPriceName(androidx.lifecycle.MutableLiveData<java.lang.String> MShopDetailsFragmentVMMPriceName, int fieldId) {
        if (fieldId != top.torrovio.mall.BR._all) {
            return false;
        }
        synchronized(this) {
            // Flag 6 limits the next pass to mPriceName and mallPriceName.
            mDirtyFlags |= 0x40L;
        }
            return true;
    }
    private boolean onChangeShopDetailsFragmentVMMPrice(androidx.lifecycle.MutableLiveData<java.lang.String> MShopDetailsFragmentVMMPrice, int fieldId) {
        if (fieldId != top.torrovio.mall.BR._all) {
            return false;
        }
        synchronized(this) {
            // Flag 7 limits the next pass to mPrice and mallTextview3.
            mDirtyFlags |= 0x80L;
        }
            return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a change arriving while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; every block below uses this local copy, so a setter call during the pass only
        // takes effect on the next one.
        top.torrovio.mall.viewmodel.ShopDetailsViewModel javaLangObjectNullMallViewModelShopDetailsViewModelNull = mShopDetailsFragmentVM;
        java.lang.String mShopDetailsFragmentVMMSaleNumString = null;
        java.lang.String mShopDetailsFragmentVMMSpecificationString = null;
        java.lang.String mShopDetailsFragmentVMMOriPriceStrString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mPriceName = null;
        java.lang.Integer mShopDetailsFragmentVMMStockValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mOriPriceStr = null;
        java.lang.String mallTextviewMNameString = null;
        java.lang.String mShopDetailsFragmentVMMTipString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mSaleNum = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mSpecification = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mTip = null;
        java.lang.String mPriceString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mallPriceMPrice = null;
        java.lang.String mPriceNameString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> mStock = null;
        java.lang.String mallTextview5AndroidStringMallSku = null;
        boolean mStockGreaterThanZero = false;
        int noStockVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> mName = null;

        // 0x3ff covers flags 0 to 9; flags 10 and 11 are only added to the local copy below.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is flag 0 (mSaleNum) plus flag 8 (new model) plus flag 9 (invalidate all);
            // each block below follows the same pattern with its own field bit.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (javaLangObjectNullMallViewModelShopDetailsViewModelNull != null) {
                        // read ShopDetailsFragmentVM.mSaleNum
                        mSaleNum = javaLangObjectNullMallViewModelShopDetailsViewModelNull.mSaleNum;
                    }
                    // Registers slot 0 on the current LiveData and drops any observer on a
                    // previous one; with a null model or field the slot is cleared and nothing is
                    // observed.
                    updateLiveDataRegistration(0, mSaleNum);


                    // With no model or no LiveData the string stays null, and setText then leaves
                    // mallTextview4 empty.
                    if (mSaleNum != null) {
                        // read ShopDetailsFragmentVM.mSaleNum.getValue()
                        mShopDetailsFragmentVMMSaleNumString = mSaleNum.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (javaLangObjectNullMallViewModelShopDetailsViewModelNull != null) {
                        // read ShopDetailsFragmentVM.mSpecification
                        mSpecification = javaLangObjectNullMallViewModelShopDetailsViewModelNull.mSpecification;
                    }
                    updateLiveDataRegistration(1, mSpecification);


                    if (mSpecification != null) {
                        // read ShopDetailsFragmentVM.mSpecification.getValue()
                        mShopDetailsFragmentVMMSpecificationString = mSpecification.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (javaLangObjectNullMallViewModelShopDetailsViewModelNull != null) {
                        // read ShopDetailsFragmentVM.mOriPriceStr
                        mOriPriceStr = javaLangObjectNullMallViewModelShopDetailsViewModelNull.mOriPriceStr;
                    }
                    updateLiveDataRegistration(2, mOriPriceStr);


                    if (mOriPriceStr != null) {
                        // read ShopDetailsFragmentVM.mOriPriceStr.getValue()
                        mShopDetailsFragmentVMMOriPriceStrString = mOriPriceStr.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (javaLangObjectNullMallViewModelShopDetailsViewModelNull != null) {
                        // read ShopDetailsFragmentVM.mTip
                        mTip = javaLangObjectNullMallViewModelShopDetailsViewModelNull.mTip;
                    }
                    updateLiveDataRegistration(3, mTip);


                    if (mTip != null) {
                        // read ShopDetailsFragmentVM.mTip.getValue()
                        mShopDetailsFragmentVMMTipString = mTip.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (javaLangObjectNullMallViewModelShopDetailsViewModelNull != null) {
                        // read ShopDetailsFragmentVM.mStock
                        mStock = javaLangObjectNullMallViewModelShopDetailsViewModelNull.mStock;
                    }
                    // Slot 4 is the only slot watching an Integer LiveData.
                    updateLiveDataRegistration(4, mStock);


                    // The value read here feeds two results below. One is the mall_sku resource
                    // text with the number appended by string concatenation: stock 5 gives that
                    // text followed by 5, and a null value appends the word null. The other is the
                    // greater-than-zero test, where safeUnbox turns null into 0.
                    if (mStock != null) {
                        // read ShopDetailsFragmentVM.mStock.getValue()
                        mShopDetailsFragmentVMMStockValue = mStock.getValue();
                    }


                    // read @string/mall_sku + ShopDetailsFragmentVM.mStock.getValue()
                    mallTextview5AndroidStringMallSku = mallTextview5.getResources().getString(R.string.mall_sku) + mShopDetailsFragmentVMMStockValue;


                    // read ShopDetailsFragmentVM.mStock.getValue() > 0, a missing value counts as 0
                    mStockGreaterThanZero = safeUnbox(mShopDetailsFragmentVMMStockValue) > 0;
                // Records which side of the stock test was taken, flag 11 for more than 0 and flag
                // 10 for 0, less, or null.
                if((dirtyFlags & 0x310L) != 0) {
                    if(mStockGreaterThanZero) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // the "no stock" hint is hidden while there is stock
                    noStockVisibility = mStockGreaterThanZero ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (javaLangObjectNullMallViewModelShopDetailsViewModelNull != null) {
                        // read ShopDetailsFragmentVM.mName
                        mName = javaLangObjectNullMallViewModelShopDetailsViewModelNull.mName;
                    }
                    updateLiveDataRegistration(5, mName);


                    if (mName != null) {
                        // read ShopDetailsFragmentVM.mName.getValue()
                        mallTextviewMNameString = mName.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (javaLangObjectNullMallViewModelShopDetailsViewModelNull != null) {
                        // read ShopDetailsFragmentVM.mPriceName
                        mPriceName = javaLangObjectNullMallViewModelShopDetailsViewModelNull.mPriceName;
                    }
                    updateLiveDataRegistration(6, mPriceName);


                    if (mPriceName != null) {
                        // read ShopDetailsFragmentVM.mPriceName.getValue()
                        mPriceNameString = mPriceName.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (javaLangObjectNullMallViewModelShopDetailsViewModelNull != null) {
                        // read ShopDetailsFragmentVM.mPrice
                        mallPriceMPrice = javaLangObjectNullMallViewModelShopDetailsViewModelNull.mPrice;
                    }
                    updateLiveDataRegistration(7, mallPriceMPrice);


                    if (mallPriceMPrice != null) {
                        // read ShopDetailsFragmentVM.mPrice.getValue()
                        mPriceString = mallPriceMPrice.getValue();
                    }
            }
        }
        // In the write phase each view is touched only when its field's bit group is set, using
        // the values computed above. For example, stock 0 or null gives noStock VISIBLE, and stock
        // 3 gives GONE.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mallTextview5, mallTextview5AndroidStringMallSku);
            this.noStock.setVisibility(noStockVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mallOriPrice, mShopDetailsFragmentVMMOriPriceStrString);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mallPriceName, mPriceNameString);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // mallSpecification is an EditText written one way: nothing in this class copies typed
            // text back into mSpecification, and the next mSpecification change overwrites what
            // was typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mallSpecification, mShopDetailsFragmentVMMSpecificationString);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mallTextview, mallTextviewMNameString);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mallTextview2, mShopDetailsFragmentVMMTipString);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // mallTextview3 shows the mPrice string as the view model holds it, with no formatting
            // here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mallTextview3, mPriceString);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mallTextview4, mShopDetailsFragmentVMMSaleNumString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ShopDetailsFragmentVM.mSaleNum
        flag 1 (0x2L): ShopDetailsFragmentVM.mSpecification
        flag 2 (0x4L): ShopDetailsFragmentVM.mOriPriceStr
        flag 3 (0x8L): ShopDetailsFragmentVM.mTip
        flag 4 (0x10L): ShopDetailsFragmentVM.mStock
        flag 5 (0x20L): ShopDetailsFragmentVM.mName
        flag 6 (0x40L): ShopDetailsFragmentVM.mPriceName
        flag 7 (0x80L): ShopDetailsFragmentVM.mPrice
        flag 8 (0x100L): ShopDetailsFragmentVM
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): !(ShopDetailsFragmentVM.mStock.getValue() > 0)
        flag 11 (0x800L): ShopDetailsFragmentVM.mStock.getValue() > 0
    flag mapping end*/
}
