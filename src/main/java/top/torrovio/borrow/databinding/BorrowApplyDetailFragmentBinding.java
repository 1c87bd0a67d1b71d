/*
 * Gives typed access to the views of the borrow_apply_detail_fragment layout and holds the
 * BorrowApplyViewModel set on it. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, which builds the concrete subclass.
 * That subclass's constructor passes each located view into the final fields here once. Callers
 * then attach the view model through setBorrowApplyVM.
 */
package top.torrovio.borrow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.borrow.R;
import top.torrovio.borrow.viewmodel.BorrowApplyViewModel;

public abstract class BorrowApplyDetailFragmentBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setBorrowApplyVM and read back by getBorrowApplyVM; it stays null
   * until a view model is set.
   */
  @Bindable
  protected BorrowApplyViewModel mBorrowApplyVM;

  @NonNull
  public final TextView bottomTime;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView houseName;

  @NonNull
  public final TextView midTime;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView topTime;

  @NonNull
  public final TextView userInfo;

  /**
   * The view arguments arrive in alphabetical field order, not layout order, so the subclass must
   * pass its array slots in exactly this sequence.
   */
  protected BorrowApplyDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomTime, ConstraintLayout container, TextView content, TextView createTime,
      View divider0, View divider1, TextView houseName, TextView midTime, TextView state,
      TextView topTime, TextView userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTime = bottomTime;
    this.container = container;
    this.content = content;
    this.createTime = createTime;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.houseName = houseName;
    this.midTime = midTime;
    this.state = state;
    this.topTime = topTime;
    this.userInfo = userInfo;
  }

  public abstract void setBorrowApplyVM(@Nullable BorrowApplyViewModel borrowApplyVM);

  @Nullable
  public BorrowApplyViewModel getBorrowApplyVM() {
    return mBorrowApplyVM;
  }

  @NonNull
  public static BorrowApplyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless the app sets one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BorrowApplyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated layout is returned unattached and root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.borrow_apply_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BorrowApplyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BorrowApplyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.borrow_apply_detail_fragment, null, false, component);
  }

  public static BorrowApplyDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BorrowApplyDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from borrow_apply_detail_fragment; the cast
    // assumes the view came from that layout.
    return (BorrowApplyDetailFragmentBinding)bind(component, view, R.layout.borrow_apply_detail_fragment);
  }
}
