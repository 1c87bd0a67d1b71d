/*
 * Declares the binding type for the points-mall home layout. It holds final references to the
 * toolbar, category list, details text, goods list, score text and refresh layout, plus the
 * homeViewModule variable slot. The references are set once, in the constructor that
 * IntegralFragmentHomeBindingImpl calls with views found in the inflated layout. inflate goes
 * through ViewDataBinding.inflateInternal with integral_fragment_home, and bind goes through the
 * component lookup. Both return the IntegralFragmentHomeBindingImpl that this module's
 * DataBinderMapperImpl builds for a root with the integral_fragment_home_0 tag.
 */
package top.torrovio.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.integral.R;
import top.torrovio.integral.viewmodel.HomeViewModule;

/**
 * Holds the views of integral_fragment_home (tool bar, score, details link, category strip and
 * the goods list in its refresh layout), plus the homeViewModule variable. Get instances only from
 * the static inflate and bind methods below.
 */
public abstract class IntegralFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FixStatusBarToolbar fixStatusBarToolbar;

  @NonNull
  public final RecyclerView integralCateRecyclerview;

  @NonNull
  public final TextView integralDetails;

  @NonNull
  public final RecyclerView integralRecyclerView;

  @NonNull
  public final TextView integralScore;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Written only through setHomeViewModule, so the getter returns null until a model has been set.
   */
  @Bindable
  protected HomeViewModule mHomeViewModule;

  /**
   * The view parameters come in the order the subclass passes them from its bindings array.
   */
  protected IntegralFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixStatusBarToolbar fixStatusBarToolbar, RecyclerView integralCateRecyclerview,
      TextView integralDetails, RecyclerView integralRecyclerView, TextView integralScore,
      SmartRefreshLayout smartLayout) {
    // _localFieldCount is the number of observed fields. IntegralFragmentHomeBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fixStatusBarToolbar = fixStatusBarToolbar;
    this.integralCateRecyclerview = integralCateRecyclerview;
    this.integralDetails = integralDetails;
    this.integralRecyclerView = integralRecyclerView;
    this.integralScore = integralScore;
    this.smartLayout = smartLayout;
  }

  /**
   * Implemented in IntegralFragmentHomeBindingImpl. setVariable with BR.homeViewModule also ends
   * up here.
   */
  public abstract void setHomeViewModule(@Nullable HomeViewModule homeViewModule);

  @Nullable
  public HomeViewModule getHomeViewModule() {
    return mHomeViewModule;
  }

  @NonNull
  public static IntegralFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Every inflate overload ends in inflateInternal, which here gets the default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed on to the inflater unchanged.
    return ViewDataBinding.<IntegralFragmentHomeBinding>inflateInternal(inflater, R.layout.integral_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached and its XML layout params are not
    // resolved against a container. The caller adds the root itself.
    return ViewDataBinding.<IntegralFragmentHomeBinding>inflateInternal(inflater, R.layout.integral_fragment_home, null, false, component);
  }

  public static IntegralFragmentHomeBinding bind(@NonNull View view) {
    // view must be the root of an inflated integral_fragment_home with its layout tag. The mapper
    // throws for a missing tag or a wrong one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntegralFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an inflated integral_fragment_home.
    return (IntegralFragmentHomeBinding)bind(component, view, R.layout.integral_fragment_home);
  }
}
