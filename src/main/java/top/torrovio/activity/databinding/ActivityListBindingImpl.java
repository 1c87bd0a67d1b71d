/*
 * Builds the activity_list binding. mapBindings fills a two-slot array with the root
 * SmartRefreshLayout and the RecyclerView, and the constructor casts them into the superclass
 * fields and marks the binding dirty. The three view model setters only store their argument, and
 * executeBindings only clears the flags, so no view is written from a view model here.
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

public class ActivityListBindingImpl extends ActivityListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The recycler is index 1. The root has no entry here, yet it is bindings[0].
    sViewsWithIds.put(R.id.activity_list_recycler, 1);
  }

  public ActivityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0], the root, becomes activityListRefresh, so the root view is reached through that
    // field. The 0 is the number of observed fields.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        );
    // The refresh layout is the root, so this clears the root's layout tag before setRootTag
    // stores the binding on it.
    this.activityListRefresh.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Non-zero, so hasPendingBindings returns true until executeBindings runs. The setters
        // never change it.
        mDirtyFlags = 0x8L;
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
    // Unknown ids return false. Each recognised id is cast to its view model type, so a value of
    // the wrong type throws ClassCastException.
    if (BR.CommunityListFragmentVM == variableId) {
      setCommunityListFragmentVM((top.torrovio.activity.viewmodel.CommunityListViewModel) variable);
    }
    else if (BR.MyActivityPageVM == variableId) {
      setMyActivityPageVM((top.torrovio.activity.viewmodel.MyActivityViewModel) variable);
    }
    else if (BR.WonderfulReviewFragmentVM == variableId) {
      setWonderfulReviewFragmentVM((top.torrovio.activity.viewmodel.WonderfulReviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCommunityListFragmentVM(@Nullable top.torrovio.activity.viewmodel.CommunityListViewModel CommunityListFragmentVM) {
    this.mCommunityListFragmentVM = CommunityListFragmentVM;
  }

  @Override
  public void setMyActivityPageVM(@Nullable top.torrovio.activity.viewmodel.MyActivityViewModel MyActivityPageVM) {
    this.mMyActivityPageVM = MyActivityPageVM;
  }

  @Override
  public void setWonderfulReviewFragmentVM(@Nullable top.torrovio.activity.viewmodel.WonderfulReviewViewModel WonderfulReviewFragmentVM) {
    this.mWonderfulReviewFragmentVM = WonderfulReviewFragmentVM;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flags is the only work executeBindings does.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
