/*
 * Declares handles for the avatar picture and the avatar, nickname, real name and sex rows, plus
 * the bindable PersonInfoViewModel slot, for the setting_person_info layout.
 * SettingPersonInfoBindingImpl passes the views in through the protected constructor and
 * implements the setter. The inflate overloads build the views from R.layout.setting_person_info.
 * bind attaches to a tree already inflated from that layout. Both paths cast the result to this
 * type, which holds only if the layout id resolves to this binding.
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
import top.torrovio.setting.viewmodel.PersonInfoViewModel;

/**
 * Binding for the setting_person_info layout: the avatar picture and the four rows, each non-null once inflated or bound.
 */
public abstract class SettingPersonInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView settingAvatar;
    @NonNull
    public final SuperTextView settingAvatarName;
    @NonNull
    public final SuperTextView settingChangeName;
    @NonNull
    public final SuperTextView settingRealName;
    @NonNull
    public final SuperTextView settingSexChoose;
    /**
     * Written through setPersonInfoFragmentVM alone; getPersonInfoFragmentVM yields null until one
     * is set.
     */
    @Bindable
    protected PersonInfoViewModel mPersonInfoFragmentVM;

    /**
     * The five final handles are assigned once here and never replaced.
     */
    protected SettingPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView settingAvatar, SuperTextView settingAvatarName, SuperTextView settingChangeName, SuperTextView settingRealName, SuperTextView settingSexChoose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingAvatar = settingAvatar;
        this.settingAvatarName = settingAvatarName;
        this.settingChangeName = settingChangeName;
        this.settingRealName = settingRealName;
        this.settingSexChoose = settingSexChoose;
    }

    public abstract void setPersonInfoFragmentVM(@Nullable PersonInfoViewModel personInfoFragmentVM);

    @Nullable
    public PersonInfoViewModel getPersonInfoFragmentVM() {
        return mPersonInfoFragmentVM;
    }

    @NonNull
    public static SettingPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so the deprecated overload is needed only to supply another
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SettingPersonInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_person_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SettingPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller adds the root where it
        // belongs.
        return (SettingPersonInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_person_info, null, false, bindingComponent);
    }

    public static SettingPersonInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingPersonInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The mapper behind this call throws unless the view is tagged
        // "layout/setting_person_info_0".
        return (SettingPersonInfoBinding) bind(bindingComponent, view, R.layout.setting_person_info);
    }
}
