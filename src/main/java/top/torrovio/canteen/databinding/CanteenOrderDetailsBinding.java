/*
 * Gives typed access to the info text, the product list and the total text of the order details
 * layout, plus one OrderDetailsFragmentVM variable. The static inflate and bind methods create or
 * attach an instance through ViewDataBinding and DataBindingUtil. The variable's setter is
 * abstract and left to a concrete subclass.
 */
package top.torrovio.canteen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.canteen.R;

/**
 * Binding for R.layout.canteen_order_details (order details): its views with ids, and the variable, typed as BaseViewModel
 * so that the page's own view model can be set.
 */
public abstract class CanteenOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView canteenDetailInfo;

  @NonNull
  public final RecyclerView canteenDetailList;

  @NonNull
  public final TextView canteenDetailTotal;

  /**
   * Returned by getOrderDetailsFragmentVM; this class never assigns it, so it stays null unless a
   * subclass's setter stores a model.
   */
  @Bindable
  protected BaseViewModel mOrderDetailsFragmentVM;

  protected CanteenOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView canteenDetailInfo,
      RecyclerView canteenDetailList,
      TextView canteenDetailTotal) {
    // The root view and the local field count go to ViewDataBinding; the three views are kept as
    // final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.canteenDetailInfo = canteenDetailInfo;
    this.canteenDetailList = canteenDetailList;
    this.canteenDetailTotal = canteenDetailTotal;
  }

  public abstract void setOrderDetailsFragmentVM(@Nullable BaseViewModel orderDetailsFragmentVM);

  @Nullable
  public BaseViewModel getOrderDetailsFragmentVM() {
    return mOrderDetailsFragmentVM;
  }

  @NonNull
  public static CanteenOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanteenOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates canteen_order_details into root and attaches the result only when
    // attachToRoot is true.
    return ViewDataBinding.<CanteenOrderDetailsBinding>inflateInternal(inflater, R.layout.canteen_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static CanteenOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanteenOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root LayoutParams aren't resolved against one.
    return ViewDataBinding.<CanteenOrderDetailsBinding>inflateInternal(inflater, R.layout.canteen_order_details, null, false, component);
  }

  public static CanteenOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CanteenOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view made from canteen_order_details and casts the result to this type.
    return (CanteenOrderDetailsBinding)bind(component, view, R.layout.canteen_order_details);
  }
}
