/*
 * Concrete binding for borrow_apply_list_fragment. Construction maps the layout's views into an
 * array, hands the recycler view and the root SmartRefreshLayout to the parent, and then marks the
 * binding dirty. The view model setter only stores the reference, and executeBindings only clears
 * the dirty flags, so no view is written from the view model here. A long mask guarded by
 * synchronized(this) links invalidateAll, hasPendingBindings and executeBindings.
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

public class BorrowApplyListFragmentBindingImpl extends BorrowApplyListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only recycle_view needs an id entry, in slot 1. Slot 0 holds the root, which the private
    // constructor reads as the SmartRefreshLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycle_view, 1);
  }

  public BorrowApplyListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 2 covers slot 0 for the root and slot 1 for recycle_view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private BorrowApplyListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments must follow the parent's parameter order, so slot 1 comes before slot 0. A
    // local field count of 0 matches onFieldChange, which never reports a change.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        );
    this.smartLayout.setTag(null);
    setRootTag(root);
    // The field initializer sets all bits once super() returns, and invalidateAll then replaces
    // that value with 0x2.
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
    // Any other id returns false and leaves mBorrowListVM untouched. A value of the wrong type
    // fails the cast with a ClassCastException.
    if (BR.BorrowListVM == variableId) {
      setBorrowListVM((top.torrovio.borrow.viewmodel.BorrowListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBorrowListVM(@Nullable top.torrovio.borrow.viewmodel.BorrowListViewModel BorrowListVM) {
    // Only stores the reference; nothing here marks the binding dirty.
    this.mBorrowListVM = BorrowListVM;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
