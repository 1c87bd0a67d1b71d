/*
 * Holds the publish page's views, a collapsing bar, the text input, the topic picker and its
 * title, the photo grid and a wrapper, together with the PublishMomentFragmentVM variable. The
 * views are set once through the constructor, while the variable is set later through the abstract
 * setter that the implementation provides. The inflate and bind paths name
 * R.layout.neighbor_publish_moment; bind goes through the registered mappers, so the view must be
 * this layout's root.
 */
package top.torrovio.neighbor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.NineGridChooseImage;
import top.torrovio.foundation.widget.CollapsingAppBar;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.viewmodel.PublishMomentViewModel;
import top.torrovio.neighbor.widget.MomentEditText;
import top.torrovio.neighbor.widget.TopicChooseView;

/**
 * Binding for R.layout.neighbor_publish_moment: the publish page: text, photos, topics and the
 * community name (PublishMomentFragmentVM.mAddr).
 */
public abstract class NeighborPublishMomentBinding extends ViewDataBinding {
  /**
   * Each view field below is found by id in the layout and set once in the constructor.
   */
  @NonNull
  public final CollapsingAppBar collapsingBar;

  @NonNull
  public final MomentEditText neighborContent;

  @NonNull
  public final TopicChooseView neighborTopic;

  @NonNull
  public final TextView neighborTopicTitle;

  @NonNull
  public final NineGridChooseImage publishChooseImage;

  @NonNull
  public final LinearLayout publishWrapper;

  /**
   * The layout's variable; it is null until setPublishMomentFragmentVM is called.
   */
  @Bindable
  protected PublishMomentViewModel mPublishMomentFragmentVM;

  /**
   * The views must be passed in the order of these parameters; the view model is not among them.
   */
  protected NeighborPublishMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingAppBar collapsingBar,
      MomentEditText neighborContent,
      TopicChooseView neighborTopic,
      TextView neighborTopicTitle,
      NineGridChooseImage publishChooseImage,
      LinearLayout publishWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingBar = collapsingBar;
    this.neighborContent = neighborContent;
    this.neighborTopic = neighborTopic;
    this.neighborTopicTitle = neighborTopicTitle;
    this.publishChooseImage = publishChooseImage;
    this.publishWrapper = publishWrapper;
  }

  /**
   * Implemented by the binding implementation, which stores the view model for the layout's
   * expressions.
   */
  public abstract void setPublishMomentFragmentVM(@Nullable PublishMomentViewModel PublishMomentFragmentVM);

  @Nullable
  public PublishMomentViewModel getPublishMomentFragmentVM() {
    // Returns null until a view model has been set.
    return mPublishMomentFragmentVM;
  }

  @NonNull
  public static NeighborPublishMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborPublishMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.neighbor_publish_moment and builds the binding for the new
    // tree.
    return ViewDataBinding.<NeighborPublishMomentBinding>inflateInternal(inflater, R.layout.neighbor_publish_moment, root, attachToRoot, component);
  }

  @NonNull
  public static NeighborPublishMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborPublishMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached.
    return ViewDataBinding.<NeighborPublishMomentBinding>inflateInternal(inflater, R.layout.neighbor_publish_moment, null, false, component);
  }

  public static NeighborPublishMomentBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NeighborPublishMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // A root whose tag is not "layout/neighbor_publish_moment_0" is refused by
    // DataBinderMapperImpl with IllegalArgumentException.
    return (NeighborPublishMomentBinding)bind(component, view, R.layout.neighbor_publish_moment);
  }
}
