/*
 * Fills the five handles of SettingPersonInfoBinding from the setting_person_info view tree and
 * keeps the PersonInfoViewModel. executeBindings pushes nothing to the views, so binding only
 * resets the pending state. mDirtyFlags holds that state under synchronized(this): invalidateAll
 * raises it, hasPendingBindings checks it, and executeBindings clears it.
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
import top.torrovio.setting.viewmodel.PersonInfoViewModel;

public class SettingPersonInfoBindingImpl extends SettingPersonInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are assigned in layout order: avatar name 1, avatar 2, change name 3, real name 4
        // and sex 5, with the root at 0.
        sViewsWithIds.put(R.id.setting_avatar_name, 1);
        sViewsWithIds.put(R.id.setting_avatar, 2);
        sViewsWithIds.put(R.id.setting_change_name, 3);
        sViewsWithIds.put(R.id.setting_real_name, 4);
        sViewsWithIds.put(R.id.setting_sex_choose, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingPersonInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 means the root plus five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingPersonInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the constructor's parameter order, so the avatar picture comes from
        // slot 2 ahead of the avatar name row in slot 1; the leading 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.allen.library.SuperTextView) bindings[1]
            , (com.allen.library.SuperTextView) bindings[3]
            , (com.allen.library.SuperTextView) bindings[4]
            , (com.allen.library.SuperTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag once the mapper has matched it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all assignments, so the first rebind never sees an unset handle.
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
        // Only the PersonInfoFragmentVM id is handled; any other id returns false.
        if (BR.PersonInfoFragmentVM == variableId) {
            setPersonInfoFragmentVM((PersonInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonInfoFragmentVM(@Nullable PersonInfoViewModel PersonInfoFragmentVM) {
        // Kept without marking anything dirty, as no view reads the model.
        this.mPersonInfoFragmentVM = PersonInfoFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // hasPendingBindings stays false from here until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
