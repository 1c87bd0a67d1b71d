/*
 * Declares the typed handle for the setting_home layout: seven SuperTextView fields for the rows
 * with ids, a bindable HomeViewModel slot, and static inflate and bind factories. The factories
 * resolve to ViewDataBinding.inflateInternal or bind with R.layout.setting_home and the default
 * binding component. SettingHomeBindingImpl supplies the views through the protected constructor
 * and implements setHomeFragmentVM.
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
import top.torrovio.setting.viewmodel.HomeViewModel;

public abstract class SettingHomeBinding extends ViewDataBinding {
    @NonNull
    public final SuperTextView changeServer;
    @NonNull
    public final SuperTextView settingAbout;
    @NonNull
    public final SuperTextView settingAccount;
    @NonNull
    public final SuperTextView settingLogout;
    @NonNull
    public final SuperTextView settingPersonCache;
    @NonNull
    public final SuperTextView settingPersonInfo;
    @NonNull
    public final SuperTextView settingZhuxiao;
    /**
     * Holds whatever setHomeFragmentVM last stored and is returned unchanged by getHomeFragmentVM;
     * it is null until a view model is set.
     */
    @Bindable
    protected HomeViewModel mHomeFragmentVM;

    /**
     * Parameters arrive in alphabetical field order, from changeServer through settingZhuxiao, and
     * each is stored once. The subclass is responsible for pulling them from the matching slots of
     * its bindings array.
     */
    protected SettingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperTextView changeServer, SuperTextView settingAbout, SuperTextView settingAccount, SuperTextView settingLogout, SuperTextView settingPersonCache, SuperTextView settingPersonInfo, SuperTextView settingZhuxiao) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeServer = changeServer;
        this.settingAbout = settingAbout;
        this.settingAccount = settingAccount;
        this.settingLogout = settingLogout;
        this.settingPersonCache = settingPersonCache;
        this.settingPersonInfo = settingPersonInfo;
        this.settingZhuxiao = settingZhuxiao;
    }

    public abstract void setHomeFragmentVM(@Nullable HomeViewModel homeFragmentVM);

    @Nullable
    public HomeViewModel getHomeFragmentVM() {
        return mHomeFragmentVM;
    }

    /**
     * Uses the default component. With attachToRoot true, the inflated view is added to root.
     */
    @NonNull
    public static SettingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SettingHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_home, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so layout parameters on the root element are not resolved against
     * a container, and the caller must attach getRoot() itself.
     */
    @NonNull
    public static SettingHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingHomeBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object bindingComponent) {
        return (SettingHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_home, null, false, bindingComponent);
    }

    /**
     * Attaches a binding to a view already inflated from setting_home, for callers that did not
     * inflate it through this class.
     */
    public static SettingHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SettingHomeBinding) bind(bindingComponent, view, R.layout.setting_home);
    }
}
