/*
 * Typed handle on the QR screen layout: final view fields filled by the constructor, an abstract
 * view-model setter for the Impl, and static inflate and bind methods that go through
 * ViewDataBinding and return this type.
 */
package top.torrovio.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.viewmodel.QrViewModel;

/**
 * Binding for accesscontrol_fragment_qr: the QR image and the back button.
 */
public abstract class AccesscontrolFragmentQrBinding extends ViewDataBinding {
  /**
   * Both view fields are final and non-null, and each is taken once from a slot that the Impl
   * maps.
   */
  @NonNull
  public final Button accesscontrolExit;

  @NonNull
  public final ImageView accesscontrolQr;

  /**
   * Holds the layout's qrViewModel variable; only the Impl's setter writes it, and it is null
   * before that.
   */
  @Bindable
  protected QrViewModel mQrViewModel;

  /**
   * The exit button comes before the image here, the reverse of their slot numbers in the Impl, so
   * the Impl passes bindings[2] and then bindings[1].
   */
  protected AccesscontrolFragmentQrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button accesscontrolExit, ImageView accesscontrolQr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accesscontrolExit = accesscontrolExit;
    this.accesscontrolQr = accesscontrolQr;
  }

  public abstract void setQrViewModel(@Nullable QrViewModel qrViewModel);

  @Nullable
  public QrViewModel getQrViewModel() {
    return mQrViewModel;
  }

  @NonNull
  public static AccesscontrolFragmentQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccesscontrolFragmentQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates accesscontrol_fragment_qr; with attachToRoot false, root only lends layout
    // parameters.
    return ViewDataBinding.<AccesscontrolFragmentQrBinding>inflateInternal(inflater, R.layout.accesscontrol_fragment_qr, root, attachToRoot, component);
  }

  @NonNull
  public static AccesscontrolFragmentQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccesscontrolFragmentQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccesscontrolFragmentQrBinding>inflateInternal(inflater, R.layout.accesscontrol_fragment_qr, null, false, component);
  }

  public static AccesscontrolFragmentQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccesscontrolFragmentQrBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast assumes the view came from accesscontrol_fragment_qr.
    return (AccesscontrolFragmentQrBinding)bind(component, view, R.layout.accesscontrol_fragment_qr);
  }
}
