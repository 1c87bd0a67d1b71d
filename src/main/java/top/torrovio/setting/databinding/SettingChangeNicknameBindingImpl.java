/*
 * Fills the handles declared by SettingChangeNicknameBinding from the setting_change_nickname view
 * tree and holds the ChangeNicknameViewModel. No view reads that model, so executeBindings only
 * resets the state. mDirtyFlags, locked on this, records pending work: invalidateAll sets it,
 * hasPendingBindings tests it, and executeBindings zeroes it.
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
import top.torrovio.setting.viewmodel.ChangeNicknameViewModel;

public class SettingChangeNicknameBindingImpl extends SettingChangeNicknameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The name field takes slot 1 and the save button slot 2 of the bindings array; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.setting_name_edit, 1);
        sViewsWithIds.put(R.id.setting_save, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingChangeNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 3 holds the root and the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingChangeNicknameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched; the edit text comes from slot 1 and the
        // button from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag the mapper checked, now that the binding is built.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requested after every field is assigned, so the first rebind sees a complete binding.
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
        // Any id other than ChangeNicknameFragmentVM is refused with false.
        if (BR.ChangeNicknameFragmentVM == variableId) {
            setChangeNicknameFragmentVM((ChangeNicknameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChangeNicknameFragmentVM(@Nullable ChangeNicknameViewModel ChangeNicknameFragmentVM) {
        // Only stores the model; nothing is marked dirty because no view depends on it.
        this.mChangeNicknameFragmentVM = ChangeNicknameFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Once zeroed, hasPendingBindings answers false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
