/*
 * Declares the views of the bill layout that have ids, plus one bindable view-model field, and
 * gives the ways to obtain a binding. The inflate overloads inflate R.layout.canteen_shop_bill
 * through inflateInternal, and bind attaches to a view already inflated from it. Overloads without
 * a component fill in DataBindingUtil's default component, and those that take one are deprecated.
 * Storing the variable and rebinding are left to the subclass, which passes the views into the
 * constructor in this order: list, submit button, total.
 */
package top.torrovio.canteen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Binding for R.layout.canteen_shop_bill (bill confirmation): its views with ids, and the variable, typed as BaseViewModel
 * so that the page's own view model can be set.
 */
public abstract class CanteenShopBillBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView canteenBillList;

  @NonNull
  public final Button canteenBillSubmit;

  @NonNull
  public final TextView canteenBillTotal;

  /**
   * Holds whatever was last set through the setter, or null before that; getShopBillFragmentVM
   * returns it as is.
   */
  @Bindable
  protected BaseViewModel mShopBillFragmentVM;

  protected CanteenShopBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView canteenBillList,
      Button canteenBillSubmit,
      TextView canteenBillTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.canteenBillList = canteenBillList;
    this.canteenBillSubmit = canteenBillSubmit;
    this.canteenBillTotal = canteenBillTotal;
  }

  public abstract void setShopBillFragmentVM(@Nullable BaseViewModel shopBillFragmentVM);

  @Nullable
  public BaseViewModel getShopBillFragmentVM() {
    return mShopBillFragmentVM;
  }

  @NonNull
  public static CanteenShopBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanteenShopBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CanteenShopBillBinding>inflateInternal(inflater, R.layout.canteen_shop_bill, root, attachToRoot, component);
  }

  @NonNull
  public static CanteenShopBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanteenShopBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root is attached nowhere, so the caller must add
    // binding.getRoot() itself.
    return ViewDataBinding.<CanteenShopBillBinding>inflateInternal(inflater, R.layout.canteen_shop_bill, null, false, component);
  }

  public static CanteenShopBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CanteenShopBillBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects a view inflated from this layout; the cast narrows the binding found for that
    // view to this type.
    return (CanteenShopBillBinding)bind(component, view, R.layout.canteen_shop_bill);
  }
}
