/*
 * Declares the typed handle for the setting_about_us layout: one final field per view with an id,
 * a bindable AboutUsViewModel slot, and static inflate and bind factories. Every factory funnels
 * into ViewDataBinding.inflateInternal or bind with R.layout.setting_about_us, using the default
 * binding component unless one is passed. SettingAboutUsBindingImpl fills the view fields through
 * the protected constructor and implements the setter.
 */
package top.torrovio.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.AboutUsViewModel;

public abstract class SettingAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView settingImageview;
    @NonNull
    public final SuperTextView settingPrivacy;
    @NonNull
    public final SuperTextView settingVersion;
    /**
     * Holds whatever setAboutUsFragmentVM last stored and is returned unchanged by the getter; it
     * is null until a view model is set.
     */
    @Bindable
    protected AboutUsViewModel mAboutUsFragmentVM;

    /**
     * Receives the views already looked up by the subclass, in the order image, privacy, version,
     * and passes the local field count on to ViewDataBinding.
     */
    protected SettingAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView settingImageview, SuperTextView settingPrivacy, SuperTextView settingVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingImageview = settingImageview;
        this.settingPrivacy = settingPrivacy;
        this.settingVersion = settingVersion;
    }

    public abstract void setAboutUsFragmentVM(@Nullable AboutUsViewModel aboutUsFragmentVM);

    @Nullable
    public AboutUsViewModel getAboutUsFragmentVM() {
        return mAboutUsFragmentVM;
    }

    @NonNull
    public static SettingAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SettingAboutUsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_about_us, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
     * hierarchy itself.
     */
    @NonNull
    public static SettingAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingAboutUsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object bindingComponent) {
        return (SettingAboutUsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_about_us, null, false, bindingComponent);
    }

    /**
     * Attaches a binding to a view already inflated from setting_about_us, using the default
     * component.
     */
    public static SettingAboutUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingAboutUsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SettingAboutUsBinding) bind(bindingComponent, view, R.layout.setting_about_us);
    }
}
