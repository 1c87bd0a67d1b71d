/*
 * Builds the activity_comments binding from an inflated view. mapBindings collects the root and
 * the ten views listed in sViewsWithIds into an array; the constructor casts them into the
 * superclass fields and then marks everything dirty. The two view model setters only store their
 * argument, and executeBindings only clears the dirty flags, so no view is updated from a view
 * model here. hasPendingBindings reports whether invalidateAll has run since the last
 * executeBindings.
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

public class ActivityCommentsBindingImpl extends ActivityCommentsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its index in the bindings array. Index 0 holds the root, which is why
    // the numbers start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.activity_head_title, 1);
    sViewsWithIds.put(R.id.activity_head_time, 2);
    sViewsWithIds.put(R.id.activity_head_content, 3);
    sViewsWithIds.put(R.id.activity_head_actions, 4);
    sViewsWithIds.put(R.id.activity_head_praise, 5);
    sViewsWithIds.put(R.id.activity_head_enroll, 6);
    sViewsWithIds.put(R.id.activity_comment_refresh, 7);
    sViewsWithIds.put(R.id.activity_comment_list, 8);
    sViewsWithIds.put(R.id.activity_comment_input, 9);
    sViewsWithIds.put(R.id.activity_comment_send, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityCommentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the array size: the root at index 0 plus the ten ids above. sIncludes is null, so no
    // included layouts are looked up.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityCommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, not the index order; for example
    // bindings[9], activity_comment_input, comes first. The leading 0 is the number of observed
    // fields.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the "layout/activity_comments_0" tag on the root LinearLayout once the binding
    // exists. setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The all-ones field initializer runs after super(...) returns, so this call replaces it with
    // the single flag below and requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings return true until executeBindings resets it
        // to 0.
        mDirtyFlags = 0x4L;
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
    // Returns false for an id this layout does not declare. A value of the wrong type throws
    // ClassCastException at the cast.
    if (BR.CommunityActivityFragmentVM == variableId) {
      setCommunityActivityFragmentVM((top.torrovio.activity.viewmodel.CommunityActivityViewModel) variable);
    }
    else if (BR.ReplyDetailsFragmentVM == variableId) {
      setReplyDetailsFragmentVM((top.torrovio.activity.viewmodel.CommReplyDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCommunityActivityFragmentVM(@Nullable top.torrovio.activity.viewmodel.CommunityActivityViewModel CommunityActivityFragmentVM) {
    // Only stores the value: mDirtyFlags is not touched and no rebind is requested.
    this.mCommunityActivityFragmentVM = CommunityActivityFragmentVM;
  }

  @Override
  public void setReplyDetailsFragmentVM(@Nullable top.torrovio.activity.viewmodel.CommReplyDetailsViewModel ReplyDetailsFragmentVM) {
    this.mReplyDetailsFragmentVM = ReplyDetailsFragmentVM;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, because the constructor passes a count of 0, so there
    // is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Uses the same lock as invalidateAll, and no view is written here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
