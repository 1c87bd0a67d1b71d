/*
 * Concrete binding for borrow_trusteeship_detail_fragment. The constructor maps the root and
 * twelve id-tagged views into a thirteen-slot array, reorders them into the parent's alphabetical
 * parameter list, and marks the binding dirty. Setting the BorrowApplyViewModel only records it,
 * and executeBindings only clears the synchronized dirty mask. As a result, none of the thirteen
 * views is written from the view model by this class.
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

public class BorrowTrusteeshipDetailFragmentBindingImpl extends BorrowTrusteeshipDetailFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each of the twelve ids gets its own slot from 1 to 12, following the layout's order rather
    // than the parent's parameter order. Slot 0 is reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider0, 1);
    sViewsWithIds.put(R.id.house_name, 2);
    sViewsWithIds.put(R.id.state, 3);
    sViewsWithIds.put(R.id.user_info, 4);
    sViewsWithIds.put(R.id.divider1, 5);
    sViewsWithIds.put(R.id.content, 6);
    sViewsWithIds.put(R.id.image_grid_layout, 7);
    sViewsWithIds.put(R.id.remark, 8);
    sViewsWithIds.put(R.id.top_time, 9);
    sViewsWithIds.put(R.id.mid_time, 10);
    sViewsWithIds.put(R.id.bottom_time, 11);
    sViewsWithIds.put(R.id.create_time, 12);
  }

  public BorrowTrusteeshipDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 13 is the twelve mapped ids plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private BorrowTrusteeshipDetailFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are picked by name to match the parent's order. For example, bottom_time sits in slot
    // 11 but is the first view parameter, while container, the root, comes from slot 0 as the
    // second.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (top.torrovio.base.widget.NineGridView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        );
    // The root is reachable as container, so its tag is reset through that field before setRootTag
    // stores this binding on it.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero mask counts as pending, so hasPendingBindings stays true until
        // executeBindings clears it.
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
    // Only BR.BorrowApplyVM is handled. Other ids yield false and leave mBorrowApplyVM as it was.
    if (BR.BorrowApplyVM == variableId) {
      setBorrowApplyVM((top.torrovio.borrow.viewmodel.BorrowApplyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBorrowApplyVM(@Nullable top.torrovio.borrow.viewmodel.BorrowApplyViewModel BorrowApplyVM) {
    // Stores the model only; it neither changes mDirtyFlags nor requests a rebind.
    this.mBorrowApplyVM = BorrowApplyVM;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable local fields exist, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the mask under the same lock that invalidateAll and hasPendingBindings use.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
