/*
 * Holds the views of the comments page as typed fields and offers the ways to inflate that layout
 * or bind an existing view tree of it. The fields are filled only through the constructor, which
 * the implementation class calls with the views it found by id. Each inflate and bind path names
 * R.layout.neighbor_comments and uses the default binding component unless one is passed in. bind
 * goes through the registered mappers, so the view must be the root of this layout.
 */
package top.torrovio.neighbor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.neighbor.R;

/**
 * Binding for R.layout.neighbor_comments: a post (or a comment) above its comments (or replies)
 * and the input bar.
 */
public abstract class NeighborCommentsBinding extends ViewDataBinding {
  /**
   * Each field below is a view found by id in the layout and is set once in the constructor.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView neighborFollow;

  @NonNull
  public final NineGridView neighborImages;

  @NonNull
  public final EditText neighborInput;

  @NonNull
  public final SmartRefreshLayout neighborRefresh;

  @NonNull
  public final TextView neighborSend;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView timeText;

  /**
   * The views arrive in the order of the parameters, so a subclass must pass them in exactly this
   * order; _localFieldCount is the number of observed fields.
   */
  protected NeighborCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content,
      TextView countText,
      TextView name,
      TextView neighborFollow,
      NineGridView neighborImages,
      EditText neighborInput,
      SmartRefreshLayout neighborRefresh,
      TextView neighborSend,
      NestedScrollView nestedScrollView,
      RecyclerView recycleView,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.countText = countText;
    this.name = name;
    this.neighborFollow = neighborFollow;
    this.neighborImages = neighborImages;
    this.neighborInput = neighborInput;
    this.neighborRefresh = neighborRefresh;
    this.neighborSend = neighborSend;
    this.nestedScrollView = nestedScrollView;
    this.recycleView = recycleView;
    this.timeText = timeText;
  }

  @NonNull
  public static NeighborCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.neighbor_comments and builds the binding for the new view
    // tree.
    return ViewDataBinding.<NeighborCommentsBinding>inflateInternal(inflater, R.layout.neighbor_comments, root, attachToRoot, component);
  }

  @NonNull
  public static NeighborCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached anywhere.
    return ViewDataBinding.<NeighborCommentsBinding>inflateInternal(inflater, R.layout.neighbor_comments, null, false, component);
  }

  public static NeighborCommentsBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NeighborCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup runs through the mappers, such as DataBinderMapperImpl, so a root whose tag is
    // not "layout/neighbor_comments_0" throws IllegalArgumentException.
    return (NeighborCommentsBinding)bind(component, view, R.layout.neighbor_comments);
  }
}
