/*
 * Declares the typed view handles and the bindable AccountViewModel slot for the setting_account
 * layout. SettingAccountBindingImpl fills the handles through the protected constructor and
 * implements the setter. The static inflate methods create the views and the binding together from
 * R.layout.setting_account. The bind methods wrap a view tree that was already inflated from that
 * layout. Each cast relies on that layout id resolving to this binding type.
 */
package top.torrovio.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.AccountViewModel;

/**
 * Binding for the setting_account layout: the phone number row and the two password rows.
 */
public abstract class SettingAccountBinding extends ViewDataBinding {
    @NonNull
    public final SuperTextView settingPhone;
    @NonNull
    public final SuperTextView settingResetPassword;
    @NonNull
    public final SuperTextView settingSetPassword;
    /**
     * Written only through setAccountFragmentVM; getAccountFragmentVM returns it, or null before
     * any model has been set.
     */
    @Bindable
    protected AccountViewModel mAccountFragmentVM;

    /**
     * The three views arrive already looked up, and as final fields they stay fixed for the life
     * of the binding.
     */
    protected SettingAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperTextView settingPhone, SuperTextView settingResetPassword, SuperTextView settingSetPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingPhone = settingPhone;
        this.settingResetPassword = settingResetPassword;
        this.settingSetPassword = settingSetPassword;
    }

    public abstract void setAccountFragmentVM(@Nullable AccountViewModel accountFragmentVM);

    @Nullable
    public AccountViewModel getAccountFragmentVM() {
        return mAccountFragmentVM;
    }

    @NonNull
    public static SettingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so callers need the deprecated overload only to pass a
        // component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SettingAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object bindingComponent) {
        // With no parent, the inflated root is not attached, and layout attributes that depend on
        // a parent are not applied.
        return (SettingAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_account, null, false, bindingComponent);
    }

    public static SettingAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingAccountBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Goes through the data binding mapper, which requires the view to carry the
        // "layout/setting_account_0" tag and throws otherwise.
        return (SettingAccountBinding) bind(bindingComponent, view, R.layout.setting_account);
    }
}
