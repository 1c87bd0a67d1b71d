/*
 * Declares the pay screen's binding: non-null references to four views of feature_fragment_pay, a
 * bindable PayViewModel slot read through getPayViewModel, and static factories that inflate or
 * bind that layout. A subclass implements setPayViewModel and fills the texts from the model.
 */
package top.torrovio.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.feature.R;
import top.torrovio.feature.pay.viewmodel.PayViewModel;

/**
 * Binding for feature_fragment_pay: the cashier's content (amount, summary, tip, channel list) and
 * the pay button under it, plus the bindable PayViewModel.
 */
public abstract class FeatureFragmentPayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView featurePay;

  @NonNull
  public final TextView featurePayTip;

  @NonNull
  public final RecyclerView methodRecyclerView;

  /**
   * Written by the subclass in setPayViewModel; null until a model is set.
   */
  @Bindable
  protected PayViewModel mPayViewModel;

  /**
   * _localFieldCount is the number of LiveData slots the subclass observes; each view argument is
   * stored as given.
   */
  protected FeatureFragmentPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView featurePay, TextView featurePayTip,
      RecyclerView methodRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.featurePay = featurePay;
    this.featurePayTip = featurePayTip;
    this.methodRecyclerView = methodRecyclerView;
  }

  /**
   * The subclass implements this to store the model and schedule a rebind; null is allowed.
   */
  public abstract void setPayViewModel(@Nullable PayViewModel payViewModel);

  @Nullable
  public PayViewModel getPayViewModel() {
    return mPayViewModel;
  }

  @NonNull
  public static FeatureFragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with a non-null root and attachToRoot true, the layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureFragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, the result is a detached view hierarchy.
    return ViewDataBinding.<FeatureFragmentPayBinding>inflateInternal(inflater, R.layout.feature_fragment_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FeatureFragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureFragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached anywhere.
    return ViewDataBinding.<FeatureFragmentPayBinding>inflateInternal(inflater, R.layout.feature_fragment_pay, null, false, component);
  }

  public static FeatureFragmentPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureFragmentPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the lookup for feature_fragment_pay; a root tagged other than
    // "layout/feature_fragment_pay_0" makes this module's mapper throw IllegalArgumentException.
    return (FeatureFragmentPayBinding)bind(component, view, R.layout.feature_fragment_pay);
  }
}
