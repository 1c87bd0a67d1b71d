/*
 * Concrete binding for the face input form: the constructor collects eleven views by slot from the
 * root and passes ten of them to the parent. No view expression reads the view model, so its
 * setter only stores the reference. executeBindings just clears mDirtyFlags, which is guarded by
 * the instance lock.
 */
package top.torrovio.face.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.face.BR;
import top.torrovio.face.R;

public class FaceInputFragmentBindingImpl extends FaceInputFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 follow the order the ids are put here, and the constructor's casts must
        // use the same slot numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.area, 1);
        sViewsWithIds.put(R.id.face_name, 2);
        sViewsWithIds.put(R.id.chooseSex, 3);
        sViewsWithIds.put(R.id.relation, 4);
        sViewsWithIds.put(R.id.selectDate, 5);
        sViewsWithIds.put(R.id.chooseFace, 6);
        sViewsWithIds.put(R.id.agreeCheckbox, 7);
        sViewsWithIds.put(R.id.feature_textview2, 8);
        sViewsWithIds.put(R.id.protocol, 9);
        sViewsWithIds.put(R.id.face_input, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FaceInputFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 11 holds the root plus ten mapped views; for example, area in slot 1 becomes
        // the first EditText argument and face_input in slot 10 becomes the SuperButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FaceInputFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order, so the slot numbers jump
        // around: agreeCheckbox comes first, from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.allen.library.SuperTextView) bindings[3]
            , (com.allen.library.SuperButton) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.allen.library.SuperTextView) bindings[4]
            , (com.allen.library.SuperTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for FaceInputViewModelVM in the flag map below.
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
        // Any other variable id leaves the binding untouched and returns false, telling the caller
        // the variable is not part of this layout.
        if (BR.FaceInputViewModelVM == variableId) {
            setFaceInputViewModelVM((top.torrovio.face.viewmodel.FaceInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFaceInputViewModelVM(@Nullable top.torrovio.face.viewmodel.FaceInputViewModel FaceInputViewModelVM) {
        // Only stores the reference: it sets no dirty bit and sends no change notification, so no
        // view is rebound.
        this.mFaceInputViewModelVM = FaceInputViewModelVM;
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
        flag 1 (0x2L): FaceInputViewModelVM
        flag 2 (0x3L): null
    flag mapping end*/
}
