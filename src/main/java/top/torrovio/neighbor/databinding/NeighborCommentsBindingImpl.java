/*
 * Finds the comments page's views by id in the inflated tree and hands them to
 * NeighborCommentsBinding in the order that its constructor expects. The layout binds no
 * variables, so setVariable rejects every id and executeBindings only clears the dirty flag.
 * invalidateAll and hasPendingBindings share mDirtyFlags under the binding's own lock.
 */
package top.torrovio.neighbor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;

public class NeighborCommentsBindingImpl extends NeighborCommentsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id gets its slot in the bindings array; slot 0 is the root LinearLayout, so the ids
    // start at 1.
    sViewsWithIds.put(R.id.neighbor_refresh, 1);
    sViewsWithIds.put(R.id.nestedScrollView, 2);
    sViewsWithIds.put(R.id.name, 3);
    sViewsWithIds.put(R.id.neighbor_follow, 4);
    sViewsWithIds.put(R.id.time_text, 5);
    sViewsWithIds.put(R.id.content, 6);
    sViewsWithIds.put(R.id.neighbor_images, 7);
    sViewsWithIds.put(R.id.count_text, 8);
    sViewsWithIds.put(R.id.recycle_view, 9);
    sViewsWithIds.put(R.id.neighbor_input, 10);
    sViewsWithIds.put(R.id.neighbor_send, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public NeighborCommentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 12 slots are the root plus the eleven views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private NeighborCommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observed fields; each slot index is cast to the view type that the parent
    // constructor expects at that position.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (top.torrovio.base.widget.NineGridView) bindings[7]
        , (android.widget.EditText) bindings[10]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's layout tag has already served to pick this class, so it is cleared; setRootTag
    // then stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit marks every binding dirty, so the next pass runs executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // false tells the caller that this layout has no variable with that id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no views to update, so a pass only clears the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
