/*
 * Declares the typed views and the three bindable view models of the activity_list layout, and
 * leaves the setters to ActivityListBindingImpl. The static inflate and bind methods produce an
 * instance for R.layout.activity_list, either by inflating the layout or by wrapping a view
 * already inflated. Both routes go through the data binding mapper with that layout id.
 */
package top.torrovio.activity.databinding;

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

import top.torrovio.activity.R;
import top.torrovio.activity.viewmodel.CommunityListViewModel;
import top.torrovio.activity.viewmodel.MyActivityViewModel;
import top.torrovio.activity.viewmodel.WonderfulReviewViewModel;

/**
 * Binding for R.layout.activity_list: the pull-to-refresh list of my activities, the reviews and the
 * community picker; each page sets its own view model.
 */
public abstract class ActivityListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView activityListRecycler;

  /**
   * This is the layout's root view, which ActivityListBindingImpl takes from bindings[0].
   */
  @NonNull
  public final SmartRefreshLayout activityListRefresh;

  /**
   * Three view model slots, one per page. Each getter returns null for a slot whose setter was not
   * called.
   */
  @Bindable
  protected CommunityListViewModel mCommunityListFragmentVM;

  @Bindable
  protected MyActivityViewModel mMyActivityPageVM;

  @Bindable
  protected WonderfulReviewViewModel mWonderfulReviewFragmentVM;

  /**
   * The parameters follow field order, and ActivityListBindingImpl passes 0 as _localFieldCount.
   */
  protected ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView activityListRecycler,
      SmartRefreshLayout activityListRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityListRecycler = activityListRecycler;
    this.activityListRefresh = activityListRefresh;
  }

  /**
   * Implemented by ActivityListBindingImpl, where it only stores the value.
   */
  public abstract void setCommunityListFragmentVM(@Nullable CommunityListViewModel communityListFragmentVM);

  @Nullable
  public CommunityListViewModel getCommunityListFragmentVM() {
    return mCommunityListFragmentVM;
  }

  public abstract void setMyActivityPageVM(@Nullable MyActivityViewModel myActivityPageVM);

  @Nullable
  public MyActivityViewModel getMyActivityPageVM() {
    return mMyActivityPageVM;
  }

  public abstract void setWonderfulReviewFragmentVM(@Nullable WonderfulReviewViewModel wonderfulReviewFragmentVM);

  @Nullable
  public WonderfulReviewViewModel getWonderfulReviewFragmentVM() {
    return mWonderfulReviewFragmentVM;
  }

  /**
   * Uses DataBindingUtil's default component. The overload that takes an explicit component is
   * deprecated.
   */
  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_list and returns the binding that the mapper
    // built for it.
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, null, false, component);
  }

  /**
   * For a view already inflated from activity_list; the mapper checks its tag before creating the
   * binding.
   */
  public static ActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityListBinding)bind(component, view, R.layout.activity_list);
  }
}
