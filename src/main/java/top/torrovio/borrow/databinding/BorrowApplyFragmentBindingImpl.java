/*
 * Concrete binding for borrow_apply_fragment. Its constructor has mapBindings collect 12 views
 * into an array, where sViewsWithIds fixes slots 2 to 11 for the views with ids. The
 * NestedScrollView root and a ConstraintLayout, which have no entry, take slots 0 and 1. The
 * parent receives slots 2 to 11, while slots 0 and 1 are kept in private fields. A synchronized
 * dirty-flag word records pending rebinds, and executeBindings only resets it to 0.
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

public class BorrowApplyFragmentBindingImpl extends BorrowApplyFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // For example, commit maps to slot 10, which the constructor casts to Button. Any id added
        // here needs a matching slot count in the constructor and a cast in the parent's parameter
        // order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_info, 2);
        sViewsWithIds.put(R.id.gray_band, 3);
        sViewsWithIds.put(R.id.borrow_content, 4);
        sViewsWithIds.put(R.id.divider_2, 5);
        sViewsWithIds.put(R.id.borrow_time, 6);
        sViewsWithIds.put(R.id.divider_3, 7);
        sViewsWithIds.put(R.id.borrow_return_time, 8);
        sViewsWithIds.put(R.id.commit_container, 9);
        sViewsWithIds.put(R.id.commit, 10);
        sViewsWithIds.put(R.id.tips, 11);
    }

    /**
     * Slots 0 and 1 have no public field, so only this class holds them; their tags are cleared
     * right after assignment.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Starts fully dirty until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public BorrowApplyFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 must be one more than the highest slot index used, 11 for tips; a
        // smaller count would leave the array without room for slot 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BorrowApplyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (top.torrovio.foundation.widget.ChooseView) bindings[4]
                , (top.torrovio.foundation.widget.ChooseView) bindings[8]
                , (top.torrovio.foundation.widget.ChooseView) bindings[6]
                , (android.widget.Button) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[2]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // the first executeBindings.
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
        boolean variableSet = true;
        // Any other variable id is reported as not set by returning false.
        if (BR.BorrowApplyVM == variableId) {
            setBorrowApplyVM((top.torrovio.borrow.viewmodel.BorrowApplyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBorrowApplyVM(@Nullable top.torrovio.borrow.viewmodel.BorrowApplyViewModel BorrowApplyVM) {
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
