/*
 * Gives typed access to the SmartRefreshLayout and RecyclerView of the
 * borrow_trusteeship_list_fragment layout, and holds the BorrowListViewModel it is bound to. The
 * static inflate methods build the tree from that layout through ViewDataBinding.inflateInternal,
 * and bind wraps a tree that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones that take one. A subclass
 * supplies both views and implements setBorrowListVM, and getBorrowListVM returns whatever that
 * setter stored.
 */
package top.torrovio.borrow.databinding;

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

import top.torrovio.borrow.R;
import top.torrovio.borrow.viewmodel.BorrowListViewModel;

public abstract class BorrowTrusteeshipListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Null until a subclass's setBorrowListVM stores a model.
   */
  @Bindable
  protected BorrowListViewModel mBorrowListVM;

  /**
   * recycleView and smartLayout are stored once and never reassigned. Arguments must follow this
   * parameter order.
   */
  protected BorrowTrusteeshipListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  public abstract void setBorrowListVM(@Nullable BorrowListViewModel BorrowListVM);

  @Nullable
  public BorrowListViewModel getBorrowListVM() {
    return mBorrowListVM;
  }

  /**
   * Unless attachToRoot is true, root only supplies layout parameters for the inflated tree.
   */
  @NonNull
  public static BorrowTrusteeshipListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BorrowTrusteeshipListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BorrowTrusteeshipListFragmentBinding>inflateInternal(inflater, R.layout.borrow_trusteeship_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BorrowTrusteeshipListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the returned root to a
   * container.
   */
  @NonNull
  @Deprecated
  public static BorrowTrusteeshipListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BorrowTrusteeshipListFragmentBinding>inflateInternal(inflater, R.layout.borrow_trusteeship_list_fragment, null, false, component);
  }

  public static BorrowTrusteeshipListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view should be the root of a
   * borrow_trusteeship_list_fragment layout.
   */
  @Deprecated
  public static BorrowTrusteeshipListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BorrowTrusteeshipListFragmentBinding)bind(component, view, R.layout.borrow_trusteeship_list_fragment);
  }
}
