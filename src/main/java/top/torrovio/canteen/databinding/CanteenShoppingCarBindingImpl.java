/*
 * Fills the shopping cart binding's five views from the inflated tree. A static table maps each id
 * to a slot, the public constructor walks the root once into a six-slot array, and the private
 * constructor casts slots 1 to 5 and passes them up in the superclass's order. The view model is
 * only stored and no view reads it, so executeBindings just clears the dirty flags. Construction
 * ends with invalidateAll, so hasPendingBindings is true until that first rebind.
 */
package top.torrovio.canteen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.canteen.BR;
import top.torrovio.canteen.R;

public class CanteenShoppingCarBindingImpl extends CanteenShoppingCarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; each id below names its view's slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.canteen_car_all, 1);
        sViewsWithIds.put(R.id.canteen_car_settle, 2);
        sViewsWithIds.put(R.id.canteen_car_total, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
        sViewsWithIds.put(R.id.smart_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CanteenShoppingCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers slot 0 for the root and slots 1 to 5 for the five ids above. A view of
        // another class at one of these ids makes the matching cast in the private constructor
        // fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CanteenShoppingCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag frees the layout tag used to find the root; setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false with nothing stored. A value that is not a
        // BaseViewModel fails the cast.
        if (BR.ShoppingCarFragmentVM == variableId) {
            setShoppingCarFragmentVM((top.torrovio.base.viewmodel.BaseViewModel) variable);
        }
        else {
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
