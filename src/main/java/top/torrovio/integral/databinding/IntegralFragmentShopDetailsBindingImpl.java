/*
 * Binds the shop details layout. mapBindings fills an eight-slot array with the root LinearLayout
 * and seven views found by id. The constructor casts those views in slot order into the parent's
 * view fields. The only state is mDirtyFlags, guarded by synchronized(this); invalidateAll sets it
 * and requests a rebind, and executeBindings only clears it. Nothing is ever written to the views
 * from the model.
 */
package top.torrovio.integral.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.integral.BR;
import top.torrovio.integral.R;

/**
 * No layout expression is evaluated: executeBindings only clears flags, so this binding just holds
 * view references and the shopDetailsModule variable.
 */
public class IntegralFragmentShopDetailsBindingImpl extends IntegralFragmentShopDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; each id below names its view's slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the cast order in the private constructor: for example,
        // integral_shop_img maps to 3, so bindings[3] is cast to ImageView and becomes
        // integralShopImg. Moving an id breaks that cast.
        sViewsWithIds.put(R.id.integral_exchange, 1);
        sViewsWithIds.put(R.id.integral_shop_description, 2);
        sViewsWithIds.put(R.id.integral_shop_img, 3);
        sViewsWithIds.put(R.id.integral_shop_name, 4);
        sViewsWithIds.put(R.id.integral_shop_points, 5);
        sViewsWithIds.put(R.id.integral_shop_stock, 6);
        sViewsWithIds.put(R.id.integral_user_points, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public IntegralFragmentShopDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is slot 0 for the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IntegralFragmentShopDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered, so onFieldChange stays a no-op.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Any other id returns false without touching the model; a matching id with a wrong type
        // fails the cast.
        if (BR.shopDetailsModule == variableId) {
            setShopDetailsModule((top.torrovio.integral.viewmodel.ShopDetailsModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShopDetailsModule(@Nullable top.torrovio.integral.viewmodel.ShopDetailsModule ShopDetailsModule) {
        // Only stores the model. No dirty bit is set and no rebind is requested.
        this.mShopDetailsModule = ShopDetailsModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state without touching any view, because no expression is bound.
            mDirtyFlags = 0;
        }
    }
}
