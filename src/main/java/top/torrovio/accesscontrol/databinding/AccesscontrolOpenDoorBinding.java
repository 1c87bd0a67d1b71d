/*
 * Typed handle on the open-door layout: three final view fields filled in the constructor, an
 * OpenDoorViewModel slot whose setter the Impl supplies, and static inflate and bind methods that
 * route through ViewDataBinding and return this type.
 */
package top.torrovio.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.viewmodel.OpenDoorViewModel;

/**
 * Binding for accesscontrol_open_door: the animation, the retry buttons, and the tip text bound to
 * OpenDoorFragmentVM.mTips.
 */
public abstract class AccesscontrolOpenDoorBinding extends ViewDataBinding {
  @NonNull
  public final Button accesscontrolExit;

  /**
   * Animation view from the Lottie library; like the two buttons, it is final and is taken once
   * from a mapped slot.
   */
  @NonNull
  public final LottieAnimationView accesscontrolLottieanimationview;

  @NonNull
  public final Button accesscontrolReload;

  /**
   * The field and accessor names follow the layout variable openDoorFragmentVM, not the
   * OpenDoorViewModel type. The field is written only through setOpenDoorFragmentVM and is null
   * before that.
   */
  @Bindable
  protected OpenDoorViewModel mOpenDoorFragmentVM;

  /**
   * The views arrive in field order: exit, animation, reload.
   */
  protected AccesscontrolOpenDoorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button accesscontrolExit,
      LottieAnimationView accesscontrolLottieanimationview, Button accesscontrolReload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accesscontrolExit = accesscontrolExit;
    this.accesscontrolLottieanimationview = accesscontrolLottieanimationview;
    this.accesscontrolReload = accesscontrolReload;
  }

  public abstract void setOpenDoorFragmentVM(@Nullable OpenDoorViewModel openDoorFragmentVM);

  @Nullable
  public OpenDoorViewModel getOpenDoorFragmentVM() {
    return mOpenDoorFragmentVM;
  }

  @NonNull
  public static AccesscontrolOpenDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccesscontrolOpenDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates accesscontrol_open_door; with attachToRoot false, root only lends layout
    // parameters.
    return ViewDataBinding.<AccesscontrolOpenDoorBinding>inflateInternal(inflater, R.layout.accesscontrol_open_door, root, attachToRoot, component);
  }

  @NonNull
  public static AccesscontrolOpenDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccesscontrolOpenDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root itself.
    return ViewDataBinding.<AccesscontrolOpenDoorBinding>inflateInternal(inflater, R.layout.accesscontrol_open_door, null, false, component);
  }

  public static AccesscontrolOpenDoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccesscontrolOpenDoorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from accesscontrol_open_door.
    return (AccesscontrolOpenDoorBinding)bind(component, view, R.layout.accesscontrol_open_door);
  }
}
