/*
 * Declares the data binding class for the videomonitor_home layout. It exposes that layout's
 * RecyclerView and a HomeViewModel variable. Its static inflate and bind factories all pass
 * R.layout.videomonitor_home to ViewDataBinding. The concrete VideomonitorHomeBindingImpl does the
 * rest: it finds the views, builds the object and implements setHomeFragmentVM. The overloads that
 * take no component use DataBindingUtil's default component; the deprecated ones take one as an
 * argument.
 */
package top.torrovio.videomonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.videomonitor.R;
import top.torrovio.videomonitor.viewmodel.HomeViewModel;

/**
 * Binding for videomonitor_home: the camera grid and the HomeFragmentVM variable.
 */
public abstract class VideomonitorHomeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found by its id in the layout.
   */
  @NonNull
  public final RecyclerView recycleView;

  /**
   * Written only by the subclass's setter, so it is null until a view model is set.
   */
  @Bindable
  protected HomeViewModel mHomeFragmentVM;

  protected VideomonitorHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // VideomonitorHomeBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }

  public abstract void setHomeFragmentVM(@Nullable HomeViewModel homeFragmentVM);

  @Nullable
  public HomeViewModel getHomeFragmentVM() {
    return mHomeFragmentVM;
  }

  @NonNull
  public static VideomonitorHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideomonitorHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to it, adding it to
    // root only when attachToRoot is true.
    return ViewDataBinding.<VideomonitorHomeBinding>inflateInternal(inflater, R.layout.videomonitor_home, root, attachToRoot, component);
  }

  @NonNull
  public static VideomonitorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideomonitorHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached for the caller to
    // place.
    return ViewDataBinding.<VideomonitorHomeBinding>inflateInternal(inflater, R.layout.videomonitor_home, null, false, component);
  }

  public static VideomonitorHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideomonitorHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideomonitorHomeBinding)bind(component, view, R.layout.videomonitor_home);
  }
}
