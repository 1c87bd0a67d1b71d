/*
 * Implements the about-us binding. The constructor maps the inflated tree into a four-slot array,
 * hands the three views with ids to the superclass, tags the root and marks the binding dirty.
 * Dirty state lives in mDirtyFlags under the object's lock: invalidateAll sets it and schedules a
 * rebind, hasPendingBindings reads it, and executeBindings clears it without writing to any view.
 */
package top.torrovio.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.AboutUsViewModel;

public class SettingAboutUsBindingImpl extends SettingAboutUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. Slot 0 is the root, so the array
        // size passed to mapBindings is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_imageview, 1);
        sViewsWithIds.put(R.id.setting_version, 2);
        sViewsWithIds.put(R.id.setting_privacy, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SettingAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass arguments follow field order, not slot order: settingPrivacy gets bindings[3]
        // and settingVersion gets bindings[2], matching the map above. The 0 means no observable
        // fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.allen.library.SuperTextView) bindings[3]
            , (com.allen.library.SuperTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Only id 1 (BR.AboutUsFragmentVM) is accepted. An object of another type under that id
        // throws ClassCastException, and null is stored as is.
        boolean variableSet = true;
        if (BR.AboutUsFragmentVM == variableId) {
            setAboutUsFragmentVM((AboutUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAboutUsFragmentVM(@Nullable AboutUsViewModel AboutUsFragmentVM) {
        this.mAboutUsFragmentVM = AboutUsFragmentVM;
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
