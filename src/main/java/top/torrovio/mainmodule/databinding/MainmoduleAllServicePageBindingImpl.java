/*
 * Concrete binding for mainmodule_all_service_page: the public constructor maps the layout's views
 * into an array, and the private one hands the list to the base class, clears its tag and marks
 * the binding for a first pass. executeBindings then only resets the dirty flags, and setVariable
 * is the generic entry that routes a BR id to the typed setter.
 */
package top.torrovio.mainmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;

/**
 * No layout expression is evaluated: executeBindings only clears flags, so this binding just holds
 * view references and the AllServicePageVM variable.
 */
public class MainmoduleAllServicePageBindingImpl extends MainmoduleAllServicePageBinding {

    /**
     * Null because no other layouts are included here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root, found by its layout tag, is the only view this binding holds.
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public MainmoduleAllServicePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for one slot, so the array holds just the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MainmoduleAllServicePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // Clears the layout tag that mapBindings matched on; setRootTag then records this binding
        // on the root so a later bind call on the view finds it.
        this.recycleView.setTag(null);
        setRootTag(root);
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
            // There are no child bindings, so only this binding's own flags decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is ignored and reported as false; a value of the wrong type here throws
        // ClassCastException.
        if (BR.AllServicePageVM == variableId) {
            setAllServicePageVM((top.torrovio.base.viewmodel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAllServicePageVM(@Nullable top.torrovio.base.viewmodel.BaseViewModel AllServicePageVM) {
        // Only stores the model. No dirty bit is set and no rebind is requested.
        this.mAllServicePageVM = AllServicePageVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
