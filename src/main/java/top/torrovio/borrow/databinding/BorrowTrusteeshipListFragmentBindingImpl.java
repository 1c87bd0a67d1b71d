/*
 * Fills the list binding from a 2-slot array. Slot 0 is the root, used as smartLayout, and slot 1
 * is the view with id recycle_view. No expressions are bound, so setting BorrowListVM only stores
 * it and executeBindings only clears the dirty flags.
 */
package top.torrovio.borrow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.borrow.BR;
import top.torrovio.borrow.R;

public class BorrowTrusteeshipListFragmentBindingImpl extends BorrowTrusteeshipListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is looked up by id. The root takes slot 0 without an entry here,
        // which is why mapBindings is given 2 slots.
        sViewsWithIds.put(R.id.recycle_view, 1);
    }

    public BorrowTrusteeshipListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BorrowTrusteeshipListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slots: bindings[1] must be a RecyclerView and bindings[0] a
        // SmartRefreshLayout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // The root is held as smartLayout, so its tag is cleared through that field before
        // setRootTag ties root to this binding.
        this.smartLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets flag 1 alone, replacing the all-ones starting value, so hasPendingBindings
            // stays true until the next executeBindings.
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
        // Any id other than BR.BorrowListVM returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (BR.BorrowListVM == variableId) {
            setBorrowListVM((top.torrovio.borrow.viewmodel.BorrowListViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the reference without marking anything dirty or requesting a rebind.
     */
    public void setBorrowListVM(@Nullable top.torrovio.borrow.viewmodel.BorrowListViewModel BorrowListVM) {
        this.mBorrowListVM = BorrowListVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BorrowListVM
        flag 1 (0x2L): null
    flag mapping end*/
}
