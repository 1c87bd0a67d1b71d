/*
 * Typed access to mainmodule_fragment_activity: the static inflate and bind methods produce a
 * binding whose subclass fills in the list and refresh-layout references and stores the
 * activityViewModel. Each short overload forwards to a longer one with DataBindingUtil's default
 * component, and bind expects a view already inflated from this layout.
 */
package top.torrovio.mainmodule.databinding;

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

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.ActivityViewModel;

/**
 * Holds the refresh layout (the root) and the list of mainmodule_fragment_activity, plus the
 * activityViewModel variable. Get instances only from the static inflate and bind methods below.
 */
public abstract class MainmoduleFragmentActivityBinding extends ViewDataBinding {
  /**
   * The list, taken from slot 1 of the subclass's mapped bindings and found by the
   * activity_recycle id.
   */
  @NonNull
  public final RecyclerView activityRecycle;

  /**
   * The refresh layout is the layout root, taken from slot 0.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Written only by the subclass's setter and read back by getActivityViewModel.
   */
  @Bindable
  protected ActivityViewModel mActivityViewModel;

  /**
   * The view parameters come in the order the subclass passes them from its bindings array.
   */
  protected MainmoduleFragmentActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView activityRecycle, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRecycle = activityRecycle;
    this.smartLayout = smartLayout;
  }

  /**
   * setVariable forwards the BR.activityViewModel id to this setter.
   */
  public abstract void setActivityViewModel(@Nullable ActivityViewModel activityViewModel);

  @Nullable
  public ActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @NonNull
  public static MainmoduleFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the returned root is
    // not yet added to it.
    return ViewDataBinding.<MainmoduleFragmentActivityBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MainmoduleFragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root stays detached and gets no parent layout parameters.
    return ViewDataBinding.<MainmoduleFragmentActivityBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_activity, null, false, component);
  }

  public static MainmoduleFragmentActivityBinding bind(@NonNull View view) {
    // Looks up or creates the binding for an already inflated root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainmoduleFragmentActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an inflated mainmodule_fragment_activity.
    return (MainmoduleFragmentActivityBinding)bind(component, view, R.layout.mainmodule_fragment_activity);
  }
}
