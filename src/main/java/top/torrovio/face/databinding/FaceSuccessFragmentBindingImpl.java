/*
 * Concrete binding for face_success_fragment: it keeps only the root LinearLayout and the stored
 * view model. Construction marks the binding dirty, and executeBindings clears the dirty state
 * without touching any view. mDirtyFlags is accessed under the instance lock.
 */
package top.torrovio.face.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.face.BR;

public class FaceSuccessFragmentBindingImpl extends FaceSuccessFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id table means there is nothing to map besides the root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FaceSuccessFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 1 holds only the root LinearLayout in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FaceSuccessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Every bit is set by the field initializer and then narrowed to 0x2 here, so
        // hasPendingBindings stays true until executeBindings sets the flags to 0.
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
        if (BR.FaceSuccessViewModelVM == variableId) {
            // The cast throws ClassCastException for any object that is not a BaseViewModel; null
            // passes through.
            setFaceSuccessViewModelVM((top.torrovio.base.viewmodel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFaceSuccessViewModelVM(@Nullable top.torrovio.base.viewmodel.BaseViewModel FaceSuccessViewModelVM) {
        this.mFaceSuccessViewModelVM = FaceSuccessViewModelVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so this only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): FaceSuccessViewModelVM
        flag 2 (0x3L): null
    flag mapping end*/
}
