/*
 * Concrete binding for mainmodule_fragment: the public constructor maps the LinearLayout root and
 * six views with ids into a seven-slot array, and the private one hands six of them to the base
 * class and keeps the root itself. It then clears the root's tag and schedules a first pass.
 * executeBindings only resets the dirty flags, and setVariable routes the BR.mainModel id to the
 * typed setter.
 */
package top.torrovio.mainmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;

/**
 * No layout expression is evaluated: executeBindings only clears flags, so this binding just holds
 * view references and the mainModel variable.
 */
public class MainmoduleFragmentBindingImpl extends MainmoduleFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; each id below names its view's slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // These puts fill slots 1 to 6; the private constructor casts each slot to its view's
        // type.
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.mainmodule_home, 2);
        sViewsWithIds.put(R.id.mainmodule_actvity, 3);
        sViewsWithIds.put(R.id.mainmodule_key, 4);
        sViewsWithIds.put(R.id.mainmodule_neighbor, 5);
        sViewsWithIds.put(R.id.mainmodule_mine, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits are set at construction, so hasPendingBindings is true until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public MainmoduleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainmoduleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: 1, 3, 2, 4, 6,
        // 5. A slot placed in the wrong position would fail its cast or bind the wrong tab.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (top.torrovio.mainmodule.widget.LottieImageView) bindings[3]
            , (top.torrovio.mainmodule.widget.LottieImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (top.torrovio.mainmodule.widget.LottieImageView) bindings[6]
            , (top.torrovio.mainmodule.widget.LottieImageView) bindings[5]
            );
        // The root is kept here, as the base class has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a nonzero flag and requests a rebind that later runs executeBindings.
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
        // Any other id returns false and changes nothing.
        if (BR.mainModel == variableId) {
            setMainModel((top.torrovio.mainmodule.viewmodel.MainModuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMainModel(@Nullable top.torrovio.mainmodule.viewmodel.MainModuleViewModel MainModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested.
        this.mMainModel = MainModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
