/*
 * Holds typed references to the collapsing header and RecyclerView of feature_my_house and a
 * BaseViewModel slot, and builds itself either by inflating that layout or by wrapping an existing
 * root. All inflate overloads end in ViewDataBinding.inflateInternal with the feature_my_house id,
 * and both bind overloads end in ViewDataBinding.bind with that id. The object returned is
 * therefore the binding class registered for the layout.
 */
package top.torrovio.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.feature.R;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.widget.CollapsingAppBar;

/**
 * Binding for feature_my_house: a header and a RecyclerView under it, plus one bindable view model.
 */
public abstract class FeatureMyHouseBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingAppBar collapsingBar;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Stays null until setMyHouseViewModel is called.
   */
  @Bindable
  protected BaseViewModel mMyHouseViewModel;

  /**
   * Takes the views the subclass has already found, in its mapping order. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FeatureMyHouseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CollapsingAppBar collapsingBar, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingBar = collapsingBar;
    this.recycleView = recycleView;
  }

  /**
   * FeatureMyHouseBindingImpl implements this by storing the reference only.
   */
  public abstract void setMyHouseViewModel(@Nullable BaseViewModel myHouseViewModel);

  @Nullable
  public BaseViewModel getMyHouseViewModel() {
    return mMyHouseViewModel;
  }

  /**
   * With attachToRoot false, root lends its layout parameters but the inflated view is not added
   * to it.
   */
  @NonNull
  public static FeatureMyHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureMyHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeatureMyHouseBinding>inflateInternal(inflater, R.layout.feature_my_house, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and so no parent layout parameters.
   */
  @NonNull
  public static FeatureMyHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureMyHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeatureMyHouseBinding>inflateInternal(inflater, R.layout.feature_my_house, null, false, component);
  }

  /**
   * Uses the default binding component. The two-argument bind states what the view must be.
   */
  public static FeatureMyHouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureMyHouseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of feature_my_house.
    return (FeatureMyHouseBinding)bind(component, view, R.layout.feature_my_house);
  }
}
