/*
 * Base data-binding class for the canteen_index layout: it exposes two RecyclerViews (menu list
 * and service list) and a SmartRefreshLayout, plus an IndexViewModel variable. Static factories
 * inflate the layout or bind an existing view, each delegating to ViewDataBinding with
 * canteen_index fixed, and the concrete subclass implements the variable setter.
 */
package top.torrovio.canteen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.canteen.R;
import top.torrovio.canteen.viewmodel.IndexViewModel;

public abstract class CanteenIndexBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final RecyclerView serviceList;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Declared as layout variable IndexFragmentVM; its BR id is what setVariable compares against.
   */
  @Bindable
  protected IndexViewModel mIndexFragmentVM;

  /**
   * Arguments arrive in this declaration order, which differs from the id slot order the subclass
   * reads them from.
   */
  protected CanteenIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView menuList, RecyclerView serviceList, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuList = menuList;
    this.serviceList = serviceList;
    this.smartLayout = smartLayout;
  }

  public abstract void setIndexFragmentVM(@Nullable IndexViewModel indexFragmentVM);

  @Nullable
  public IndexViewModel getIndexFragmentVM() {
    return mIndexFragmentVM;
  }

  @NonNull
  public static CanteenIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil.setDefaultComponent installed, or null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanteenIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CanteenIndexBinding>inflateInternal(inflater, R.layout.canteen_index, root, attachToRoot, component);
  }

  @NonNull
  public static CanteenIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanteenIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root comes back detached, and its XML layout_
    // attributes are dropped since no parent builds LayoutParams for them.
    return ViewDataBinding.<CanteenIndexBinding>inflateInternal(inflater, R.layout.canteen_index, null, false, component);
  }

  public static CanteenIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CanteenIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from canteen_index.
    return (CanteenIndexBinding)bind(component, view, R.layout.canteen_index);
  }
}
