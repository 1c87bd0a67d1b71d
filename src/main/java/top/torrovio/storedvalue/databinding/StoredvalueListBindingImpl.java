/*
 * Concrete binding for storedvalue_list. The constructor collects the tagged views through
 * mapBindings and passes them to StoredvalueListBinding. A dirty flag records whether a rebind is
 * pending.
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
 * Binds views only. executeBindings writes nothing, so setting HomeFragmentVM changes no view.
 */
public class StoredvalueListBindingImpl extends StoredvalueListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // recycle_view goes to slot 1 of the bindings array. Slot 0 is the root, so mapBindings is
        // asked for 2 slots.
        sViewsWithIds.put(R.id.recycle_view, 1);
    }

    public StoredvalueListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StoredvalueListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Clears the layout marker tag that DataBinderMapperImpl checked; setRootTag then ties the
        // root to this binding.
        this.smartLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting dirty value with 0x2 and schedules a rebind.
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
        // Only the HomeFragmentVM id is accepted; any other id returns false and is ignored.
        if (BR.HomeFragmentVM == variableId) {
            setHomeFragmentVM((top.torrovio.storedvalue.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeFragmentVM(@Nullable top.torrovio.storedvalue.viewmodel.HomeViewModel HomeFragmentVM) {
        // Only stores the value: it sets no dirty bit and does not call requestRebind.
        this.mHomeFragmentVM = HomeFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a change never asks
        // for a rebind.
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
