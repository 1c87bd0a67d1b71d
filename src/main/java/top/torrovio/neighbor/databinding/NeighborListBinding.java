/*
 * Holds the three views of the shared list page, a publish button, a refresh layout and a list,
 * and offers the ways to inflate R.layout.neighbor_list or bind an existing view tree of it. The
 * fields are filled only through the constructor, which the implementation passes views found by
 * id. bind goes through the registered mappers, so the view must be the root of this layout.
 */
package top.torrovio.neighbor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.neighbor.R;

/**
 * Binding for R.layout.neighbor_list: a list page of the module (feed, my posts, followed users,
 * topics) with the publish button that only the feed shows.
 */
public abstract class NeighborListBinding extends ViewDataBinding {
  /**
   * Each field below is a view found by id in the layout and is set once in the constructor.
   */
  @NonNull
  public final TextView neighborPublishButton;

  @NonNull
  public final SmartRefreshLayout neighborRefresh;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * The views must be passed in the order of these parameters.
   */
  protected NeighborListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView neighborPublishButton,
      SmartRefreshLayout neighborRefresh,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.neighborPublishButton = neighborPublishButton;
    this.neighborRefresh = neighborRefresh;
    this.recycleView = recycleView;
  }

  @NonNull
  public static NeighborListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.neighbor_list and builds the binding for the new tree.
    return ViewDataBinding.<NeighborListBinding>inflateInternal(inflater, R.layout.neighbor_list, root, attachToRoot, component);
  }

  @NonNull
  public static NeighborListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached.
    return ViewDataBinding.<NeighborListBinding>inflateInternal(inflater, R.layout.neighbor_list, null, false, component);
  }

  public static NeighborListBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NeighborListBinding bind(@NonNull View view, @Nullable Object component) {
    // A root whose tag is not "layout/neighbor_list_0" is refused by DataBinderMapperImpl with
    // IllegalArgumentException.
    return (NeighborListBinding)bind(component, view, R.layout.neighbor_list);
  }
}
