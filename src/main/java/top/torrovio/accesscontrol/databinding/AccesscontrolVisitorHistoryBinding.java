/*
 * Holds the visitor history page's list and refresh layout along with a bindable view model, and
 * creates bindings for the accesscontrol_visitor_history layout. Inflating goes through
 * ViewDataBinding.inflateInternal and binding an existing view goes through the base bind; both
 * produce the concrete binding for that layout. Overloads lacking a component fall back to
 * DataBindingUtil's default. The view model setter is left to the subclass.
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
import top.torrovio.accesscontrol.viewmodel.VisitorHistoryViewModel;

/**
 * Binding for accesscontrol_visitor_history: the refresh layout and its list.
 */
public abstract class AccesscontrolVisitorHistoryBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the mapped views.
   */
  @NonNull
  public final RecyclerView accesscontrolRecyclerView;

  @NonNull
  public final SmartRefreshLayout accesscontrolSmartRefreshLayout;

  /**
   * Set by the subclass's setter and returned by the getter; null before the setter is called.
   */
  @Bindable
  protected VisitorHistoryViewModel mVisitorHistoryFragmentVM;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses.
   */
  protected AccesscontrolVisitorHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView accesscontrolRecyclerView,
      SmartRefreshLayout accesscontrolSmartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accesscontrolRecyclerView = accesscontrolRecyclerView;
    this.accesscontrolSmartRefreshLayout = accesscontrolSmartRefreshLayout;
  }

  public abstract void setVisitorHistoryFragmentVM(@Nullable VisitorHistoryViewModel visitorHistoryFragmentVM);

  @Nullable
  public VisitorHistoryViewModel getVisitorHistoryFragmentVM() {
    return mVisitorHistoryFragmentVM;
  }

  @NonNull
  public static AccesscontrolVisitorHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccesscontrolVisitorHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root lends only its layout parameters.
    return ViewDataBinding.<AccesscontrolVisitorHistoryBinding>inflateInternal(inflater, R.layout.accesscontrol_visitor_history, root, attachToRoot, component);
  }

  @NonNull
  public static AccesscontrolVisitorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccesscontrolVisitorHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so nothing is attached and no parent layout parameters apply.
    return ViewDataBinding.<AccesscontrolVisitorHistoryBinding>inflateInternal(inflater, R.layout.accesscontrol_visitor_history, null, false, component);
  }

  public static AccesscontrolVisitorHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccesscontrolVisitorHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated accesscontrol_visitor_history layout.
    return (AccesscontrolVisitorHistoryBinding)bind(component, view, R.layout.accesscontrol_visitor_history);
  }
}
