/*
 * Concrete binding for borrow_home_fragment. The constructor collects the root NestedScrollView,
 * the title text and the card grid into a three-slot array, passes the latter two upward, and
 * keeps the root privately. The view model setter only stores its argument, and executeBindings
 * only zeroes the dirty mask. The mask is read and written under synchronized(this) by
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package top.torrovio.borrow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.borrow.BR;
import top.torrovio.borrow.R;

public class BorrowHomeFragmentBindingImpl extends BorrowHomeFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // title_tips goes to slot 1 and card_recycle_view to slot 2, and slot 0 is the root.
    sViewsWithIds.put(R.id.title_tips, 1);
    sViewsWithIds.put(R.id.card_recycle_view, 2);
  }
  /**
   * Kept here because the parent exposes only the card grid and the title text, not the scroll
   * root.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public BorrowHomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BorrowHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the card grid before the title, so slot 2 precedes slot 1.
    super(bindingComponent, root, 0
        , (top.torrovio.base.widget.CardGridRecycleView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Resets the root's tag before setRootTag attaches this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the all-ones initializer and sets the mask to 0x2, so a rebind is pending from
    // the start.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true only for BR.BorrowHomeVM. Other ids return false and change nothing.
    if (BR.BorrowHomeVM == variableId) {
      setBorrowHomeVM((top.torrovio.borrow.viewmodel.BorrowHomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBorrowHomeVM(@Nullable top.torrovio.borrow.viewmodel.BorrowHomeViewModel BorrowHomeVM) {
    this.mBorrowHomeVM = BorrowHomeVM;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are zero local fields, so no observed change can ever trigger a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
