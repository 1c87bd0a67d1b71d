/*
 * Maps the QR layout's image and button into slots, passes them up to the abstract binding, and
 * tracks a dirty-flag word. No expression reads the view model, so a rebind only clears the flags.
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
public class AccesscontrolFragmentQrBindingImpl extends AccesscontrolFragmentQrBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; each id below names its view's slot.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this map, image 1 and exit 2, and the constructor relies on them
        // when it indexes the bindings array.
        sViewsWithIds.put(R.id.accesscontrol_qr, 1);
        sViewsWithIds.put(R.id.accesscontrol_exit, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AccesscontrolFragmentQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AccesscontrolFragmentQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Exit is bindings[2] and the image is bindings[1] because the super constructor takes the
        // button first; swapping them would make the casts fail.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with only the invalidate-all bit and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 (0x2) is set here; bit 0 for qrViewModel is never set, because the
                // setter does not mark it.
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
        // Only the qrViewModel id is accepted; any other id returns false.
        if (BR.qrViewModel == variableId) {
            setQrViewModel((top.torrovio.accesscontrol.viewmodel.QrViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model without requesting a rebind, since no expression uses it.
     */
    public void setQrViewModel(@Nullable top.torrovio.accesscontrol.viewmodel.QrViewModel QrViewModel) {
        this.mQrViewModel = QrViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word to zero makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qrViewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
