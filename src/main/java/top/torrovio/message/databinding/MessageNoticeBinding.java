/*
 * Exposes the SmartRefreshLayout and the RecyclerView of the message_notice layout as final
 * fields, plus a nullable NoticeViewModel slot read through getNoticeFragmentVM. The static
 * inflate and bind methods pass the message_notice layout id to ViewDataBinding and cast the
 * result. Where no component is given, they use DataBindingUtil's default one, and
 * MessageNoticeBindingImpl implements setNoticeFragmentVM.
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
import top.torrovio.message.viewmodel.NoticeViewModel;

/**
 * Binding for R.layout.message_notice: the pull-to-refresh notice list.
 */
public abstract class MessageNoticeBinding extends ViewDataBinding {
  /**
   * Set once from the view the subclass found in slot 0 of its bindings array.
   */
  @NonNull
  public final SmartRefreshLayout messageSmartrefreshlayout;

  @NonNull
  public final RecyclerView noticeRecyclerView;

  /**
   * Null until setNoticeFragmentVM stores a value.
   */
  @Bindable
  protected NoticeViewModel mNoticeFragmentVM;

  /**
   * The refresh layout comes before the recycler here, the reverse of MessageListBinding's
   * constructor.
   */
  protected MessageNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout messageSmartrefreshlayout,
      RecyclerView noticeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageSmartrefreshlayout = messageSmartrefreshlayout;
    this.noticeRecyclerView = noticeRecyclerView;
  }

  public abstract void setNoticeFragmentVM(@Nullable NoticeViewModel noticeFragmentVM);

  @Nullable
  public NoticeViewModel getNoticeFragmentVM() {
    return mNoticeFragmentVM;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root during inflation.
   */
  @NonNull
  public static MessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageNoticeBinding>inflateInternal(inflater, R.layout.message_notice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static MessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageNoticeBinding>inflateInternal(inflater, R.layout.message_notice, null, false, component);
  }

  /**
   * Binds a tree already inflated from message_notice, using the default component.
   */
  public static MessageNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageNoticeBinding)bind(component, view, R.layout.message_notice);
  }
}
