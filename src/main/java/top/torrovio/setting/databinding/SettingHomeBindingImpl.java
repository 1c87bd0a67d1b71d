/*
 * Implements the settings home binding. The constructor maps the inflated tree into an eight-slot
 * array whose slot 0 is the scroll-view root, passes the seven rows to the superclass, tags the
 * root and marks the binding dirty. The HomeViewModel setter only stores the reference, and
 * executeBindings only resets mDirtyFlags, so rebinding changes no view.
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
import top.torrovio.setting.viewmodel.HomeViewModel;

public class SettingHomeBindingImpl extends SettingHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of this table, from 1 for setting_person_info up to 7 for
        // setting_logout. Adding slot 0 for the root gives the count of 8 passed to mapBindings.
        sViewsWithIds.put(R.id.setting_person_info, 1);
        sViewsWithIds.put(R.id.setting_account, 2);
        sViewsWithIds.put(R.id.setting_person_cache, 3);
        sViewsWithIds.put(R.id.change_server, 4);
        sViewsWithIds.put(R.id.setting_zhuxiao, 5);
        sViewsWithIds.put(R.id.setting_about, 6);
        sViewsWithIds.put(R.id.setting_logout, 7);
    }
    @NonNull
    private final top.torrovio.foundation.widget.NestedScrollView mboundView0;

    public SettingHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must line up with the superclass's alphabetical parameters, so the slots are
        // shuffled: changeServer takes bindings[4] because change_server was mapped to 4, and
        // settingPersonInfo takes bindings[1].
        super(bindingComponent, root, 0
            , (com.allen.library.SuperTextView) bindings[4]
            , (com.allen.library.SuperTextView) bindings[6]
            , (com.allen.library.SuperTextView) bindings[2]
            , (com.allen.library.SuperTextView) bindings[7]
            , (com.allen.library.SuperTextView) bindings[3]
            , (com.allen.library.SuperTextView) bindings[1]
            , (com.allen.library.SuperTextView) bindings[5]
            );
        this.mboundView0 = (top.torrovio.foundation.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings runs.
                // requestRebind then schedules that run rather than binding immediately.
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
        // Only id 31 (BR.HomeFragmentVM) is accepted. Other ids return false, and an object that
        // is not a HomeViewModel under id 31 throws ClassCastException.
        if (BR.HomeFragmentVM == variableId) {
            setHomeFragmentVM((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeFragmentVM(@Nullable HomeViewModel HomeFragmentVM) {
        this.mHomeFragmentVM = HomeFragmentVM;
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
