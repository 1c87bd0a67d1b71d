/*
 * Declares the five views of the shopping cart layout that have ids and one bindable view-model
 * field: the select-all box, the settle button, the total, the list of rows and the refresh
 * container around it. The inflate overloads inflate R.layout.canteen_shopping_car through
 * inflateInternal, and bind attaches to a view already inflated from it. Overloads without a
 * component use DataBindingUtil's default and the others are deprecated. A subclass passes its
 * mapped views into the constructor in parameter order.
 */
package top.torrovio.canteen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.canteen.R;

/**
 * Binding for R.layout.canteen_shopping_car (shopping cart): its views with ids, and the variable, typed as BaseViewModel
 * so that the page's own view model can be set.
 */
public abstract class CanteenShoppingCarBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox canteenCarAll;

  @NonNull
  public final Button canteenCarSettle;

  @NonNull
  public final TextView canteenCarTotal;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * A SmartRefreshLayout from the smart refresh library, the pull-to-refresh container;
   * recycleView holds the cart rows.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Null until the setter runs; the getter hands back the last value set.
   */
  @Bindable
  protected BaseViewModel mShoppingCarFragmentVM;

  protected CanteenShoppingCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox canteenCarAll,
      Button canteenCarSettle,
      TextView canteenCarTotal,
      RecyclerView recycleView,
      SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.canteenCarAll = canteenCarAll;
    this.canteenCarSettle = canteenCarSettle;
    this.canteenCarTotal = canteenCarTotal;
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  public abstract void setShoppingCarFragmentVM(@Nullable BaseViewModel shoppingCarFragmentVM);

  @Nullable
  public BaseViewModel getShoppingCarFragmentVM() {
    return mShoppingCarFragmentVM;
  }

  @NonNull
  public static CanteenShoppingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanteenShoppingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root at once; false uses root only for layout
    // parameters.
    return ViewDataBinding.<CanteenShoppingCarBinding>inflateInternal(inflater, R.layout.canteen_shopping_car, root, attachToRoot, component);
  }

  @NonNull
  public static CanteenShoppingCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanteenShoppingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment the returned root is detached, and the caller adds
    // binding.getRoot() to its own container.
    return ViewDataBinding.<CanteenShoppingCarBinding>inflateInternal(inflater, R.layout.canteen_shopping_car, null, false, component);
  }

  public static CanteenShoppingCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CanteenShoppingCarBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects a view inflated from this layout; the binding found for it is cast to this
    // type.
    return (CanteenShoppingCarBinding)bind(component, view, R.layout.canteen_shopping_car);
  }
}
