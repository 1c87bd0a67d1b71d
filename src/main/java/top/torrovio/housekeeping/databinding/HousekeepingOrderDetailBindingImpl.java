/*
 * Creates the binding for an inflated housekeeping_order_detail view. mapBindings fills a
 * three-slot array: slot 0 holds the root LinearLayout, kept privately in mboundView0, and slots 1
 * and 2 hold the content text and cancel button found by id for the base class. Afterwards the
 * only state is mDirtyFlags, set by invalidateAll and cleared by executeBindings under the same
 * lock.
 */
package top.torrovio.housekeeping.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;

public class HousekeepingOrderDetailBindingImpl extends HousekeepingOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are array slots: content goes to bindings[1] and cancel to bindings[2], so
        // any change here must match the casts in the private constructor.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.cancel, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HousekeepingOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HousekeepingOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, which the mapper checked; setRootTag then links this
        // binding to the root view.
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
        // The model is stored only for OrderTrackPageVM; other ids return false.
        if (BR.OrderTrackPageVM == variableId) {
            setOrderTrackPageVM((top.torrovio.base.viewmodel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderTrackPageVM(@Nullable top.torrovio.base.viewmodel.BaseViewModel OrderTrackPageVM) {
        this.mOrderTrackPageVM = OrderTrackPageVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag: no view reads the variable, so there is nothing else to push.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
