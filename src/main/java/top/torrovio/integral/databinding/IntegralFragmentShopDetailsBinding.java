/*
 * Declares the typed view handles and the shopDetailsModule slot for the shop details layout, plus
 * the static factories that create them. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate
 * R.layout.integral_fragment_shop_details through inflateInternal. The bind overloads do the same
 * for a view that is already inflated. A concrete subclass fills the final view fields once, in
 * its constructor, and decides how the model is stored.
 */
package top.torrovio.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.integral.R;
import top.torrovio.integral.viewmodel.ShopDetailsModule;

/**
 * Holds the views of integral_fragment_shop_details (the goods, the user's points and the exchange
 * button), plus the shopDetailsModule variable.
 * Get instances only from the static inflate and bind methods below.
 */
public abstract class IntegralFragmentShopDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button integralExchange;

  @NonNull
  public final TextView integralShopDescription;

  @NonNull
  public final ImageView integralShopImg;

  @NonNull
  public final TextView integralShopName;

  @NonNull
  public final TextView integralShopPoints;

  @NonNull
  public final TextView integralShopStock;

  @NonNull
  public final TextView integralUserPoints;

  /**
   * Protected so the subclass setter can write it directly; it is null until setShopDetailsModule
   * is called.
   */
  @Bindable
  protected ShopDetailsModule mShopDetailsModule;

  /**
   * The view parameters come in the order the subclass passes them from its bindings array.
   */
  protected IntegralFragmentShopDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button integralExchange, TextView integralShopDescription, ImageView integralShopImg,
      TextView integralShopName, TextView integralShopPoints, TextView integralShopStock,
      TextView integralUserPoints) {
    // _localFieldCount tells the base class how many observables the subclass tracks; the Impl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.integralExchange = integralExchange;
    this.integralShopDescription = integralShopDescription;
    this.integralShopImg = integralShopImg;
    this.integralShopName = integralShopName;
    this.integralShopPoints = integralShopPoints;
    this.integralShopStock = integralShopStock;
    this.integralUserPoints = integralUserPoints;
  }

  /**
   * The Impl only stores the value, so setting a model does not change any view text;
   * ShopDetailsFragment fills the views itself.
   */
  public abstract void setShopDetailsModule(@Nullable ShopDetailsModule shopDetailsModule);

  @Nullable
  public ShopDetailsModule getShopDetailsModule() {
    // Returns the last value set, or null if none was set.
    return mShopDetailsModule;
  }

  @NonNull
  public static IntegralFragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params and the caller adds binding.getRoot() later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralFragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic parameter only fixes the return type; inflateInternal picks the concrete binding
    // from the layout id.
    return ViewDataBinding.<IntegralFragmentShopDetailsBinding>inflateInternal(inflater, R.layout.integral_fragment_shop_details, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralFragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralFragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root has no parent layout params
    // until the caller adds it to a container.
    return ViewDataBinding.<IntegralFragmentShopDetailsBinding>inflateInternal(inflater, R.layout.integral_fragment_shop_details, null, false, component);
  }

  public static IntegralFragmentShopDetailsBinding bind(@NonNull View view) {
    // Works on a view inflated without data binding too, as long as the layout was this one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntegralFragmentShopDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an inflated integral_fragment_shop_details.
    return (IntegralFragmentShopDetailsBinding)bind(component, view, R.layout.integral_fragment_shop_details);
  }
}
