/*
 * Gives typed access to the views of borrow_apply_fragment and holds the BorrowApplyViewModel
 * attached to it. The views include three ChooseView rows for content, borrow time and return
 * time, the commit Button, and a tips TextView. Inflation and binding go through ViewDataBinding
 * with this layout id, which creates the concrete subclass. That subclass's constructor fills the
 * final view fields once, and setBorrowApplyVM supplies the view model afterward.
 */
package top.torrovio.borrow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.borrow.R;
import top.torrovio.borrow.viewmodel.BorrowApplyViewModel;
import top.torrovio.foundation.widget.ChooseView;

public abstract class BorrowApplyFragmentBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setBorrowApplyVM and read back by getBorrowApplyVM; it stays null
   * until a view model is set.
   */
  @Bindable
  protected BorrowApplyViewModel mBorrowApplyVM;

  @NonNull
  public final ChooseView borrowContent;

  @NonNull
  public final ChooseView borrowReturnTime;

  @NonNull
  public final ChooseView borrowTime;

  @NonNull
  public final Button commit;

  @NonNull
  public final LinearLayout commitContainer;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View grayBand;

  @NonNull
  public final TextView tips;

  /**
   * Typed as a plain View, so callers must cast it to reach anything more specific.
   */
  @NonNull
  public final View userInfo;

  /**
   * Parameters come in alphabetical field order, which the subclass must follow when passing its
   * array slots.
   */
  protected BorrowApplyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChooseView borrowContent, ChooseView borrowReturnTime, ChooseView borrowTime, Button commit,
      LinearLayout commitContainer, View divider2, View divider3, View grayBand, TextView tips,
      View userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borrowContent = borrowContent;
    this.borrowReturnTime = borrowReturnTime;
    this.borrowTime = borrowTime;
    this.commit = commit;
    this.commitContainer = commitContainer;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.grayBand = grayBand;
    this.tips = tips;
    this.userInfo = userInfo;
  }

  public abstract void setBorrowApplyVM(@Nullable BorrowApplyViewModel borrowApplyVM);

  @Nullable
  public BorrowApplyViewModel getBorrowApplyVM() {
    return mBorrowApplyVM;
  }

  @NonNull
  public static BorrowApplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent taken from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BorrowApplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated tree is returned unattached and root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.borrow_apply_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BorrowApplyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BorrowApplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.borrow_apply_fragment, null, false, component);
  }

  public static BorrowApplyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BorrowApplyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from borrow_apply_fragment.
    return (BorrowApplyFragmentBinding)bind(component, view, R.layout.borrow_apply_fragment);
  }
}
