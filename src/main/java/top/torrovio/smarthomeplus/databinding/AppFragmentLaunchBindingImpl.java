/*
 * Holds the launch screen's bound views. The inflated hierarchy is mapped into a three-slot array:
 * the root constraint layout goes to slot 0, the ad image to slot 1 and the count-down progress
 * bar to slot 2, and the constructor hands these to the base binding. A launch view model can be
 * set through setLaunchViewModel or setVariable, but executeBindings only clears the dirty flags,
 * so no view property is written from it.
 */
package top.torrovio.smarthomeplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.smarthomeplus.R;

public class AppFragmentLaunchBindingImpl extends AppFragmentLaunchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives mapBindings the array slot for each view that has an id; slot 0 is left for the
        // root, which is why three slots are requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ad_image, 1);
        sViewsWithIds.put(R.id.count_down, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AppFragmentLaunchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppFragmentLaunchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (top.torrovio.foundation.widget.RoundProgressBar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single set bit; any non-zero value
                // makes hasPendingBindings report true until executeBindings resets it.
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
        // 96 is the launchViewModel binding variable id
        if (96 == variableId) {
            setLaunchViewModel((top.torrovio.smarthomeplus.viewmodel.LaunchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLaunchViewModel(@Nullable top.torrovio.smarthomeplus.viewmodel.LaunchViewModel LaunchViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so the views
        // stay as they are.
        this.mLaunchViewModel = LaunchViewModel;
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
}
