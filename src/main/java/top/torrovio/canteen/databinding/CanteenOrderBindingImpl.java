/*
 * Concrete binding for canteen_order, a layout with a LinearLayout root and no binding
 * expressions: views are resolved into fields once in the constructor, the OrderFragmentVM setter
 * only keeps the reference, and a binding pass just resets the dirty flag.
 */
package top.torrovio.canteen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.canteen.BR;
import top.torrovio.canteen.R;

public class CanteenOrderBindingImpl extends CanteenOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers for the bindings array: the root takes 0, then pagerSlidingTabStrip 1,
        // smart_layout 2, recycle_view 3.
        sViewsWithIds.put(R.id.pagerSlidingTabStrip, 1);
        sViewsWithIds.put(R.id.smart_layout, 2);
        sViewsWithIds.put(R.id.recycle_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CanteenOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CanteenOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters go tab strip, RecyclerView, refresh layout, so the slots are read as 1, 3, 2.
        super(bindingComponent, root, 0
            , (top.torrovio.foundation.widget.PagerSlidingTabStrip) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        // The cast requires the layout root to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding sets; any nonzero value makes
                // hasPendingBindings return true.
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
        if (BR.OrderFragmentVM == variableId) {
            // A null variable is accepted and simply stored.
            setOrderFragmentVM((top.torrovio.canteen.viewmodel.OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderFragmentVM(@Nullable top.torrovio.canteen.viewmodel.OrderViewModel OrderFragmentVM) {
        this.mOrderFragmentVM = OrderFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (local field count 0), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist to evaluate, so the pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
