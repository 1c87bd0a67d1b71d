/*
 * Concrete binding for storedvalue_pay_result. The constructor collects the three TextViews
 * through mapBindings and passes them on. A dirty flag records whether a rebind is pending.
 */
package top.torrovio.storedvalue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.storedvalue.BR;
import top.torrovio.storedvalue.R;

/**
 * Binds views only. executeBindings writes nothing, so setting PayResultFragmentVM changes no view.
 */
public class StoredvaluePayResultBindingImpl extends StoredvaluePayResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold balance, house and pay_amount. Slot 0 is the root, so mapBindings is
        // asked for 4 slots.
        sViewsWithIds.put(R.id.balance, 1);
        sViewsWithIds.put(R.id.house, 2);
        sViewsWithIds.put(R.id.pay_amount, 3);
    }

    public StoredvaluePayResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StoredvaluePayResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // The root's marker tag was cleared just above; setRootTag then ties the root to this
        // binding.
        setRootTag(root);
        // Replaces the all-ones starting dirty value with 0x2 and schedules a rebind.
        // hasPendingBindings stays true until executeBindings clears the flag.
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
        // Only the PayResultFragmentVM id is accepted; any other id returns false.
        if (BR.PayResultFragmentVM == variableId) {
            setPayResultFragmentVM((top.torrovio.storedvalue.viewmodel.PayResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayResultFragmentVM(@Nullable top.torrovio.storedvalue.viewmodel.PayResultViewModel PayResultFragmentVM) {
        // Only stores the value: it sets no dirty bit and does not call requestRebind.
        this.mPayResultFragmentVM = PayResultFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observable field to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Runs under the same lock as invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
