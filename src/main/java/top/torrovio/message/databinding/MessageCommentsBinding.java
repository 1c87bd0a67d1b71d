/*
 * Holds typed references to the seven views with ids in message_comments and two view-model slots,
 * and offers the static inflate and bind entry points, which route through ViewDataBinding with
 * the layout's resource id. The setters are abstract; MessageCommentsBindingImpl stores the
 * models, and the getters read the same protected fields. Either model may be null, and which one
 * is set depends on the page that uses the layout.
 */
package top.torrovio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.message.R;
import top.torrovio.message.viewmodel.ReplyDetailsViewModel;
import top.torrovio.message.viewmodel.SystemMessageDetailsViewModel;

/**
 * Binding for R.layout.message_comments: a notice (or a comment) above its comments (or replies) and the
 * input bar; each page sets its own view model.
 */
public abstract class MessageCommentsBinding extends ViewDataBinding {
  /**
   * These fields are final and set once in the constructor, so they always point at the views of
   * the root this binding was made for.
   */
  @NonNull
  public final EditText messageCommentInput;

  @NonNull
  public final RecyclerView messageCommentList;

  @NonNull
  public final SmartRefreshLayout messageCommentRefresh;

  @NonNull
  public final TextView messageCommentSend;

  @NonNull
  public final TextView messageHeadContent;

  @NonNull
  public final TextView messageHeadTime;

  @NonNull
  public final TextView messageHeadTitle;

  @Bindable
  protected ReplyDetailsViewModel mReplyDetailsFragmentVM;

  @Bindable
  protected SystemMessageDetailsViewModel mSystemMessageDetailsModuleViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * MessageCommentsBindingImpl passes 0.
   */
  protected MessageCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText messageCommentInput,
      RecyclerView messageCommentList,
      SmartRefreshLayout messageCommentRefresh,
      TextView messageCommentSend,
      TextView messageHeadContent,
      TextView messageHeadTime,
      TextView messageHeadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageCommentInput = messageCommentInput;
    this.messageCommentList = messageCommentList;
    this.messageCommentRefresh = messageCommentRefresh;
    this.messageCommentSend = messageCommentSend;
    this.messageHeadContent = messageHeadContent;
    this.messageHeadTime = messageHeadTime;
    this.messageHeadTitle = messageHeadTitle;
  }

  public abstract void setReplyDetailsFragmentVM(@Nullable ReplyDetailsViewModel replyDetailsFragmentVM);

  @Nullable
  public ReplyDetailsViewModel getReplyDetailsFragmentVM() {
    return mReplyDetailsFragmentVM;
  }

  public abstract void setSystemMessageDetailsModuleViewModel(@Nullable SystemMessageDetailsViewModel systemMessageDetailsModuleViewModel);

  @Nullable
  public SystemMessageDetailsViewModel getSystemMessageDetailsModuleViewModel() {
    return mSystemMessageDetailsModuleViewModel;
  }

  @NonNull
  public static MessageCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.message_comments and resolves it through the
    // DataBinderMapper, so the root must carry the layout/message_comments_0 tag that
    // DataBinderMapperImpl checks.
    return ViewDataBinding.<MessageCommentsBinding>inflateInternal(inflater, R.layout.message_comments, root, attachToRoot, component);
  }

  @NonNull
  public static MessageCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not applied here; the caller attaches
    // the returned root view itself.
    return ViewDataBinding.<MessageCommentsBinding>inflateInternal(inflater, R.layout.message_comments, null, false, component);
  }

  public static MessageCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses message_comments whatever the view is, so a view whose root tag isn't
    // layout/message_comments_0 makes DataBinderMapperImpl throw.
    return (MessageCommentsBinding)bind(component, view, R.layout.message_comments);
  }
}
