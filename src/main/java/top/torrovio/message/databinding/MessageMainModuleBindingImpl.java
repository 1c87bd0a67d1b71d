/*
 * Builds MessageMainModuleBinding from an inflated message_main_module tree, keeping the root
 * LinearLayout as mboundView0. It tracks pending rebinds in one dirty-flag word under the instance
 * lock. invalidateAll sets 0x2 and requests a rebind, and executeBindings clears the word and
 * updates no view.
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

public class MessageMainModuleBindingImpl extends MessageMainModuleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.message_tab, 1);
    // Slots 1 and 2 of the bindings array; slot 0 holds the root LinearLayout.
    sViewsWithIds.put(R.id.message_container, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public MessageMainModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 is the bindings array length: root, tab and container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MessageMainModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[2] is the container and bindings[1] the tab, as sViewsWithIds assigns them.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (top.torrovio.foundation.widget.PagerSlidingTabStrip) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The mDirtyFlags initializer has already run once super returned, so this call leaves the
    // word at 0x2.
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
    if (BR.mainModuleViewModel == variableId) {
      setMainModuleViewModel((top.torrovio.message.viewmodel.MessageMainModuleViewModel) variable);
    }
    else {
      // Any other id leaves the view model as it was and reports false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMainModuleViewModel(@Nullable top.torrovio.message.viewmodel.MessageMainModuleViewModel mainModuleViewModel) {
    this.mMainModuleViewModel = mainModuleViewModel;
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
