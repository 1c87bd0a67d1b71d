package top.torrovio.canteen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.canteen.R;

/**
 * Binding for R.layout.canteen_shop_details (product details). The layout has no id'd views yet, only the variable, typed as
 * BaseViewModel so that the page's own view model can be set.
 */
public abstract class CanteenShopDetailsBinding extends ViewDataBinding {
  @Bindable
  protected BaseViewModel mShopDetailsFragmentVM;

  protected CanteenShopDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setShopDetailsFragmentVM(@Nullable BaseViewModel shopDetailsFragmentVM);

  @Nullable
  public BaseViewModel getShopDetailsFragmentVM() {
    return mShopDetailsFragmentVM;
  }

  @NonNull
  public static CanteenShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanteenShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CanteenShopDetailsBinding>inflateInternal(inflater, R.layout.canteen_shop_details, root, attachToRoot, component);
  }

  @NonNull
  public static CanteenShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanteenShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CanteenShopDetailsBinding>inflateInternal(inflater, R.layout.canteen_shop_details, null, false, component);
  }

  public static CanteenShopDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CanteenShopDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (CanteenShopDetailsBinding)bind(component, view, R.layout.canteen_shop_details);
  }
}
