/*
 * Concrete binding for storedvalue_recharge. The constructor collects the root and the seven views
 * with ids through mapBindings, hands the views to the base fields, marks the binding dirty and
 * requests a rebind. The dirty flag is the class's only state: hasPendingBindings reads it and
 * executeBindings clears it, both under the instance lock. setVariable accepts only the
 * RechargeFragmentVM id.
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
 * Binds views only. executeBindings writes nothing, so setting RechargeFragmentVM changes no view.
 */
public class StoredvalueRechargeBindingImpl extends StoredvalueRechargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
        // slots 1 to 7 and mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.charge_money, 1);
        sViewsWithIds.put(R.id.code, 2);
        sViewsWithIds.put(R.id.confirm, 3);
        sViewsWithIds.put(R.id.money, 4);
        sViewsWithIds.put(R.id.money_card, 5);
        sViewsWithIds.put(R.id.money_recycler, 6);
        sViewsWithIds.put(R.id.name, 7);
    }

    public StoredvalueRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StoredvalueRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes here must match sViewsWithIds, or a view lands in the wrong field or
        // its cast fails. localFieldCount is 0 because no observable field is watched, which also
        // explains why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        ((android.view.View) bindings[0]).setTag(null);
        // The root's layout tag was cleared just above; setRootTag then stores this binding on the
        // root view, so the binding can be found from the view later.
        setRootTag(root);
        // Replaces the all-ones value from the field initializer, which ran right after super
        // returned, with 0x2L; any nonzero value counts as pending.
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
        // Any other id returns false and leaves the binding unchanged; a value of the wrong type
        // for this id throws ClassCastException.
        if (BR.RechargeFragmentVM == variableId) {
            setRechargeFragmentVM((top.torrovio.storedvalue.viewmodel.RechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRechargeFragmentVM(@Nullable top.torrovio.storedvalue.viewmodel.RechargeViewModel RechargeFragmentVM) {
        // Only stores the reference; nothing marks the binding dirty or calls requestRebind.
        this.mRechargeFragmentVM = RechargeFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
