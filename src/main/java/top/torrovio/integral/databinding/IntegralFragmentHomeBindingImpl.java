/*
 * Builds the home-layout binding from an inflated view. mapBindings walks the view tree into a
 * seven-slot array. The private constructor hands slots 1 to 6 to the superclass fields and keeps
 * slot 0 as the ConstraintLayout root. mDirtyFlags tracks whether a rebind is pending: the
 * constructor's invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * touching any view.
 */
package top.torrovio.integral.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.integral.BR;
import top.torrovio.integral.R;

/**
 * No layout expression is evaluated: executeBindings only clears flags, so this binding just holds
 * view references and the homeViewModule variable.
 */
public class IntegralFragmentHomeBindingImpl extends IntegralFragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so no slot is filled from an include.
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; each id below names its view's slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fix_status_bar_toolbar, 1);
        sViewsWithIds.put(R.id.integral_cate_recyclerview, 2);
        sViewsWithIds.put(R.id.integral_details, 3);
        sViewsWithIds.put(R.id.integral_recycler_view, 4);
        sViewsWithIds.put(R.id.integral_score, 5);
        sViewsWithIds.put(R.id.smart_layout, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts at -1 (all bits set); the constructor's invalidateAll then sets it to 0x2. Any
     * nonzero value makes hasPendingBindings true.
     */
    private long mDirtyFlags = -1L;

    public IntegralFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IntegralFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (top.torrovio.foundation.widget.FixStatusBarToolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done, and setRootTag then ties the root
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, after every field is assigned, so the rebind it requests sees
        // a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag ever set in this class; setHomeViewModule sets none.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, from the constructor or a later invalidateAll, counts as pending
            // until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.homeViewModule is accepted. For any other id, nothing is stored and false is
        // returned.
        if (BR.homeViewModule == variableId) {
            setHomeViewModule((top.torrovio.integral.viewmodel.HomeViewModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomeViewModule(@Nullable top.torrovio.integral.viewmodel.HomeViewModule HomeViewModule) {
        // Only stores the model. No dirty bit is set and no rebind is requested.
        this.mHomeViewModule = HomeViewModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to the superclass is 0, so no observed field can change and
        // nothing needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock that invalidateAll and hasPendingBindings use keeps the
        // three consistent across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
