/*
 * Base data-binding class for the canteen_home layout: it holds the layout's three id-bearing
 * views (bottom navigation bar, divider and fragment container) and a HomeViewModel variable.
 * Callers either inflate the layout or attach to an already inflated view through the static
 * factories, which all funnel into ViewDataBinding with the layout id fixed; the concrete subclass
 * decides what the variable setter does.
 */
package top.torrovio.canteen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.canteen.R;
import top.torrovio.canteen.viewmodel.HomeViewModel;
import top.torrovio.foundation.widget.BottomNavigation;

public abstract class CanteenHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigation bottomNavigation;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout fragmentContainer;

  @Bindable
  protected HomeViewModel mHomeFragmentVM;

  protected CanteenHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigation bottomNavigation, View divider, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setHomeFragmentVM(@Nullable HomeViewModel homeFragmentVM);

  @Nullable
  public HomeViewModel getHomeFragmentVM() {
    return mHomeFragmentVM;
  }

  @NonNull
  public static CanteenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app installs one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanteenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CanteenHomeBinding>inflateInternal(inflater, R.layout.canteen_home, root, attachToRoot, component);
  }

  @NonNull
  public static CanteenHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanteenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached, and its layout_
    // attributes from the XML are ignored because no parent supplies LayoutParams for them.
    return ViewDataBinding.<CanteenHomeBinding>inflateInternal(inflater, R.layout.canteen_home, null, false, component);
  }

  public static CanteenHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CanteenHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from canteen_home.
    return (CanteenHomeBinding)bind(component, view, R.layout.canteen_home);
  }
}
