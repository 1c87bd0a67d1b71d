/*
 * Concrete binding for borrow_goods_list_fragment. The constructor maps the root ConstraintLayout
 * and the two id-tagged RecyclerViews into a three-slot array, passes the lists up, and keeps the
 * root privately. Setting the GoodsListViewModel only records it, and executeBindings only resets
 * the dirty mask. A synchronized long mask is the only state shared by invalidateAll,
 * hasPendingBindings and executeBindings.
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

public class BorrowGoodsListFragmentBindingImpl extends BorrowGoodsListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps menu_list to slot 1 and goods_list to slot 2, and slot 0 is left for the root.
    sViewsWithIds.put(R.id.menu_list, 1);
    sViewsWithIds.put(R.id.goods_list, 2);
  }
  /**
   * The root view is held here because the parent class exposes only the two lists.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public BorrowGoodsListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 3 is one slot for the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BorrowGoodsListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent expects goodsList first, so slot 2 goes before slot 1.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on the root before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The nonzero value makes hasPendingBindings report true until executeBindings runs.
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
    // Only BR.GoodsListVM is accepted; any other id returns false so the caller knows this layout
    // lacks that variable.
    if (BR.GoodsListVM == variableId) {
      setGoodsListVM((top.torrovio.borrow.viewmodel.GoodsListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGoodsListVM(@Nullable top.torrovio.borrow.viewmodel.GoodsListViewModel GoodsListVM) {
    this.mGoodsListVM = GoodsListVM;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count is 0, so there is never a
    // change to report.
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
