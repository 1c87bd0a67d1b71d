/*
 * Declares the typed handles for the pay history layout (its RecyclerView and SmartRefreshLayout)
 * and the shopPayHistoryViewModule slot, plus the static factories that create them. The inflate
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which inflate R.layout.integral_fragment_shop_pay_history through inflateInternal.
 * bind does the same for a view that is already inflated. A concrete subclass fills both view
 * fields once, in its constructor.
 */
package top.torrovio.integral.databinding;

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

import top.torrovio.integral.R;
import top.torrovio.integral.viewmodel.ShopPayHistoryViewModule;

/**
 * Holds the views of integral_fragment_shop_pay_history (the exchange list in its refresh layout),
 * plus the shopPayHistoryViewModule variable.
 * Get instances only from the static inflate and bind methods below.
 */
public abstract class IntegralFragmentShopPayHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView integralRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Written directly by the subclass setter; null until setShopPayHistoryViewModule is called.
   */
  @Bindable
  protected ShopPayHistoryViewModule mShopPayHistoryViewModule;

  /**
   * The view parameters come in the order the subclass passes them from its bindings array.
   */
  protected IntegralFragmentShopPayHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView integralRecyclerView, SmartRefreshLayout smartLayout) {
    // _localFieldCount is the number of observables the subclass tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.integralRecyclerView = integralRecyclerView;
    this.smartLayout = smartLayout;
  }

  /**
   * The Impl only stores the value, so no view changes when a model is set.
   */
  public abstract void setShopPayHistoryViewModule(@Nullable ShopPayHistoryViewModule shopPayHistoryViewModule);

  @Nullable
  public ShopPayHistoryViewModule getShopPayHistoryViewModule() {
    // Returns the last value set, or null.
    return mShopPayHistoryViewModule;
  }

  @NonNull
  public static IntegralFragmentShopPayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; the caller adds binding.getRoot()
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralFragmentShopPayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IntegralFragmentShopPayHistoryBinding>inflateInternal(inflater, R.layout.integral_fragment_shop_pay_history, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralFragmentShopPayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralFragmentShopPayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with null and false, so the caller must place the root in a container.
    return ViewDataBinding.<IntegralFragmentShopPayHistoryBinding>inflateInternal(inflater, R.layout.integral_fragment_shop_pay_history, null, false, component);
  }

  public static IntegralFragmentShopPayHistoryBinding bind(@NonNull View view) {
    // Applies the default component, so the result matches what the inflate overloads return.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntegralFragmentShopPayHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an inflated integral_fragment_shop_pay_history.
    return (IntegralFragmentShopPayHistoryBinding)bind(component, view, R.layout.integral_fragment_shop_pay_history);
  }
}
