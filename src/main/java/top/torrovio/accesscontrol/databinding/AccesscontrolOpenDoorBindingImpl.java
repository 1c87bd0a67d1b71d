/*
 * Keeps the tip text view in step with the view model's mTips LiveData. The constructor maps the
 * inflated views into a five-slot array, passes the three views with ids to the base class and
 * marks everything dirty. setOpenDoorFragmentVM and onFieldChange set bits in mDirtyFlags and ask
 * for a rebind. executeBindings takes and clears those bits, re-hooks the observer on mTips and
 * writes its current value to the text. Every read and write of mDirtyFlags happens under the
 * object's lock.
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
 * Binds the tip text (tag binding_1) to OpenDoorFragmentVM.mTips, watched as LiveData slot 0, so
 * each new message from the server shows under the animation.
 */
public class AccesscontrolOpenDoorBindingImpl extends AccesscontrolOpenDoorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the bound tip text; the views with ids follow it.
        sViewsWithIds = new SparseIntArray();
        // The count passed to mapBindings must be one more than the largest index here, 4.
        sViewsWithIds.put(R.id.accesscontrol_lottieanimationview, 2);
        sViewsWithIds.put(R.id.accesscontrol_exit, 3);
        sViewsWithIds.put(R.id.accesscontrol_reload, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public AccesscontrolOpenDoorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AccesscontrolOpenDoorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, which is only the mTips slot; the casts follow
        // the base constructor's order of exit button, animation view, reload button.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag by which mapBindings found this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 2 rather than adding it; the mask in executeBindings covers it, so
                // the whole pass runs.
                mDirtyFlags = 0x4L;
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
        if (BR.OpenDoorFragmentVM == variableId) {
            setOpenDoorFragmentVM((top.torrovio.accesscontrol.viewmodel.OpenDoorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOpenDoorFragmentVM(@Nullable top.torrovio.accesscontrol.viewmodel.OpenDoorViewModel OpenDoorFragmentVM) {
        this.mOpenDoorFragmentVM = OpenDoorFragmentVM;
        synchronized(this) {
            // Flag 1: a new or null model means mTips must be read and observed again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.OpenDoorFragmentVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData change comes with BR._all and sets the dirty bit of its slot.
        if (localFieldId != 0 || fieldId != BR._all) {
            // Only a whole-value change of slot 0 counts; returning true is what makes the base
            // class schedule a rebind.
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together means a change that lands during this pass
            // sets a fresh bit and gets a pass of its own.
            mDirtyFlags = 0;
        }
        top.torrovio.accesscontrol.viewmodel.OpenDoorViewModel openDoorFragmentVM = mOpenDoorFragmentVM;
        androidx.lifecycle.MutableLiveData<java.lang.String> openDoorFragmentVMMTips = null;
        java.lang.String openDoorFragmentVMMTipsGetValue = null;

        // 0x7 covers all three flags, and each leads to the same work; for example a model swap
        // sets 0x2, and 0x2 & 0x7 is 2, so the text is rebound.
        if ((dirtyFlags & 0x7L) != 0) {

                if (openDoorFragmentVM != null) {
                    // read OpenDoorFragmentVM.mTips
                    openDoorFragmentVMMTips = openDoorFragmentVM.mTips;
                }
                // Done on every pass so a swapped model moves the observer to its own LiveData, or
                // drops it when the model is null.
                updateLiveDataRegistration(0, openDoorFragmentVMMTips);

                // A LiveData not yet given a value also yields null here.
                if (openDoorFragmentVMMTips != null) {
                    // read OpenDoorFragmentVM.mTips.getValue()
                    openDoorFragmentVMMTipsGetValue = openDoorFragmentVMMTips.getValue();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, openDoorFragmentVMMTipsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OpenDoorFragmentVM.mTips
        flag 1 (0x2L): OpenDoorFragmentVM
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
