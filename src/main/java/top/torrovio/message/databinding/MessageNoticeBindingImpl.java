/*
 * Builds MessageNoticeBinding from an inflated message_notice tree and tracks pending rebinds in
 * one dirty-flag word under the instance lock. invalidateAll sets 0x2 and requests a rebind, and
 * executeBindings clears the word and touches no view.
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

public class MessageNoticeBindingImpl extends MessageNoticeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the recycler is listed, in slot 1; the refresh layout fills slot 0 and has its tag
    // cleared below.
    sViewsWithIds.put(R.id.notice_recycler_view, 1);
  }

  public MessageNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the length of the bindings array for the two views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private MessageNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.messageSmartrefreshlayout.setTag(null);
    setRootTag(root);
    // Runs after the mDirtyFlags initializer, so the word ends at 0x2.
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
    // Only this one id is accepted; any other returns false and leaves mNoticeFragmentVM
    // unchanged.
    if (BR.NoticeFragmentVM == variableId) {
      setNoticeFragmentVM((top.torrovio.message.viewmodel.NoticeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNoticeFragmentVM(@Nullable top.torrovio.message.viewmodel.NoticeViewModel NoticeFragmentVM) {
    this.mNoticeFragmentVM = NoticeFragmentVM;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields given to the super constructor, no change report is handled.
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
