/*
 * Declares the typed view field and the view-model slot for the door-list layout, and leaves the
 * setter to the Impl subclass. The static inflate and bind methods are the entry points; each one
 * funnels into ViewDataBinding, which inflates or wraps the layout and returns the matching
 * subclass.
 */
package top.torrovio.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.viewmodel.HomeViewModel;

/**
 * Binding for accesscontrol_fragment_home: the door grid and the homeViewModel variable.
 */
public abstract class AccesscontrolFragmentHomeBinding extends ViewDataBinding {
  /**
   * Filled once in the constructor from the slot the Impl maps for
   * accesscontrol_door_recycler_view; being final, it stays the same view for the binding's life.
   */
  @NonNull
  public final RecyclerView accesscontrolDoorRecyclerView;

  /**
   * Written only through setHomeViewModel, and null until a caller sets it.
   */
  @Bindable
  protected HomeViewModel mHomeViewModel;

  protected AccesscontrolFragmentHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView accesscontrolDoorRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accesscontrolDoorRecyclerView = accesscontrolDoorRecyclerView;
  }

  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

  @Nullable
  public HomeViewModel getHomeViewModel() {
    return mHomeViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static AccesscontrolFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccesscontrolFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccesscontrolFragmentHomeBinding>inflateInternal(inflater, R.layout.accesscontrol_fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root view and set its layout
   * parameters.
   */
  @NonNull
  public static AccesscontrolFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccesscontrolFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccesscontrolFragmentHomeBinding>inflateInternal(inflater, R.layout.accesscontrol_fragment_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from accesscontrol_fragment_home; the cast in the two-argument
   * form assumes that layout.
   */
  public static AccesscontrolFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccesscontrolFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccesscontrolFragmentHomeBinding)bind(component, view, R.layout.accesscontrol_fragment_home);
  }
}
