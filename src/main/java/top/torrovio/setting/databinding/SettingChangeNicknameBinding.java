/*
 * Declares the name field and save button handles and the bindable ChangeNicknameViewModel slot
 * for the setting_change_nickname layout. SettingChangeNicknameBindingImpl supplies the handles
 * through the protected constructor and implements the setter. The inflate methods build the views
 * from R.layout.setting_change_nickname, while bind adopts a tree already inflated from it. Either
 * way, the cast depends on that layout id producing this binding type.
 */
package top.torrovio.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.ChangeNicknameViewModel;

/**
 * Binding for the setting_change_nickname layout: the name field and the save button.
 */
public abstract class SettingChangeNicknameBinding extends ViewDataBinding {
    @NonNull
    public final EditText settingNameEdit;
    @NonNull
    public final Button settingSave;
    /**
     * Set only through setChangeNicknameFragmentVM; the getter returns null until a model is set.
     */
    @Bindable
    protected ChangeNicknameViewModel mChangeNicknameFragmentVM;

    /**
     * Both handles are final, so they cannot be swapped after construction.
     */
    protected SettingChangeNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText settingNameEdit, Button settingSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingNameEdit = settingNameEdit;
        this.settingSave = settingSave;
    }

    public abstract void setChangeNicknameFragmentVM(@Nullable ChangeNicknameViewModel changeNicknameFragmentVM);

    @Nullable
    public ChangeNicknameViewModel getChangeNicknameFragmentVM() {
        return mChangeNicknameFragmentVM;
    }

    @NonNull
    public static SettingChangeNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, the usual choice when no custom component is in
        // use.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingChangeNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SettingChangeNicknameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_change_nickname, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SettingChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object bindingComponent) {
        // The root is inflated without a parent and is not attached anywhere.
        return (SettingChangeNicknameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_change_nickname, null, false, bindingComponent);
    }

    public static SettingChangeNicknameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingChangeNicknameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolved through the mapper, which throws unless the view carries the
        // "layout/setting_change_nickname_0" tag.
        return (SettingChangeNicknameBinding) bind(bindingComponent, view, R.layout.setting_change_nickname);
    }
}
