/*
 * Declares the login screen's binding: non-null references to six views of feature_activity_login,
 * a bindable LoginViewModule slot, and static factories. Every inflate overload ends in
 * inflateInternal with the feature_activity_login id, with or without a parent, and bind wraps a
 * view that is already inflated. A subclass supplies setLogin and the value wiring.
 */
package top.torrovio.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.feature.R;
import top.torrovio.feature.login.viewmodel.LoginViewModule;

/**
 * Typed references to the feature_activity_login views: the agreement checkbox and text, the login
 * button, the phone and password fields and the login-mode switch.
 */
public abstract class FeatureActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheckbox;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView switchMode;

  /**
   * Protected so the subclass can write it in setLogin; getLogin returns it, and it is null until
   * a model is set.
   */
  @Bindable
  protected LoginViewModule mLogin;

  /**
   * The subclass passes how many LiveData slots it observes and the views it located; each view is
   * stored as given.
   */
  protected FeatureActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheckbox, TextView agreement, Button loginBtn, EditText password,
      EditText phone, TextView switchMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckbox = agreeCheckbox;
    this.agreement = agreement;
    this.loginBtn = loginBtn;
    this.password = password;
    this.phone = phone;
    this.switchMode = switchMode;
  }

  /**
   * The subclass implements this to store the model and schedule a rebind; null is allowed.
   */
  public abstract void setLogin(@Nullable LoginViewModule login);

  @Nullable
  public LoginViewModule getLogin() {
    return mLogin;
  }

  @NonNull
  public static FeatureActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with a non-null root and attachToRoot true, the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeatureActivityLoginBinding>inflateInternal(inflater, R.layout.feature_activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static FeatureActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached anywhere.
    return ViewDataBinding.<FeatureActivityLoginBinding>inflateInternal(inflater, R.layout.feature_activity_login, null, false, component);
  }

  public static FeatureActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever lookup returns for feature_activity_login; a root whose tag is not
    // "layout/feature_activity_login_0" makes this module's mapper throw IllegalArgumentException.
    return (FeatureActivityLoginBinding)bind(component, view, R.layout.feature_activity_login);
  }
}
