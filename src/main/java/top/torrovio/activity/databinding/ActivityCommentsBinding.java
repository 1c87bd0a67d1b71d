/*
 * Declares the typed view fields and the two bindable view models for the activity_comments
 * layout, and leaves the setters to ActivityCommentsBindingImpl. Callers get an instance either by
 * inflating the layout through the static inflate methods or by wrapping an already inflated view
 * with bind. Both routes pass R.layout.activity_comments, so DataBinderMapperImpl picks the
 * matching binding class. The view fields are final and are assigned once, by the constructor.
 */
package top.torrovio.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.activity.R;
import top.torrovio.activity.viewmodel.CommReplyDetailsViewModel;
import top.torrovio.activity.viewmodel.CommunityActivityViewModel;

/**
 * Binding for R.layout.activity_comments: an activity (or a comment) above its comments (or replies) and the
 * input bar; each page sets its own view model.
 */
public abstract class ActivityCommentsBinding extends ViewDataBinding {
  /**
   * Adding a view means adding a field here, a constructor parameter in the same position, and a
   * cast at that position in ActivityCommentsBindingImpl.
   */
  @NonNull
  public final EditText activityCommentInput;

  @NonNull
  public final RecyclerView activityCommentList;

  @NonNull
  public final SmartRefreshLayout activityCommentRefresh;

  @NonNull
  public final TextView activityCommentSend;

  @NonNull
  public final LinearLayout activityHeadActions;

  @NonNull
  public final TextView activityHeadContent;

  @NonNull
  public final TextView activityHeadEnroll;

  @NonNull
  public final TextView activityHeadPraise;

  @NonNull
  public final TextView activityHeadTime;

  @NonNull
  public final TextView activityHeadTitle;

  /**
   * Protected so the subclass setters can assign it. The getters below return the field as is and
   * give null until a setter has run.
   */
  @Bindable
  protected CommunityActivityViewModel mCommunityActivityFragmentVM;

  @Bindable
  protected CommReplyDetailsViewModel mReplyDetailsFragmentVM;

  /**
   * _localFieldCount goes to ViewDataBinding. ActivityCommentsBindingImpl passes 0, which matches
   * its onFieldChange that reacts to nothing.
   */
  protected ActivityCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText activityCommentInput,
      RecyclerView activityCommentList,
      SmartRefreshLayout activityCommentRefresh,
      TextView activityCommentSend,
      LinearLayout activityHeadActions,
      TextView activityHeadContent,
      TextView activityHeadEnroll,
      TextView activityHeadPraise,
      TextView activityHeadTime,
      TextView activityHeadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCommentInput = activityCommentInput;
    this.activityCommentList = activityCommentList;
    this.activityCommentRefresh = activityCommentRefresh;
    this.activityCommentSend = activityCommentSend;
    this.activityHeadActions = activityHeadActions;
    this.activityHeadContent = activityHeadContent;
    this.activityHeadEnroll = activityHeadEnroll;
    this.activityHeadPraise = activityHeadPraise;
    this.activityHeadTime = activityHeadTime;
    this.activityHeadTitle = activityHeadTitle;
  }

  /**
   * Abstract, so ActivityCommentsBindingImpl decides how the value is stored. The getter reads the
   * protected field directly.
   */
  public abstract void setCommunityActivityFragmentVM(@Nullable CommunityActivityViewModel communityActivityFragmentVM);

  @Nullable
  public CommunityActivityViewModel getCommunityActivityFragmentVM() {
    return mCommunityActivityFragmentVM;
  }

  public abstract void setReplyDetailsFragmentVM(@Nullable CommReplyDetailsViewModel replyDetailsFragmentVM);

  @Nullable
  public CommReplyDetailsViewModel getReplyDetailsFragmentVM() {
    return mReplyDetailsFragmentVM;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater's meaning: with true, the inflated layout is added to
    // root.
    return ViewDataBinding.<ActivityCommentsBinding>inflateInternal(inflater, R.layout.activity_comments, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root view to a container itself.
    return ViewDataBinding.<ActivityCommentsBinding>inflateInternal(inflater, R.layout.activity_comments, null, false, component);
  }

  /**
   * Goes through the mapper with this layout id, and the mapper checks the view's tag before
   * building ActivityCommentsBindingImpl.
   */
  public static ActivityCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds ActivityCommentsBindingImpl for this layout id.
    return (ActivityCommentsBinding)bind(component, view, R.layout.activity_comments);
  }
}
