/*
 * Fills the product details binding's six views from the inflated tree. A static table maps each
 * id to a slot, the public constructor walks the root once into a seven-slot array, and the
 * private constructor casts slots 1 to 6 and passes them up in the superclass's order. The view
 * model given to the setter or to setVariable is only stored, and no view expression reads it, so
 * executeBindings only clears the dirty flags. Construction ends with invalidateAll, which makes
 * hasPendingBindings true until that first rebind.
 */
package top.torrovio.canteen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.canteen.BR;
import top.torrovio.canteen.R;

public class CanteenShopDetailsBindingImpl extends CanteenShopDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; each id below names its view's slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.canteen_details_add, 1);
        sViewsWithIds.put(R.id.canteen_details_description, 2);
        sViewsWithIds.put(R.id.canteen_details_image, 3);
        sViewsWithIds.put(R.id.canteen_details_name, 4);
        sViewsWithIds.put(R.id.canteen_details_price, 5);
        sViewsWithIds.put(R.id.canteen_details_specs, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CanteenShopDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers slot 0 for the root and slots 1 to 6 for the six ids above. The casts in
        // the private constructor fail if the view at an id has a different class in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CanteenShopDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioGroup) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any value written here is non-zero, so hasPendingBindings stays true until
                // executeBindings sets the flags back to 0.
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
        // Any other variable id returns false and leaves the field alone, so a caller can tell
        // that this layout has no such variable.
        if (BR.ShopDetailsFragmentVM == variableId) {
            setShopDetailsFragmentVM((top.torrovio.base.viewmodel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopDetailsFragmentVM(@Nullable top.torrovio.base.viewmodel.BaseViewModel ShopDetailsFragmentVM) {
        this.mShopDetailsFragmentVM = ShopDetailsFragmentVM;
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
