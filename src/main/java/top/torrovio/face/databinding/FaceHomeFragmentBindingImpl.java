/*
 * Concrete binding for face_home_fragment: the constructor collects the layout's views into an
 * array by slot, passes the recycler view and button to the parent, and marks bindings dirty. No
 * view expression reads the view model, so setting it only stores the reference, and
 * executeBindings just clears the dirty state. mDirtyFlags is read and written under the instance
 * lock.
 */
package top.torrovio.face.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.face.BR;
import top.torrovio.face.R;

public class FaceHomeFragmentBindingImpl extends FaceHomeFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.face_recyclerView, 1);
        sViewsWithIds.put(R.id.face_input, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FaceHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3: slot 0 holds the root LinearLayout, slot 1 the recycler view and slot 2
        // the input button, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FaceHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero tracked observable fields, matching onFieldChange, which always returns
        // false.
        super(bindingComponent, root, 0
            , (com.allen.library.SuperButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer sets every bit before this body runs; invalidateAll then leaves
        // only 0x2. hasPendingBindings therefore reports true until the first executeBindings sets
        // the flags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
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
        if (BR.HomeViewModelVM == variableId) {
            setHomeViewModelVM((top.torrovio.face.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeViewModelVM(@Nullable top.torrovio.face.viewmodel.HomeViewModel HomeViewModelVM) {
        this.mHomeViewModelVM = HomeViewModelVM;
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
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): HomeViewModelVM
        flag 2 (0x3L): null
    flag mapping end*/
}
