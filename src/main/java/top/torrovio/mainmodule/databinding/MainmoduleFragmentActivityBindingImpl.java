/*
 * Concrete binding for mainmodule_fragment_activity: the public constructor maps the root and the
 * activity_recycle view into a two-slot array, and the private one passes them to the base class
 * in the order it declares, clears the root's tag and schedules a first pass. executeBindings only
 * resets the dirty flags.
 */
package top.torrovio.mainmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;

/**
 * No layout expression is evaluated: executeBindings only clears flags, so this binding just holds
 * view references and the activityViewModel variable.
 */
public class MainmoduleFragmentActivityBindingImpl extends MainmoduleFragmentActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; each id below names its view's slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps activity_recycle to slot 1, which the private constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.activity_recycle, 1);
    }

    /**
     * All bits are set at construction, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MainmoduleFragmentActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root plus the one id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MainmoduleFragmentActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the list first and the refresh layout second, so slot 1 comes
        // before slot 0 here; swapping them would fail the casts.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.smartLayout.setTag(null);
        setRootTag(root);
        // Sets a nonzero flag and requests a rebind, which later runs executeBindings.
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
        // Other ids return false and leave the binding unchanged.
        if (BR.activityViewModel == variableId) {
            setActivityViewModel((top.torrovio.mainmodule.viewmodel.ActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable top.torrovio.mainmodule.viewmodel.ActivityViewModel ActivityViewModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested.
        this.mActivityViewModel = ActivityViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields (count 0) nothing is observed, so changes are never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
