/*
 * Binds the order details layout to its view fields. A static table gives each view with an id a
 * slot, the public constructor walks the root once to fill a four-slot array, and the private
 * constructor casts those slots into the superclass's info, list and total fields. The view model
 * variable is only stored, and no view expression reads it, so each rebind just clears the dirty
 * flags. Construction ends with invalidateAll, which marks the binding dirty and asks for a
 * rebind. hasPendingBindings reports true until executeBindings has run.
 */
package top.torrovio.canteen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.canteen.BR;
import top.torrovio.canteen.R;

public class CanteenOrderDetailsBindingImpl extends CanteenOrderDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; each id below names its view's slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.canteen_detail_info, 1);
        sViewsWithIds.put(R.id.canteen_detail_list, 2);
        sViewsWithIds.put(R.id.canteen_detail_total, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CanteenOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets size 4: slot 0 for the root plus the three ids mapped above. sIncludes
        // is null because the layout includes no other binding layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CanteenOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag frees the layout tag that mapBindings used to find slot 0.
        // setRootTag then stores this binding on the root so it can be looked up from the view.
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
        if (BR.OrderDetailsFragmentVM == variableId) {
            setOrderDetailsFragmentVM((top.torrovio.base.viewmodel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderDetailsFragmentVM(@Nullable top.torrovio.base.viewmodel.BaseViewModel OrderDetailsFragmentVM) {
        this.mOrderDetailsFragmentVM = OrderDetailsFragmentVM;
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
