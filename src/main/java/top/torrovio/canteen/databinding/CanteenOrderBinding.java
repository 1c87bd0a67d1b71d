/*
 * Base data-binding class for the canteen_order layout, exposing its tab strip, RecyclerView and
 * SmartRefreshLayout together with an OrderViewModel variable. The static factories either inflate
 * the layout or wrap a view that already came from it, passing through ViewDataBinding with
 * canteen_order fixed, while the subclass supplies the setter.
 */
package top.torrovio.canteen.databinding;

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

import top.torrovio.canteen.R;
import top.torrovio.canteen.viewmodel.OrderViewModel;
import top.torrovio.foundation.widget.PagerSlidingTabStrip;

public abstract class CanteenOrderBinding extends ViewDataBinding {
  @NonNull
  public final PagerSlidingTabStrip pagerSlidingTabStrip;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @Bindable
  protected OrderViewModel mOrderFragmentVM;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the three views are
   * passed already cast.
   */
  protected CanteenOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagerSlidingTabStrip pagerSlidingTabStrip, RecyclerView recycleView,
      SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerSlidingTabStrip = pagerSlidingTabStrip;
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  public abstract void setOrderFragmentVM(@Nullable OrderViewModel orderFragmentVM);

  @Nullable
  public OrderViewModel getOrderFragmentVM() {
    return mOrderFragmentVM;
  }

  @NonNull
  public static CanteenOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component DataBindingUtil holds as default, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanteenOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CanteenOrderBinding>inflateInternal(inflater, R.layout.canteen_order, root, attachToRoot, component);
  }

  @NonNull
  public static CanteenOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CanteenOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root is not attached and its layout_ attributes from the XML
    // are discarded.
    return ViewDataBinding.<CanteenOrderBinding>inflateInternal(inflater, R.layout.canteen_order, null, false, component);
  }

  public static CanteenOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CanteenOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from canteen_order.
    return (CanteenOrderBinding)bind(component, view, R.layout.canteen_order);
  }
}
