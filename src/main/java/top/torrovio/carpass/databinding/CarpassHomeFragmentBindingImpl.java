/*
 * Concrete binding for the pass form layout. It gathers 18 views into an array, passes them to the
 * parent constructor, and tracks a dirty flag under the instance lock. Slot 0 is the root
 * CollapsingAppBar and slot 1 is an inner ConstraintLayout. The remaining views get slots 2 to 17
 * from sViewsWithIds. invalidateAll sets the flag and executeBindings clears it, and setting the
 * view model changes no view.
 */
package top.torrovio.carpass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.carpass.BR;
import top.torrovio.carpass.R;

public class CarpassHomeFragmentBindingImpl extends CarpassHomeFragmentBinding  {

    /**
     * No included layouts in this form.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because 0 and 1 are taken by the root and the inner layout. For
        // example, R.id.commit goes to slot 16 and is passed as the commit Button.
        sViewsWithIds.put(R.id.user_info, 2);
        sViewsWithIds.put(R.id.gray_band, 3);
        sViewsWithIds.put(R.id.pass_time, 4);
        sViewsWithIds.put(R.id.divider_2, 5);
        sViewsWithIds.put(R.id.borrow_content, 6);
        sViewsWithIds.put(R.id.et_content, 7);
        sViewsWithIds.put(R.id.divider_3, 8);
        sViewsWithIds.put(R.id.items_list, 9);
        sViewsWithIds.put(R.id.divider_5, 10);
        sViewsWithIds.put(R.id.add_photos, 11);
        sViewsWithIds.put(R.id.divider_6, 12);
        sViewsWithIds.put(R.id.remark, 13);
        sViewsWithIds.put(R.id.commit_container, 14);
        sViewsWithIds.put(R.id.divider_7_0, 15);
        sViewsWithIds.put(R.id.commit, 16);
        sViewsWithIds.put(R.id.divider_8, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public CarpassHomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, slots 0 to 17. Mapping happens in the argument, so the views exist
        // before the fields are set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CarpassHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself, slot 0, becomes the collapsingAppBar field. Any cast that does not
        // match the layout's view type throws ClassCastException.
        super(bindingComponent, root, 0
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (top.torrovio.foundation.widget.CollapsingAppBar) bindings[0]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.view.View) bindings[3]
            , (top.torrovio.foundation.widget.WordLimitEditText) bindings[9]
            , (top.torrovio.foundation.widget.ChooseView) bindings[4]
            , (top.torrovio.foundation.widget.WordLimitEditText) bindings[13]
            , (android.view.View) bindings[2]
            );
        // The root's layout tag is cleared through the field that holds the root.
        this.collapsingAppBar.setTag(null);
        // Slot 1 has no id in sViewsWithIds, so it is kept only in a private field that the parent
        // class does not expose.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so it can be looked up from there.
        setRootTag(root);
        // Marks the binding dirty right after construction and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-bits value with 0x2. Any nonzero value counts as
                // pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock that executeBindings uses to clear the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only carPassVM is accepted, and any other id returns false. A wrong object type fails
        // the cast.
        if (BR.carPassVM == variableId) {
            setCarPassVM((top.torrovio.carpass.viewmodel.CarPassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarPassVM(@Nullable top.torrovio.carpass.viewmodel.CarPassViewModel CarPassVM) {
        // Stores the model only: no dirty bit is set and no rebind is scheduled.
        this.mCarPassVM = CarPassVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so hasPendingBindings returns false afterwards. No view is
            // written.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
