/*
 * Holds the history page's list and refresh layout along with the bindable view model, and builds
 * instances for the layout accesscontrol_password_door_history. The inflate overloads go through
 * ViewDataBinding.inflateInternal and bind goes through the base bind; both build the concrete
 * binding for that layout. The overloads without a component use DataBindingUtil's default one.
 * The subclass supplies the view model setter.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.viewmodel.PasswordDoorHistoryViewModel;

/**
 * Binding for accesscontrol_password_door_history: the refresh layout and its list.
 */
public abstract class AccesscontrolPasswordDoorHistoryBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views; never null after that.
   */
  @NonNull
  public final RecyclerView accesscontrolRecyclerView;

  @NonNull
  public final SmartRefreshLayout accesscontrolSmartRefreshLayout;

  /**
   * Written by the subclass's setter and read back by the getter; null until set.
   */
  @Bindable
  protected PasswordDoorHistoryViewModel mPasswordDoorHistoryFragmentVM;

  /**
   * _localFieldCount is how many observable fields the subclass watches.
   */
  protected AccesscontrolPasswordDoorHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView accesscontrolRecyclerView,
      SmartRefreshLayout accesscontrolSmartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accesscontrolRecyclerView = accesscontrolRecyclerView;
    this.accesscontrolSmartRefreshLayout = accesscontrolSmartRefreshLayout;
  }

  public abstract void setPasswordDoorHistoryFragmentVM(@Nullable PasswordDoorHistoryViewModel passwordDoorHistoryFragmentVM);

  @Nullable
  public PasswordDoorHistoryViewModel getPasswordDoorHistoryFragmentVM() {
    return mPasswordDoorHistoryFragmentVM;
  }

  @NonNull
  public static AccesscontrolPasswordDoorHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccesscontrolPasswordDoorHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters.
    return ViewDataBinding.<AccesscontrolPasswordDoorHistoryBinding>inflateInternal(inflater, R.layout.accesscontrol_password_door_history, root, attachToRoot, component);
  }

  @NonNull
  public static AccesscontrolPasswordDoorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccesscontrolPasswordDoorHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the view is neither attached nor given a parent's layout parameters.
    return ViewDataBinding.<AccesscontrolPasswordDoorHistoryBinding>inflateInternal(inflater, R.layout.accesscontrol_password_door_history, null, false, component);
  }

  public static AccesscontrolPasswordDoorHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccesscontrolPasswordDoorHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated accesscontrol_password_door_history layout.
    return (AccesscontrolPasswordDoorHistoryBinding)bind(component, view, R.layout.accesscontrol_password_door_history);
  }
}
