/*
 * Declares the binding type for the points-changes layout: final references to its recycler view
 * and refresh layout, plus the integralDetailsViewModule variable slot. The constructor stores the
 * two views the subclass passes in. inflate creates the layout through
 * ViewDataBinding.inflateInternal with integral_fragment_integral_details, and bind looks up an
 * existing root through the component lookup. Either way, the object returned is the
 * IntegralFragmentIntegralDetailsBindingImpl that the module's mapper builds only for a root with
 * the matching tag.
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
import top.torrovio.integral.viewmodel.IntegralDetailsViewModule;

/**
 * Holds the views of integral_fragment_integral_details (the points changes in their refresh layout),
 * plus the integralDetailsViewModule variable.
 * Get instances only from the static inflate and bind methods below.
 */
public abstract class IntegralFragmentIntegralDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView integralRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Written only through the setter, so it stays null until a model is set.
   */
  @Bindable
  protected IntegralDetailsViewModule mIntegralDetailsViewModule;

  /**
   * The view parameters come in the order the subclass passes them from its bindings array.
   */
  protected IntegralFragmentIntegralDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView integralRecyclerView, SmartRefreshLayout smartLayout) {
    // _localFieldCount is the number of observed fields the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.integralRecyclerView = integralRecyclerView;
    this.smartLayout = smartLayout;
  }

  /**
   * Abstract here; the subclass decides what storing the model does.
   */
  public abstract void setIntegralDetailsViewModule(@Nullable IntegralDetailsViewModule integralDetailsViewModule);

  @Nullable
  public IntegralDetailsViewModule getIntegralDetailsViewModule() {
    return mIntegralDetailsViewModule;
  }

  @NonNull
  public static IntegralFragmentIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Every inflate overload ends in inflateInternal, which here gets the default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralFragmentIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed on to the inflater unchanged.
    return ViewDataBinding.<IntegralFragmentIntegralDetailsBinding>inflateInternal(inflater, R.layout.integral_fragment_integral_details, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralFragmentIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralFragmentIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller must add the root view itself.
    return ViewDataBinding.<IntegralFragmentIntegralDetailsBinding>inflateInternal(inflater, R.layout.integral_fragment_integral_details, null, false, component);
  }

  public static IntegralFragmentIntegralDetailsBinding bind(@NonNull View view) {
    // view must be this layout's root carrying its layout tag. The mapper throws for a missing tag
    // or a wrong one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntegralFragmentIntegralDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an inflated integral_fragment_integral_details.
    return (IntegralFragmentIntegralDetailsBinding)bind(component, view, R.layout.integral_fragment_integral_details);
  }
}
