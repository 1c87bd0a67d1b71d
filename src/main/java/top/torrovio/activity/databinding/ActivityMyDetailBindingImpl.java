/*
 * Builds the activity_my_detail binding. mapBindings collects the ScrollView root and the two text
 * views from sViewsWithIds into a three-slot array. The constructor casts them into the superclass
 * fields, clears the root's layout tag and marks the binding dirty. The single setter only stores
 * the view model, and executeBindings only clears the flags, so the text views are not filled from
 * the view model here.
 */
package top.torrovio.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.activity.BR;
import top.torrovio.activity.R;

public class ActivityMyDetailBindingImpl extends ActivityMyDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The title is index 1 and the lines view is index 2; index 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.activity_detail_title, 1);
    sViewsWithIds.put(R.id.activity_detail_lines, 2);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public ActivityMyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityMyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parameter order is lines, then title, so bindings[2] comes before bindings[1].
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Removes the layout tag from the root once the binding exists; setRootTag then records the
    // binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value keeps hasPendingBindings true until executeBindings sets the flags to
        // 0.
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
    // Only BR.MyActivityDetailPageVM is accepted, and every other id returns false.
    if (BR.MyActivityDetailPageVM == variableId) {
      setMyActivityDetailPageVM((top.torrovio.activity.viewmodel.MyActivityDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMyActivityDetailPageVM(@Nullable top.torrovio.activity.viewmodel.MyActivityDetailViewModel MyActivityDetailPageVM) {
    // No dirty flag is set and no rebind is requested, so setting the view model leaves the views
    // unchanged.
    this.mMyActivityDetailPageVM = MyActivityDetailPageVM;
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
