/*
 * Builds the message_comments binding. mapBindings walks the inflated tree once and gathers the
 * root and the seven views with ids into an array ordered by sViewsWithIds. The private
 * constructor then hands them to MessageCommentsBinding. The two view-model setters only store
 * their value, and executeBindings writes nothing to any view.
 */
package top.torrovio.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.message.BR;
import top.torrovio.message.R;

public class MessageCommentsBindingImpl extends MessageCommentsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Index 0 is the root and 1 to 7 are the views with ids, which is why mapBindings is asked for
    // 8 slots.
    sViewsWithIds.put(R.id.message_head_title, 1);
    sViewsWithIds.put(R.id.message_head_time, 2);
    sViewsWithIds.put(R.id.message_head_content, 3);
    sViewsWithIds.put(R.id.message_comment_refresh, 4);
    sViewsWithIds.put(R.id.message_comment_list, 5);
    sViewsWithIds.put(R.id.message_comment_input, 6);
    sViewsWithIds.put(R.id.message_comment_send, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public MessageCommentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MessageCommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The layout tag is cleared from the root LinearLayout after mapping, and setRootTag then
    // records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A non-zero flag makes hasPendingBindings report true until executeBindings runs.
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
    // Returns false for any other variable id, e.g. BR.mainModuleViewModel, so the caller can tell
    // the value was not set.
    boolean variableSet = true;
    if (BR.ReplyDetailsFragmentVM == variableId) {
      setReplyDetailsFragmentVM((top.torrovio.message.viewmodel.ReplyDetailsViewModel) variable);
    }
    else if (BR.systemMessageDetailsModuleViewModel == variableId) {
      setSystemMessageDetailsModuleViewModel((top.torrovio.message.viewmodel.SystemMessageDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReplyDetailsFragmentVM(@Nullable top.torrovio.message.viewmodel.ReplyDetailsViewModel ReplyDetailsFragmentVM) {
    // The value is only stored; no rebind is requested, so the views don't change.
    this.mReplyDetailsFragmentVM = ReplyDetailsFragmentVM;
  }

  @Override
  public void setSystemMessageDetailsModuleViewModel(@Nullable top.torrovio.message.viewmodel.SystemMessageDetailsViewModel systemMessageDetailsModuleViewModel) {
    this.mSystemMessageDetailsModuleViewModel = systemMessageDetailsModuleViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered (the count passed up is 0), so no field change needs
    // handling.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags set by invalidateAll; no view is written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
