/*
 * Declares the abstract binding for the borrow_home_fragment layout. It exposes a
 * CardGridRecycleView and a title TextView as final fields and holds a bindable
 * BorrowHomeViewModel that a subclass's setter assigns. The static inflate and bind methods all
 * reach ViewDataBinding with R.layout.borrow_home_fragment. Variants without a component use
 * DataBindingUtil.getDefaultComponent(), and those that take one carry the deprecated mark.
 */
package top.torrovio.borrow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.CardGridRecycleView;
import top.torrovio.borrow.R;
import top.torrovio.borrow.viewmodel.BorrowHomeViewModel;

public abstract class BorrowHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardGridRecycleView cardRecycleView;

  @NonNull
  public final TextView titleTips;

  /**
   * Null until setBorrowHomeVM assigns a value, and getBorrowHomeVM returns whatever was last
   * stored.
   */
  @Bindable
  protected BorrowHomeViewModel mBorrowHomeVM;

  /**
   * The views arrive already resolved, with cardRecycleView first and titleTips second, and remain
   * fixed afterward.
   */
  protected BorrowHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardGridRecycleView cardRecycleView, TextView titleTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRecycleView = cardRecycleView;
    this.titleTips = titleTips;
  }

  public abstract void setBorrowHomeVM(@Nullable BorrowHomeViewModel borrowHomeVM);

  @Nullable
  public BorrowHomeViewModel getBorrowHomeVM() {
    return mBorrowHomeVM;
  }

  /**
   * When attachToRoot is false, root is used only for layout parameters and the view is not added
   * to it.
   */
  @NonNull
  public static BorrowHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,
                                              DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BorrowHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BorrowHomeFragmentBinding>inflateInternal(inflater, R.layout.borrow_home_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @NonNull
  public static BorrowHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BorrowHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BorrowHomeFragmentBinding>inflateInternal(inflater, R.layout.borrow_home_fragment, null, false, component);
  }

  /**
   * Reuses a view already inflated from borrow_home_fragment and wraps it in a binding instead of
   * inflating.
   */
  public static BorrowHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BorrowHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind's ViewDataBinding result to this type.
    return (BorrowHomeFragmentBinding)bind(component, view, R.layout.borrow_home_fragment);
  }
}
