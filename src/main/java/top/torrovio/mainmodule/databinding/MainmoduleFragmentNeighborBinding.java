/*
 * Exposes the three views of the neighbour tab's layout as final fields and declares the
 * neighborViewModel variable, whose setter a subclass supplies. The inflate overloads build
 * mainmodule_fragment_neighbor through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. Either path returns the
 * subclass that the data binding mapper picks from the root view's layout tag.
 */
package top.torrovio.mainmodule.databinding;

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

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.mainmodule.R;

/**
 * Holds the publish button, refresh layout and post list of mainmodule_fragment_neighbor, plus the
 * neighborViewModel variable. Get instances only from the static inflate and bind methods below.
 */
public abstract class MainmoduleFragmentNeighborBinding extends ViewDataBinding {
  /**
   * Set once from the subclass's view slots in the constructor, so it names the same view for the
   * whole life of the binding.
   */
  @NonNull
  public final TextView publish;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Only the subclass's setter writes this, so it stays null until setNeighborViewModel or
   * setVariable runs.
   */
  @Bindable
  protected BaseViewModel mNeighborViewModel;

  /**
   * The view parameters come in the order the subclass passes them from its bindings array.
   */
  protected MainmoduleFragmentNeighborBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView publish, RecyclerView recycleView,
      SmartRefreshLayout smartLayout) {
    // _localFieldCount is how many observable fields the subclass watches; the neighbour subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.publish = publish;
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  /**
   * The implementation decides whether a new model causes a rebind; the one in this module only
   * stores it.
   */
  public abstract void setNeighborViewModel(@Nullable BaseViewModel neighborViewModel);

  @Nullable
  public BaseViewModel getNeighborViewModel() {
    return mNeighborViewModel;
  }

  /**
   * When root is given, attachToRoot decides whether the new view is added to it or only takes
   * root's layout params.
   */
  @NonNull
  public static MainmoduleFragmentNeighborBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentNeighborBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as the bind path, so both routes end at the same binding subclass.
    return ViewDataBinding.<MainmoduleFragmentNeighborBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_neighbor, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params until it is added to a
   * container.
   */
  @NonNull
  public static MainmoduleFragmentNeighborBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentNeighborBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainmoduleFragmentNeighborBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_neighbor, null, false, component);
  }

  /**
   * Delegates with the default component; the view has to meet the same condition as in the
   * two-argument overload.
   */
  public static MainmoduleFragmentNeighborBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainmoduleFragmentNeighborBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an inflated mainmodule_fragment_neighbor.
    return (MainmoduleFragmentNeighborBinding)bind(component, view, R.layout.mainmodule_fragment_neighbor);
  }
}
