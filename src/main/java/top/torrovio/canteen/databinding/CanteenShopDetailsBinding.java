/*
 * Declares the six views of the product details layout that have ids (add button, description,
 * image, name, price and specification group) and one bindable view-model field. A binding comes
 * from the inflate overloads, which inflate R.layout.canteen_shop_details through inflateInternal,
 * or from bind on a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil's default. The constructor takes the views in alphabetical order of their ids,
 * and a subclass must pass its mapped slots in that same order.
 */
package top.torrovio.canteen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.canteen.R;

/**
 * Binding for R.layout.canteen_shop_details (product details): its views with ids, and the variable, typed as BaseViewModel
 * so that the page's own view model can be set.
 */
public abstract class CanteenShopDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button canteenDetailsAdd;

  @NonNull
  public final TextView canteenDetailsDescription;

  @NonNull
  public final ImageView canteenDetailsImage;

  @NonNull
  public final TextView canteenDetailsName;

  @NonNull
  public final TextView canteenDetailsPrice;

  @NonNull
  public final RadioGroup canteenDetailsSpecs;

  /**
   * Null until the setter runs; getShopDetailsFragmentVM returns whatever was set last.
   */
  @Bindable
  protected BaseViewModel mShopDetailsFragmentVM;

  protected CanteenShopDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button canteenDetailsAdd,
      TextView canteenDetailsDescription,
      ImageView canteenDetailsImage,
      TextView canteenDetailsName,
      TextView canteenDetailsPrice,
      RadioGroup canteenDetailsSpecs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.canteenDetailsAdd = canteenDetailsAdd;
    this.canteenDetailsDescription = canteenDetailsDescription;
    this.canteenDetailsImage = canteenDetailsImage;
    this.canteenDetailsName = canteenDetailsName;
    this.canteenDetailsPrice = canteenDetailsPrice;
    this.canteenDetailsSpecs = canteenDetailsSpecs;
  }

  public abstract void setShopDetailsFragmentVM(@Nullable BaseViewModel shopDetailsFragmentVM);

  @Nullable
  public BaseViewModel getShopDetailsFragmentVM() {
    return mShopDetailsFragmentVM;
  }

  @NonNull
  public static CanteenShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Standard LayoutInflater behaviour applies: attachToRoot true adds the inflated root to root
    // at once, while false uses root only for layout parameters.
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
    // With no parent and no attachment the root comes back detached, and the caller places
    // binding.getRoot() itself.
    return ViewDataBinding.<CanteenShopDetailsBinding>inflateInternal(inflater, R.layout.canteen_shop_details, null, false, component);
  }

  public static CanteenShopDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CanteenShopDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects a view inflated from this layout and casts the binding found for it to this
    // type.
    return (CanteenShopDetailsBinding)bind(component, view, R.layout.canteen_shop_details);
  }
}
