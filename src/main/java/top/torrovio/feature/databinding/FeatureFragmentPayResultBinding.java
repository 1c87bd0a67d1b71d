/*
 * Holds typed references to the views of feature_fragment_pay_result and one bindable
 * PayResultViewModel, and offers static factories that either inflate that layout or wrap a root
 * that is already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal, and
 * every bind overload in ViewDataBinding.bind, always with the same layout id. The binding class
 * tied to that id is what comes back, cast to this type. The view fields are final and set once in
 * the constructor, whose argument order subclasses must match.
 */
package top.torrovio.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.feature.R;
import top.torrovio.feature.pay.viewmodel.PayResultViewModel;

/**
 * Binding for feature_fragment_pay_result: the status picture, title and tip, and the four exits
 * (pay again, check, home, back), plus the bindable PayResultViewModel.
 */
public abstract class FeatureFragmentPayResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView propertypaymentBackHome;

  @NonNull
  public final TextView propertypaymentCheckPay;

  @NonNull
  public final TextView propertypaymentPayAgain;

  @NonNull
  public final TextView propertypaymentPayBack;

  @NonNull
  public final ImageView propertypaymentPayStatusImg;

  @NonNull
  public final TextView propertypaymentPayTip;

  @NonNull
  public final TextView propertypaymentPayTitle;

  /**
   * Backing field for the bindable property. It stays null until setPayResultViewModel is called,
   * and getPayResultViewModel reads it directly.
   */
  @Bindable
  protected PayResultViewModel mPayResultViewModel;

  /**
   * Receives the views the subclass has already located. _localFieldCount is the number of
   * observable fields the subclass tracks, and it goes to ViewDataBinding unchanged.
   */
  protected FeatureFragmentPayResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView propertypaymentBackHome,
      TextView propertypaymentCheckPay, TextView propertypaymentPayAgain,
      TextView propertypaymentPayBack, ImageView propertypaymentPayStatusImg,
      TextView propertypaymentPayTip, TextView propertypaymentPayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.propertypaymentBackHome = propertypaymentBackHome;
    this.propertypaymentCheckPay = propertypaymentCheckPay;
    this.propertypaymentPayAgain = propertypaymentPayAgain;
    this.propertypaymentPayBack = propertypaymentPayBack;
    this.propertypaymentPayStatusImg = propertypaymentPayStatusImg;
    this.propertypaymentPayTip = propertypaymentPayTip;
    this.propertypaymentPayTitle = propertypaymentPayTitle;
  }

  /**
   * FeatureFragmentPayResultBindingImpl implements this by storing the reference only.
   */
  public abstract void setPayResultViewModel(@Nullable PayResultViewModel payResultViewModel);

  @Nullable
  public PayResultViewModel getPayResultViewModel() {
    return mPayResultViewModel;
  }

  /**
   * Inflates with the default binding component. With attachToRoot false, root only supplies
   * layout parameters and the new view is not added to it.
   */
  @NonNull
  public static FeatureFragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureFragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeatureFragmentPayResultBinding>inflateInternal(inflater, R.layout.feature_fragment_pay_result, root, attachToRoot, component);
  }

  /**
   * With no parent at all, the root is inflated detached and without parent layout parameters.
   */
  @NonNull
  public static FeatureFragmentPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureFragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeatureFragmentPayResultBinding>inflateInternal(inflater, R.layout.feature_fragment_pay_result, null, false, component);
  }

  /**
   * Wraps a view already inflated from feature_fragment_pay_result instead of inflating a new one.
   */
  public static FeatureFragmentPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureFragmentPayResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id selects which binding class is built for the view.
    return (FeatureFragmentPayResultBinding)bind(component, view, R.layout.feature_fragment_pay_result);
  }
}
