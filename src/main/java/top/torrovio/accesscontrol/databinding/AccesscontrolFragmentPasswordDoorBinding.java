/*
 * Typed handle on the password-door form. The constructor fixes the three view fields, and the
 * abstract setter is supplied by the Impl subclass. The static inflate and bind methods route
 * through ViewDataBinding, so callers get this type back either from a fresh inflation or from an
 * existing view.
 */
package top.torrovio.accesscontrol.databinding;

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

import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.viewmodel.PasswordDoorViewModel;
import top.torrovio.accesscontrol.widget.SelectView;

/**
 * Binding for accesscontrol_fragment_password_door: the visitor's name and sex, and the button that
 * asks for a password.
 */
public abstract class AccesscontrolFragmentPasswordDoorBinding extends ViewDataBinding {
  /**
   * All three view fields are final and non-null, and each is filled once from a slot that the
   * Impl maps.
   */
  @NonNull
  public final EditText accesscontrolEdittext;

  @NonNull
  public final SelectView accesscontrolSelectview;

  @NonNull
  public final Button commit;

  /**
   * Holds the layout's passwordDoorViewModel variable; only the Impl's setter writes it, and it
   * stays null until then.
   */
  @Bindable
  protected PasswordDoorViewModel mPasswordDoorViewModel;

  /**
   * The views arrive in field order, not slot order; the Impl picks each one from the mapped array
   * by its slot number.
   */
  protected AccesscontrolFragmentPasswordDoorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText accesscontrolEdittext, SelectView accesscontrolSelectview,
      Button commit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accesscontrolEdittext = accesscontrolEdittext;
    this.accesscontrolSelectview = accesscontrolSelectview;
    this.commit = commit;
  }

  public abstract void setPasswordDoorViewModel(@Nullable PasswordDoorViewModel passwordDoorViewModel);

  @Nullable
  public PasswordDoorViewModel getPasswordDoorViewModel() {
    return mPasswordDoorViewModel;
  }

  /**
   * Convenience form that uses the default binding component; attachToRoot decides whether the
   * view is added to root or whether root only lends layout parameters.
   */
  @NonNull
  public static AccesscontrolFragmentPasswordDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccesscontrolFragmentPasswordDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccesscontrolFragmentPasswordDoorBinding>inflateInternal(inflater, R.layout.accesscontrol_fragment_password_door, root, attachToRoot, component);
  }

  @NonNull
  public static AccesscontrolFragmentPasswordDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccesscontrolFragmentPasswordDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<AccesscontrolFragmentPasswordDoorBinding>inflateInternal(inflater, R.layout.accesscontrol_fragment_password_door, null, false, component);
  }

  public static AccesscontrolFragmentPasswordDoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccesscontrolFragmentPasswordDoorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from accesscontrol_fragment_password_door.
    return (AccesscontrolFragmentPasswordDoorBinding)bind(component, view, R.layout.accesscontrol_fragment_password_door);
  }
}
