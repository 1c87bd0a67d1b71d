/*
 * Gives typed access to the views of the layout R.layout.mainmodule_fragment_home, plus one
 * HomeViewModel variable. The static inflate and bind methods pass that layout id to
 * ViewDataBinding. ViewDataBinding returns a concrete subclass, whose constructor passes each
 * located view to this class's constructor, which stores it in a final field. Callers then reach
 * views through these fields instead of looking them up by id. The subclass decides what
 * setHomeViewModule does. getHomeViewModule only reads back the stored field.
 */
package top.torrovio.mainmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.base.gridlayoutmanager.PageIndicatorView;
import top.torrovio.foundation.widget.BarView;
import top.torrovio.foundation.widget.ScrollRecyclerView;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.HomeViewModel;

/**
 * The constructor is protected, so an instance only comes from a subclass, which the inflate and
 * bind factories below obtain through ViewDataBinding.
 */
public abstract class MainmoduleFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final BarView barView;

  @NonNull
  public final RecyclerView centerAdsRecyclerview;

  @NonNull
  public final RecyclerView centerFourAdsRecyclerview;

  @NonNull
  public final LinearLayout communityDynamics;

  @NonNull
  public final View communityDynamicsHeader;

  @NonNull
  public final ScrollRecyclerView communityDynamicsRecyclerView;

  @NonNull
  public final TextView db;

  @NonNull
  public final TextView db2;

  @NonNull
  public final TextView db3;

  @NonNull
  public final CardView dbCardview;

  @NonNull
  public final View divider1;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView mainmoduleImageview2;

  @NonNull
  public final ImageView mainmoduleImageview3;

  @NonNull
  public final ImageView middleAdImage;

  @NonNull
  public final CardView middleAdImageCardView;

  @NonNull
  public final View neighborHeader;

  @NonNull
  public final ScrollRecyclerView neighborRecyclerView;

  @NonNull
  public final LinearLayout neighborSay;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView pm;

  @NonNull
  public final CardView pmCardview;

  @NonNull
  public final TextView pmHolder;

  @NonNull
  public final TextView pmdb3;

  @NonNull
  public final ImageView pmmainmoduleImageview3;

  @NonNull
  public final View quickNotice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout scoreHall;

  @NonNull
  public final View scoreHeader;

  @NonNull
  public final ScrollRecyclerView scoreRecyclerView;

  @NonNull
  public final ConvenientBanner sliderMenuBanner;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final View tablayoutPlaceholder;

  @NonNull
  public final TextView temp;

  @NonNull
  public final CardView tempCardview;

  @NonNull
  public final TextView title;

  @Bindable
  protected HomeViewModel mHomeViewModule;

  /**
   * The view parameters are positional. The subclass must pass its views in exactly this order, or
   * a field receives the wrong view. _localFieldCount goes straight to the superclass and counts
   * the observable fields the binding tracks.
   */
  protected MainmoduleFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarView barView, RecyclerView centerAdsRecyclerview, RecyclerView centerFourAdsRecyclerview,
      LinearLayout communityDynamics, View communityDynamicsHeader,
      ScrollRecyclerView communityDynamicsRecyclerView, TextView db, TextView db2, TextView db3,
      CardView dbCardview, View divider1, PageIndicatorView indicator, LinearLayout linearLayout,
      ImageView mainmoduleImageview2, ImageView mainmoduleImageview3, ImageView middleAdImage,
      CardView middleAdImageCardView, View neighborHeader, ScrollRecyclerView neighborRecyclerView,
      LinearLayout neighborSay, NestedScrollView nestedScrollView, TextView pm, CardView pmCardview,
      TextView pmHolder, TextView pmdb3, ImageView pmmainmoduleImageview3, View quickNotice,
      RecyclerView recyclerView, LinearLayout scoreHall, View scoreHeader,
      ScrollRecyclerView scoreRecyclerView, ConvenientBanner sliderMenuBanner,
      SmartRefreshLayout smartLayout, TextView subTitle, View tablayoutPlaceholder, TextView temp,
      CardView tempCardview, TextView title) {
    // Java requires the superclass constructor to run before any field assignment below.
    super(_bindingComponent, _root, _localFieldCount);
    this.barView = barView;
    this.centerAdsRecyclerview = centerAdsRecyclerview;
    this.centerFourAdsRecyclerview = centerFourAdsRecyclerview;
    this.communityDynamics = communityDynamics;
    this.communityDynamicsHeader = communityDynamicsHeader;
    this.communityDynamicsRecyclerView = communityDynamicsRecyclerView;
    this.db = db;
    this.db2 = db2;
    this.db3 = db3;
    this.dbCardview = dbCardview;
    this.divider1 = divider1;
    this.indicator = indicator;
    this.linearLayout = linearLayout;
    this.mainmoduleImageview2 = mainmoduleImageview2;
    this.mainmoduleImageview3 = mainmoduleImageview3;
    this.middleAdImage = middleAdImage;
    this.middleAdImageCardView = middleAdImageCardView;
    this.neighborHeader = neighborHeader;
    this.neighborRecyclerView = neighborRecyclerView;
    this.neighborSay = neighborSay;
    this.nestedScrollView = nestedScrollView;
    this.pm = pm;
    this.pmCardview = pmCardview;
    this.pmHolder = pmHolder;
    this.pmdb3 = pmdb3;
    this.pmmainmoduleImageview3 = pmmainmoduleImageview3;
    this.quickNotice = quickNotice;
    this.recyclerView = recyclerView;
    this.scoreHall = scoreHall;
    this.scoreHeader = scoreHeader;
    this.scoreRecyclerView = scoreRecyclerView;
    this.sliderMenuBanner = sliderMenuBanner;
    this.smartLayout = smartLayout;
    this.subTitle = subTitle;
    this.tablayoutPlaceholder = tablayoutPlaceholder;
    this.temp = temp;
    this.tempCardview = tempCardview;
    this.title = title;
  }

  /**
   * The concrete class decides how the model is stored and whether storing it triggers a rebind.
   */
  public abstract void setHomeViewModule(@Nullable HomeViewModel homeViewModule);

  /**
   * Returns null if no model was ever set, or if null was last passed to the setter.
   */
  @Nullable
  public HomeViewModel getHomeViewModule() {
    return mHomeViewModule;
  }

  /**
   * Uses the process-wide default binding component. With attachToRoot true, the inflated view is
   * added to root, as with LayoutInflater.
   */
  @NonNull
  public static MainmoduleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is an optional hook for custom binding adapters. It may be null.
   */
  @NonNull
  @Deprecated
  public static MainmoduleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type without a cast.
    return ViewDataBinding.<MainmoduleFragmentHomeBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_home, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is inflated detached. Without a parent, no parent layout
   * params are applied to its root.
   */
  @NonNull
  public static MainmoduleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot set to false mirror LayoutInflater.inflate(id, null, false).
    return ViewDataBinding.<MainmoduleFragmentHomeBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_home, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout, rather than inflating a new one.
   */
  public static MainmoduleFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainmoduleFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this exact layout id.
    return (MainmoduleFragmentHomeBinding)bind(component, view, R.layout.mainmodule_fragment_home);
  }
}
