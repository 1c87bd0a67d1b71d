/*
 * Declares the two text views and the single bindable view model of the activity_my_detail layout,
 * with ActivityMyDetailBindingImpl supplying the setter. The static inflate and bind methods give
 * an instance for R.layout.activity_my_detail, either by inflating it or by wrapping a view
 * inflated earlier.
 */
package top.torrovio.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.activity.R;
import top.torrovio.activity.viewmodel.MyActivityDetailViewModel;

/**
 * Binding for R.layout.activity_my_detail: one enrolment, its activity on top.
 */
public abstract class ActivityMyDetailBinding extends ViewDataBinding {
  /**
   * Both fields are set once by the constructor, the lines view first, in the parameter order that
   * ActivityMyDetailBindingImpl passes.
   */
  @NonNull
  public final TextView activityDetailLines;

  @NonNull
  public final TextView activityDetailTitle;

  /**
   * Null until setMyActivityDetailPageVM is called; the getter returns it as is.
   */
  @Bindable
  protected MyActivityDetailViewModel mMyActivityDetailPageVM;

  protected ActivityMyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityDetailLines,
      TextView activityDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDetailLines = activityDetailLines;
    this.activityDetailTitle = activityDetailTitle;
  }

  public abstract void setMyActivityDetailPageVM(@Nullable MyActivityDetailViewModel myActivityDetailPageVM);

  @Nullable
  public MyActivityDetailViewModel getMyActivityDetailPageVM() {
    return mMyActivityDetailPageVM;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static ActivityMyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyDetailBinding>inflateInternal(inflater, R.layout.activity_my_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ActivityMyDetailBinding>inflateInternal(inflater, R.layout.activity_my_detail, null, false, component);
  }

  /**
   * Goes through the mapper with R.layout.activity_my_detail, which requires the view's tag to be
   * "layout/activity_my_detail_0".
   */
  public static ActivityMyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyDetailBinding)bind(component, view, R.layout.activity_my_detail);
  }
}
