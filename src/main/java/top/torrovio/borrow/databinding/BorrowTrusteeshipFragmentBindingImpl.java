/*
 * Fills the abstract binding's view fields for borrow_trusteeship_fragment by mapping the inflated
 * tree into a 17-slot array and casting each slot to its field type. The layout binds no
 * expressions. setTrusteeshipVM only stores the model, onFieldChange never reports a change, and
 * executeBindings only clears the dirty flags, so a rebind leaves every view as it was inflated.
 */
package top.torrovio.borrow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.borrow.BR;
import top.torrovio.borrow.R;

public class BorrowTrusteeshipFragmentBindingImpl extends BorrowTrusteeshipFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.commit goes to slot
     * 16, which the private constructor casts to Button. Slots 0 and 1 hold the NestedScrollView
     * root and the ConstraintLayout, which have no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no include slots to fill.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_info, 2);
        sViewsWithIds.put(R.id.gray_band, 3);
        sViewsWithIds.put(R.id.borrow_content, 4);
        sViewsWithIds.put(R.id.et_content, 5);
        sViewsWithIds.put(R.id.divider_2, 6);
        sViewsWithIds.put(R.id.borrow_time, 7);
        sViewsWithIds.put(R.id.divider_3, 8);
        sViewsWithIds.put(R.id.borrow_return_time, 9);
        sViewsWithIds.put(R.id.divider_4, 10);
        sViewsWithIds.put(R.id.remark, 11);
        sViewsWithIds.put(R.id.divider_5, 12);
        sViewsWithIds.put(R.id.add_photos, 13);
        sViewsWithIds.put(R.id.commit_container, 14);
        sViewsWithIds.put(R.id.tips, 15);
        sViewsWithIds.put(R.id.commit, 16);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public BorrowTrusteeshipFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one slot per bound view: the two at slots 0 and 1 plus the fifteen ids mapped
        // above at slots 2 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BorrowTrusteeshipFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds and each cast must match the view's class in the
        // layout; a mismatch fails here with ClassCastException. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (top.torrovio.foundation.widget.ChooseView) bindings[9]
            , (top.torrovio.foundation.widget.ChooseView) bindings[7]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.view.View) bindings[3]
            , (top.torrovio.foundation.widget.WordLimitEditText) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Both views are now held in fields, so their tags are cleared; setRootTag then ties root
        // to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only flag 1 is set, so hasPendingBindings reports true until executeBindings clears
            // it.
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
        // Returns false for any id other than BR.TrusteeshipVM, so a caller can tell that the
        // variable is not part of this layout; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.TrusteeshipVM == variableId) {
            setTrusteeshipVM((top.torrovio.borrow.viewmodel.TrusteeshipViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the reference only and sets no dirty flag or rebind, since executeBindings reads
     * nothing from the model.
     */
    public void setTrusteeshipVM(@Nullable top.torrovio.borrow.viewmodel.TrusteeshipViewModel TrusteeshipVM) {
        this.mTrusteeshipVM = TrusteeshipVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes to no view; clearing every flag is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TrusteeshipVM
        flag 1 (0x2L): null
    flag mapping end*/
}
