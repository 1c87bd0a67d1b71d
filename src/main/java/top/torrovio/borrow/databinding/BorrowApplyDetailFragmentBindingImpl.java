/*
 * Concrete binding for borrow_apply_detail_fragment. Its constructor has mapBindings walk the view
 * tree into an 11-slot array, with sViewsWithIds placing each view with an id at a fixed index and
 * the root at index 0. It then hands the slots to the parent constructor. A dirty-flag word,
 * always accessed while synchronized on this object, tracks whether a rebind is pending;
 * executeBindings writes no view values and only clears it.
 */
package top.torrovio.borrow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.borrow.BR;
import top.torrovio.borrow.R;

public class BorrowApplyDetailFragmentBindingImpl extends BorrowApplyDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to its slot; for example, bottom_time goes to slot 9, which
        // the constructor casts to TextView and passes as bottomTime. Adding a view means adding
        // an entry here, raising the slot count of 11, and inserting the cast in the parent's
        // parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider0, 1);
        sViewsWithIds.put(R.id.house_name, 2);
        sViewsWithIds.put(R.id.state, 3);
        sViewsWithIds.put(R.id.user_info, 4);
        sViewsWithIds.put(R.id.divider1, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.top_time, 7);
        sViewsWithIds.put(R.id.mid_time, 8);
        sViewsWithIds.put(R.id.bottom_time, 9);
        sViewsWithIds.put(R.id.create_time, 10);
    }

    /**
     * Starting at -1 marks every bit dirty, until invalidateAll in the constructor replaces the
     * value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public BorrowApplyDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private BorrowApplyDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the tag that mapBindings used to locate the root view; setRootTag then stores
        // this binding on the root so later bind calls can find it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than BR.BorrowApplyVM, so a caller that sets variables
        // generically can tell this layout does not declare it.
        boolean variableSet = true;
        if (BR.BorrowApplyVM == variableId) {
            setBorrowApplyVM((top.torrovio.borrow.viewmodel.BorrowApplyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBorrowApplyVM(@Nullable top.torrovio.borrow.viewmodel.BorrowApplyViewModel BorrowApplyVM) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mBorrowApplyVM = BorrowApplyVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
