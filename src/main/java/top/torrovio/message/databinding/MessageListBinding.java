/*
 * Exposes the two views of the message_list layout, a SmartRefreshLayout and the RecyclerView
 * inside it, as final fields, plus two nullable view-model slots with getters. The static inflate
 * and bind methods hand the message_list layout id to ViewDataBinding and cast the result to this
 * type. Their overloads without a component fill in DataBindingUtil's default one.
 * MessageListBindingImpl supplies the abstract setters and the rebind state.
 */
package top.torrovio.message.databinding;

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

import top.torrovio.message.R;
import top.torrovio.message.viewmodel.NoticeMessageListViewModel;
import top.torrovio.message.viewmodel.SystemMessageListViewModel;

/**
 * Binding for R.layout.message_list, the pull-to-refresh list of user messages or of system messages;
 * each page sets its own view model.
 */
public abstract class MessageListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the views the subclass found, and never null.
   */
  @NonNull
  public final RecyclerView messageListRecycler;

  @NonNull
  public final SmartRefreshLayout messageListRefresh;

  /**
   * Returned by getNoticeMessageListViewModel; it stays null until the subclass setter stores a
   * value.
   */
  @Bindable
  protected NoticeMessageListViewModel mNoticeMessageListViewModel;

  @Bindable
  protected SystemMessageListViewModel mSystemMessageListViewModel;

  /**
   * MessageListBindingImpl passes 0 for _localFieldCount, so no fields are observed, along with
   * the two views it cast from its bindings array.
   */
  protected MessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView messageListRecycler,
      SmartRefreshLayout messageListRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageListRecycler = messageListRecycler;
    this.messageListRefresh = messageListRefresh;
  }

  public abstract void setNoticeMessageListViewModel(@Nullable NoticeMessageListViewModel noticeMessageListViewModel);

  @Nullable
  public NoticeMessageListViewModel getNoticeMessageListViewModel() {
    return mNoticeMessageListViewModel;
  }

  public abstract void setSystemMessageListViewModel(@Nullable SystemMessageListViewModel systemMessageListViewModel);

  @Nullable
  public SystemMessageListViewModel getSystemMessageListViewModel() {
    return mSystemMessageListViewModel;
  }

  /**
   * Delegates to the deprecated four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageListBinding>inflateInternal(inflater, R.layout.message_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller adds the returned root view
   * itself.
   */
  @NonNull
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageListBinding>inflateInternal(inflater, R.layout.message_list, null, false, component);
  }

  /**
   * For a view tree already inflated from message_list; it uses the default component.
   */
  public static MessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageListBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageListBinding)bind(component, view, R.layout.message_list);
  }
}
