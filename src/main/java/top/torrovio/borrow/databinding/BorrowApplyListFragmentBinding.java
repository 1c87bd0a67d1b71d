/*
 * Declares the abstract binding for the borrow_apply_list_fragment layout. It exposes that
 * layout's RecyclerView and SmartRefreshLayout as final fields and keeps a bindable
 * BorrowListViewModel slot whose setter a subclass supplies. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.borrow_apply_list_fragment, so callers get
 * a typed binding without naming the concrete class. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), and the overloads that take one are marked
 * deprecated.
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

public abstract class BorrowApplyListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Null until setBorrowListVM stores a value. It is protected so the concrete setter can write
   * it, and getBorrowListVM returns it unchanged.
   */
  @Bindable
  protected BorrowListViewModel mBorrowListVM;

  /**
   * The subclass locates both views and passes them in, and they stay fixed for the binding's
   * lifetime. _localFieldCount goes to ViewDataBinding as given.
   */
  protected BorrowApplyListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  public abstract void setBorrowListVM(@Nullable BorrowListViewModel borrowListVM);

  @Nullable
  public BorrowListViewModel getBorrowListVM() {
    return mBorrowListVM;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters, and the caller must add the view itself.
   */
  @NonNull
  public static BorrowApplyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,
                                              DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BorrowApplyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BorrowApplyListFragmentBinding>inflateInternal(inflater, R.layout.borrow_apply_list_fragment, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the returned root view has no parent and uses no
   * parent-derived layout parameters.
   */
  @NonNull
  public static BorrowApplyListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BorrowApplyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BorrowApplyListFragmentBinding>inflateInternal(inflater, R.layout.borrow_apply_list_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from borrow_apply_list_fragment instead of inflating a new one.
   */
  public static BorrowApplyListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BorrowApplyListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, and this cast narrows it to the layout's own type.
    return (BorrowApplyListFragmentBinding)bind(component, view, R.layout.borrow_apply_list_fragment);
  }
}
