/*
 * Connects the mall_shopping_car layout to MallShoppingCarBinding. The static table gives
 * smart_layout, recycle_view, total and confirm slots 1 to 4, and mapBindings fills a five-slot
 * array from the root. The private constructor passes those slots to the base class in its
 * parameter order and keeps slot 0, the root LinearLayout, in mboundView0. One long of dirty
 * flags, always accessed under the instance lock, records whether a rebind is pending.
 */
package top.torrovio.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.mall.BR;
import top.torrovio.mall.R;

/**
 * Binds views only. executeBindings writes nothing, so setting ShoppingCarFragmentVM changes no view.
 */
public class MallShoppingCarBindingImpl extends MallShoppingCarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_layout, 1);
        sViewsWithIds.put(R.id.recycle_view, 2);
        sViewsWithIds.put(R.id.total, 3);
        // Slot numbers must match the indices the constructor reads below; changing one without
        // the other casts the wrong view.
        sViewsWithIds.put(R.id.confirm, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MallShoppingCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MallShoppingCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes confirm, recycleView, smartLayout, total in that order, so
        // the slots go in as 4, 2, 1, 3.
        super(bindingComponent, root, 0
            , (com.allen.library.SuperButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which only clears the flag.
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
                // Any non-zero value counts as pending, including the initial all-ones value.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ShoppingCarFragmentVM == variableId) {
            setShoppingCarFragmentVM((top.torrovio.base.viewmodel.BaseViewModel) variable);
        }
        else {
            // Any other id is refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShoppingCarFragmentVM(@Nullable top.torrovio.base.viewmodel.BaseViewModel ShoppingCarFragmentVM) {
        this.mShoppingCarFragmentVM = ShoppingCarFragmentVM;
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
