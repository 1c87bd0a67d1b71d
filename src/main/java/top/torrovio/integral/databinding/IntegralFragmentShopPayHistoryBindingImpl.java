/*
 * Binds the pay history layout. mapBindings fills a three-slot array with the root FrameLayout,
 * the RecyclerView and the SmartRefreshLayout, and the constructor passes the last two up in slot
 * order. The only state is mDirtyFlags, guarded by synchronized(this). invalidateAll sets it and
 * requests a rebind, and executeBindings clears it, so hasPendingBindings is true only in between.
 */
package top.torrovio.integral.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.integral.BR;
import top.torrovio.integral.R;

/**
 * No layout expression is evaluated: executeBindings only clears flags, so this binding just holds
 * view references and the shopPayHistoryViewModule variable.
 */
public class IntegralFragmentShopPayHistoryBindingImpl extends IntegralFragmentShopPayHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; each id below names its view's slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts in the private constructor: bindings[1] becomes the
        // RecyclerView and bindings[2] the SmartRefreshLayout.
        sViewsWithIds.put(R.id.integral_recycler_view, 1);
        sViewsWithIds.put(R.id.smart_layout, 2);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Every bit starts set; the constructor's invalidateAll narrows it to 0x2 before a rebind.
     */
    private long mDirtyFlags = -1L;

    public IntegralFragmentShopPayHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root in slot 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IntegralFragmentShopPayHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false and are ignored; a matching id with a wrong type fails the cast.
        if (BR.shopPayHistoryViewModule == variableId) {
            setShopPayHistoryViewModule((top.torrovio.integral.viewmodel.ShopPayHistoryViewModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShopPayHistoryViewModule(@Nullable top.torrovio.integral.viewmodel.ShopPayHistoryViewModule ShopPayHistoryViewModule) {
        // Only stores the model. No dirty bit is set and no rebind is requested.
        this.mShopPayHistoryViewModule = ShopPayHistoryViewModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: zero local fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
