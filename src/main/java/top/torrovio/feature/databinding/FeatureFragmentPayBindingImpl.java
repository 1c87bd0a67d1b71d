/*
 * Pushes PayViewModel's two LiveData values into the two text views tagged binding_1 and
 * binding_2, with no path back from the views. A new model or a LiveData change sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings swaps the flags out under the lock, moves the
 * observer registrations to the current model's LiveData, and sets only the texts whose bits are
 * set.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;

/**
 * Binds the amount text to payViewModel.mTotalFee and the summary text to
 * payViewModel.mTransDigest, one way.
 */
public class FeatureFragmentPayBindingImpl extends FeatureFragmentPayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are the bound texts (tags binding_1, binding_2); these follow them.
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are indexes into the bindings array, and the constructor reads these views
        // back at the same indexes.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.feature_pay_tip, 4);
        sViewsWithIds.put(R.id.method_recycler_view, 5);
        sViewsWithIds.put(R.id.feature_pay, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These two texts have no id, so they are reachable only here: mboundView1 shows mTotalFee and
     * mboundView2 shows mTransDigest.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FeatureFragmentPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 array slots: the root at 0, the two tagged texts at 1 and 2, and the four id'd views
        // at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FeatureFragmentPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots: 0 is payViewModel.mTotalFee, 1 is payViewModel.mTransDigest.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass with flag 0x8, which matches both masks and fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 outright because it already selects every section, so other pending
                // bits add nothing.
                mDirtyFlags = 0x8L;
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
        // Any other variable id leaves the binding unchanged and returns false.
        if (BR.payViewModel == variableId) {
            setPayViewModel((top.torrovio.feature.pay.viewmodel.PayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayViewModel(@Nullable top.torrovio.feature.pay.viewmodel.PayViewModel PayViewModel) {
        // The model is stored first; notifyPropertyChanged reports BR.payViewModel, and
        // requestRebind defers the text updates to executeBindings.
        this.mPayViewModel = PayViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.payViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData change comes with BR._all and sets the dirty bit of its slot.
        if (fieldId != BR._all || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            // For example, an mTransDigest change comes on slot 1 and sets 0x2, which only the 0xe
            // mask matches, so the amount is left untouched.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so bits set during this pass trigger the next one instead
        // of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so both texts come from the same model even if setPayViewModel runs meanwhile.
        top.torrovio.feature.pay.viewmodel.PayViewModel payViewModel = mPayViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> payViewModelMTotalFee = null;
        java.lang.CharSequence payViewModelMTotalFeeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> payViewModelMTransDigest = null;
        java.lang.String payViewModelMTransDigestGetValue = null;

        // Each section's mask is its own bit plus 0xc: a new view model (0x4) or invalidateAll
        // (0x8) re-reads both fields.
        if ((dirtyFlags & 0xdL) != 0) {

                if (payViewModel != null) {
                    // read payViewModel.mTotalFee
                    payViewModelMTotalFee = payViewModel.mTotalFee;
                }
                // Runs even with a null LiveData, so a replaced or cleared model stops updating
                // the amount.
                updateLiveDataRegistration(0, payViewModelMTotalFee);

                if (payViewModelMTotalFee != null) {
                    // read payViewModel.mTotalFee.getValue()
                    payViewModelMTotalFeeGetValue = payViewModelMTotalFee.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (payViewModel != null) {
                    // read payViewModel.mTransDigest
                    payViewModelMTransDigest = payViewModel.mTransDigest;
                }
                // The same move for the summary's observer, on slot 1.
                updateLiveDataRegistration(1, payViewModelMTransDigest);

                if (payViewModelMTransDigest != null) {
                    // read payViewModel.mTransDigest.getValue()
                    payViewModelMTransDigestGetValue = payViewModelMTransDigest.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or an mTotalFee without a value passes null, which clears the amount
            // text; a CharSequence value is passed to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, payViewModelMTotalFeeGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Written only when bit 0x2, 0x4 or 0x8 is set; a null value clears the summary.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, payViewModelMTransDigestGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payViewModel.mTotalFee
        flag 1 (0x2L): payViewModel.mTransDigest
        flag 2 (0x4L): payViewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
