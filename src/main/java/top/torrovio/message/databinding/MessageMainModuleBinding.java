/*
 * Exposes the tab strip and the FrameLayout of the message_main_module layout as final fields,
 * plus one nullable slot for MessageMainModuleViewModel with a getter. The static inflate and bind
 * methods pass the message_main_module layout id to ViewDataBinding and cast the result. Their
 * overloads without a component use DataBindingUtil's default one, and
 * MessageMainModuleBindingImpl implements the setter.
 */
package top.torrovio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.foundation.widget.PagerSlidingTabStrip;
import top.torrovio.message.R;
import top.torrovio.message.viewmodel.MessageMainModuleViewModel;

/**
 * Binding for R.layout.message_main_module: the message centre's tabs over their pages.
 */
public abstract class MessageMainModuleBinding extends ViewDataBinding {
  /**
   * Final, and set once by the constructor from the view the subclass cast; never null.
   */
  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final PagerSlidingTabStrip messageTab;

  /**
   * Null until setMainModuleViewModel stores a value.
   */
  @Bindable
  protected MessageMainModuleViewModel mMainModuleViewModel;

  /**
   * MessageMainModuleBindingImpl passes 0 for _localFieldCount and gives the container before the
   * tab, matching this parameter order.
   */
  protected MessageMainModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout messageContainer,
      PagerSlidingTabStrip messageTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageContainer = messageContainer;
    this.messageTab = messageTab;
  }

  public abstract void setMainModuleViewModel(@Nullable MessageMainModuleViewModel mainModuleViewModel);

  @Nullable
  public MessageMainModuleViewModel getMainModuleViewModel() {
    return mMainModuleViewModel;
  }

  @NonNull
  public static MessageMainModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageMainModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageMainModuleBinding>inflateInternal(inflater, R.layout.message_main_module, root, attachToRoot, component);
  }

  /**
   * No parent and attachToRoot false, so the caller adds the returned root to its own hierarchy.
   */
  @NonNull
  public static MessageMainModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageMainModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageMainModuleBinding>inflateInternal(inflater, R.layout.message_main_module, null, false, component);
  }

  /**
   * For a view already inflated from message_main_module, using the default component.
   */
  public static MessageMainModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageMainModuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageMainModuleBinding)bind(component, view, R.layout.message_main_module);
  }
}
