/*
 * Locates each view of the pay result layout once, hands the typed views to
 * FeatureFragmentPayResultBinding, and keeps the dirty-flag bookkeeping that ViewDataBinding
 * drives. The constructor maps the view tree into a nine-slot array, casts each slot into the
 * parent's fields, tags the root and schedules a first rebind. The layout binds no expressions and
 * no observable fields, so a rebind only clears mDirtyFlags.
 */
package top.torrovio.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;

public class FeatureFragmentPayResultBindingImpl extends FeatureFragmentPayResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Slots 1 to 8 follow this order, so the
        // casts in the private constructor must use the same numbers.
        sViewsWithIds = new SparseIntArray();
        // The root LinearLayout is slot 0 without an id entry.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.propertypayment_pay_status_img, 2);
        sViewsWithIds.put(R.id.propertypayment_pay_title, 3);
        sViewsWithIds.put(R.id.propertypayment_pay_tip, 4);
        sViewsWithIds.put(R.id.propertypayment_pay_again, 5);
        sViewsWithIds.put(R.id.propertypayment_check_pay, 6);
        sViewsWithIds.put(R.id.propertypayment_back_home, 7);
        sViewsWithIds.put(R.id.propertypayment_pay_back, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FeatureFragmentPayResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills 9 slots: the root at 0 plus the eight ids listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FeatureFragmentPayResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable object is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's own tag before setRootTag attaches this binding to the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 1 (0x2) is the only flag set here. That is enough to keep hasPendingBindings
            // true until executeBindings runs.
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
        // Any other variable id returns false and leaves the binding unchanged. A value of the
        // wrong type fails at the cast.
        if (BR.payResultViewModel == variableId) {
            setPayResultViewModel((top.torrovio.feature.pay.viewmodel.PayResultViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setPayResultViewModel(@Nullable top.torrovio.feature.pay.viewmodel.PayResultViewModel payResultViewModel) {
        // Only stores the reference; the layout has no expressions to rebind.
        this.mPayResultViewModel = payResultViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views. Clearing the flags under the same lock is what
            // makes hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payResultViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
