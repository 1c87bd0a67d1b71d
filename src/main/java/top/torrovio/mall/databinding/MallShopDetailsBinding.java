/*
 * Holds the views of the mall_shop_details layout as public final fields, together with the
 * ShopDetailsViewModel that the layout binds to. Every static inflate and bind factory ends in a
 * ViewDataBinding call for R.layout.mall_shop_details, which builds the concrete subclass that
 * fills these fields. Factories without a component argument pass DataBindingUtil's default
 * component. Callers then hand the view model to the abstract setter, and the getter returns
 * whatever that setter last stored.
 */
package top.torrovio.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.bigkoo.convenientbanner.ConvenientBanner;

import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.mall.R;
import top.torrovio.mall.viewmodel.ShopDetailsViewModel;
import top.torrovio.mall.widget.ShoppingCarImageView;
import top.torrovio.weblib.TBSWebView;

public abstract class MallShopDetailsBinding extends ViewDataBinding {
  @Bindable
  protected ShopDetailsViewModel mShopDetailsFragmentVM;

  public final TBSWebView content;

  public final FixStatusBarToolbar fixStatusBarToolbar;

  public final SuperButton mallAddShoppingCar;

  public final ConvenientBanner mallBanner;

  public final SuperButton mallBuy;

  public final ConstraintLayout mallLinearlayout;

  public final NestedScrollView mallNestedscrollview2;

  public final TextView mallOriPrice;

  public final TextView mallPriceName;

  public final EditText mallSpecification;

  public final TextView mallTextview;

  public final TextView mallTextview2;

  public final TextView mallTextview3;

  public final TextView mallTextview4;

  public final TextView mallTextview5;

  public final View mallView;

  public final View mallView11;

  public final View mallView2;

  public final TextView noStock;

  public final ShoppingCarImageView shoppingCar;

  /**
   * Only stores view references that the subclass has already found. _localFieldCount is how many
   * observable slots the base class tracks, and the subclass passes 8, one per LiveData it
   * watches.
   */
  protected MallShopDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TBSWebView content, FixStatusBarToolbar fixStatusBarToolbar,
      SuperButton mallAddShoppingCar, ConvenientBanner mallBanner, SuperButton mallBuy,
      ConstraintLayout mallLinearlayout, NestedScrollView mallNestedscrollview2,
      TextView mallOriPrice, TextView mallPriceName, EditText mallSpecification,
      TextView mallTextview, TextView mallTextview2, TextView mallTextview3, TextView mallTextview4,
      TextView mallTextview5, View mallView, View mallView11, View mallView2, TextView noStock,
      ShoppingCarImageView shoppingCar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.fixStatusBarToolbar = fixStatusBarToolbar;
    this.mallAddShoppingCar = mallAddShoppingCar;
    this.mallBanner = mallBanner;
    this.mallBuy = mallBuy;
    this.mallLinearlayout = mallLinearlayout;
    this.mallNestedscrollview2 = mallNestedscrollview2;
    this.mallOriPrice = mallOriPrice;
    this.mallPriceName = mallPriceName;
    this.mallSpecification = mallSpecification;
    this.mallTextview = mallTextview;
    this.mallTextview2 = mallTextview2;
    this.mallTextview3 = mallTextview3;
    this.mallTextview4 = mallTextview4;
    this.mallTextview5 = mallTextview5;
    this.mallView = mallView;
    this.mallView11 = mallView11;
    this.mallView2 = mallView2;
    this.noStock = noStock;
    this.shoppingCar = shoppingCar;
  }

  /**
   * Implementations store the model and schedule a rebind rather than writing views at once; null
   * is accepted, and the next pass then reads no LiveData values.
   */
  public abstract void setShopDetailsFragmentVM(@Nullable ShopDetailsViewModel ShopDetailsFragmentVM);

  @Nullable
  public ShopDetailsViewModel getShopDetailsFragmentVM() {
    return mShopDetailsFragmentVM;
  }

  @NonNull
  public static MallShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, as with LayoutInflater,
    // and the returned binding's root view is not added to it.
    return ViewDataBinding.<MallShopDetailsBinding>inflateInternal(inflater, R.layout.mall_shop_details, root, attachToRoot, component);
  }

  @NonNull
  public static MallShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container until a caller adds it to one.
    return ViewDataBinding.<MallShopDetailsBinding>inflateInternal(inflater, R.layout.mall_shop_details, null, false, component);
  }

  public static MallShopDetailsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from mall_shop_details instead of inflating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallShopDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (MallShopDetailsBinding)bind(component, view, R.layout.mall_shop_details);
  }
}
