/*
 * Holds the launch screen's ad image and countdown views plus the LaunchViewModel variable.
 * Subclasses supply the views and implement setLaunchViewModel. The static methods either inflate
 * app_fragment_launch or attach to a view that is already inflated.
 */
package top.torrovio.smarthomeplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.foundation.widget.RoundProgressBar;
import top.torrovio.smarthomeplus.R;
import top.torrovio.smarthomeplus.viewmodel.LaunchViewModel;

/**
 * Typed handles to the views of app_fragment_launch and its bindable LaunchViewModel. Obtain
 * instances through inflate or bind.
 */
public abstract class AppFragmentLaunchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adImage;

  @NonNull
  public final RoundProgressBar countDown;

  /**
   * This field is written when a LaunchViewModel is set, so getLaunchViewModel returns null until
   * then.
   */
  @Bindable
  protected LaunchViewModel mLaunchViewModel;

  /**
   * The subclass must pass the ad image before the countdown, matching the parameter order.
   */
  protected AppFragmentLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adImage, RoundProgressBar countDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.countDown = countDown;
  }

  public abstract void setLaunchViewModel(@Nullable LaunchViewModel launchViewModel);

  @Nullable
  public LaunchViewModel getLaunchViewModel() {
    return mLaunchViewModel;
  }

  @NonNull
  public static AppFragmentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root and attachToRoot keep their usual LayoutInflater
    // meaning, so a null root with false returns a detached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppFragmentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppFragmentLaunchBinding>inflateInternal(inflater, R.layout.app_fragment_launch, root, attachToRoot, component);
  }

  @NonNull
  public static AppFragmentLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached, and no parent applies the root element's
    // layout params.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static AppFragmentLaunchBinding bind(@NonNull View view) {
    // Wraps a view already inflated from app_fragment_launch, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppFragmentLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from app_fragment_launch.
    return (AppFragmentLaunchBinding)bind(component, view, R.layout.app_fragment_launch);
  }
}
