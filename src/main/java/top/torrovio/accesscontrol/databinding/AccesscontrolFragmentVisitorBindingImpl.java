/*
 * Looks up the visitor form's five views by id, passes them to the abstract binding in its
 * parameter order, and tracks a dirty-flag word. With no expressions in the layout, setting the
 * view model only stores it, and a rebind only clears the flags.
 */
package top.torrovio.accesscontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.accesscontrol.BR;
import top.torrovio.accesscontrol.R;

/**
 * The layout has no binding expressions, so executeBindings only clears the dirty flags.
 */
public class AccesscontrolFragmentVisitorBindingImpl extends AccesscontrolFragmentVisitorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; each id below names its view's slot.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers: edit text 1, select view 2, time-pick row 3, time text 4, commit 5.
        sViewsWithIds.put(R.id.accesscontrol_edittext, 1);
        sViewsWithIds.put(R.id.accesscontrol_selectview, 2);
        sViewsWithIds.put(R.id.accesscontrol_time_pick, 3);
        sViewsWithIds.put(R.id.accesscontrol_time, 4);
        sViewsWithIds.put(R.id.commit, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AccesscontrolFragmentVisitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, plus the five mapped ids; this count must grow with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AccesscontrolFragmentVisitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The time text is bindings[4] and the pick row is bindings[3] because the super
        // constructor takes the text first; crossing them would make the casts fail.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (top.torrovio.accesscontrol.widget.SelectView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[5]
            );
        // The root is cast to LinearLayout, so the layout's root element must be one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is called after the field initializer, so the all-ones start value becomes just 0x2
        // and a first rebind is scheduled.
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
        // visitorViewModel is the only accepted id; any other id returns false and leaves the
        // binding as it was.
        if (BR.visitorViewModel == variableId) {
            setVisitorViewModel((top.torrovio.accesscontrol.viewmodel.VisitorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model without requesting a rebind, since no expression uses it.
     */
    public void setVisitorViewModel(@Nullable top.torrovio.accesscontrol.viewmodel.VisitorViewModel VisitorViewModel) {
        // No dirty bit is set and no rebind is requested, so bit 0 stays unused.
        this.mVisitorViewModel = VisitorViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the word ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visitorViewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
