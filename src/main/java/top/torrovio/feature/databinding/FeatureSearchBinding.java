/*
 * Keeps typed references to the collapsing header and the communityList RecyclerView of
 * feature_search, along with a SearchViewModel slot. It creates itself by inflating that layout or
 * by wrapping a root that is already inflated. Each inflate overload reaches
 * ViewDataBinding.inflateInternal and each bind overload reaches ViewDataBinding.bind, always with
 * the feature_search id, so the result is the binding class tied to that layout.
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
import top.torrovio.feature.search.SearchViewModel;
import top.torrovio.foundation.widget.CollapsingAppBar;

/**
 * Binding for feature_search: a header and a RecyclerView under it, plus one bindable view model.
 */
public abstract class FeatureSearchBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingAppBar collapsingBar;

  @NonNull
  public final RecyclerView communityList;

  /**
   * Stays null until setSearchFragmentVM is called.
   */
  @Bindable
  protected SearchViewModel mSearchFragmentVM;

  /**
   * The subclass supplies the views in its slot order. _localFieldCount is handed to
   * ViewDataBinding as is.
   */
  protected FeatureSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CollapsingAppBar collapsingBar, RecyclerView communityList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingBar = collapsingBar;
    this.communityList = communityList;
  }

  /**
   * FeatureSearchBindingImpl implements this by storing the given reference only.
   */
  public abstract void setSearchFragmentVM(@Nullable SearchViewModel SearchFragmentVM);

  @Nullable
  public SearchViewModel getSearchFragmentVM() {
    return mSearchFragmentVM;
  }

  /**
   * With attachToRoot false, root supplies layout parameters but the new view is not added to it.
   */
  @NonNull
  public static FeatureSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeatureSearchBinding>inflateInternal(inflater, R.layout.feature_search, root, attachToRoot, component);
  }

  /**
   * Inflates without any parent, so no parent layout parameters apply.
   */
  @NonNull
  public static FeatureSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeatureSearchBinding>inflateInternal(inflater, R.layout.feature_search, null, false, component);
  }

  /**
   * Falls back to the default binding component. The two-argument bind states what the view must
   * be.
   */
  public static FeatureSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of feature_search.
    return (FeatureSearchBinding)bind(component, view, R.layout.feature_search);
  }
}
