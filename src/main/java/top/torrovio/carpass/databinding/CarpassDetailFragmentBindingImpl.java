/*
 * Concrete binding for the pass detail layout. It collects the layout's 19 views into an array,
 * hands them to the parent constructor, and tracks whether a rebind is pending. The sViewsWithIds
 * table gives each view id a slot from 1 to 18 in that array, and slot 0 holds the root scroll
 * view. A dirty flag guarded by the instance lock is set by invalidateAll and cleared by
 * executeBindings. executeBindings only clears the flag, and setting the view model stores the
 * reference without touching any view.
 */
package top.torrovio.carpass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.carpass.BR;
import top.torrovio.carpass.R;

public class CarpassDetailFragmentBindingImpl extends CarpassDetailFragmentBinding  {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the indices read in the private constructor. For example,
        // R.id.car_number goes to slot 11, which becomes the carNumber argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.divider0, 2);
        sViewsWithIds.put(R.id.house_name, 3);
        sViewsWithIds.put(R.id.state, 4);
        sViewsWithIds.put(R.id.user_info, 5);
        sViewsWithIds.put(R.id.divider1, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.image_grid_layout, 8);
        sViewsWithIds.put(R.id.remark, 9);
        sViewsWithIds.put(R.id.release_time, 10);
        sViewsWithIds.put(R.id.car_number, 11);
        sViewsWithIds.put(R.id.create_time, 12);
        sViewsWithIds.put(R.id.divider2, 13);
        sViewsWithIds.put(R.id.bottom_group, 14);
        sViewsWithIds.put(R.id.not_pass_reason_title, 15);
        sViewsWithIds.put(R.id.not_pass_reason_content, 16);
        sViewsWithIds.put(R.id.not_pass_img_list, 17);
        sViewsWithIds.put(R.id.divider3, 18);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public CarpassDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root in slot 0 plus the 18 slots in sViewsWithIds. mapBindings
        // runs as the argument to the other constructor, so the views exist before any field is
        // assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CarpassDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view in the layout. A mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (top.torrovio.base.widget.NineGridView) bindings[8]
            , (top.torrovio.base.widget.NineGridView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Removes the layout tag string from the root scroll view once it has been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag, so the binding can be found again from the view.
        setRootTag(root);
        // Marks the new binding dirty and schedules a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true. The field starts with
                // all bits set, and this replaces that value with 0x2.
                mDirtyFlags = 0x2L;
        }
        // Called after the synchronized block, so scheduling does not hold the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings uses to clear the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the CarPassDetailVM id is accepted. An object of the wrong type throws
        // ClassCastException from the cast.
        if (BR.CarPassDetailVM == variableId) {
            setCarPassDetailVM((top.torrovio.carpass.viewmodel.CarPassViewModel) variable);
        }
        else {
            // Any other id is reported back as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarPassDetailVM(@Nullable top.torrovio.carpass.viewmodel.CarPassViewModel CarPassDetailVM) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mCarPassDetailVM = CarPassDetailVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this does, and no view is updated from the view model.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
