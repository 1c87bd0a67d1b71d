/*
 * Connects the publish-moment layout to a PublishMomentViewModel and keeps the text view
 * mboundView1 showing the current mAddr string. Setting the view model, or a change in the
 * LiveData it holds, raises a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock, moves the LiveData observer to the current mAddr and
 * writes its value to the text view. The constructor ends with invalidateAll, so the first pass
 * runs before any view model is set.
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

/**
 * Binds the community name (tag binding_1) to PublishMomentFragmentVM.mAddr, watched as LiveData
 * slot 0.
 */
public class NeighborPublishMomentBindingImpl extends NeighborPublishMomentBinding {

  /**
   * This layout includes no other layouts, so mapBindings is given null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slots 0 and 1 are the root and the
    // bound text view, which are found by tag rather than by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.collapsing_bar, 2);
    sViewsWithIds.put(R.id.publish_wrapper, 3);
    sViewsWithIds.put(R.id.neighbor_content, 4);
    sViewsWithIds.put(R.id.publish_choose_image, 5);
    sViewsWithIds.put(R.id.neighbor_topic_title, 6);
    sViewsWithIds.put(R.id.neighbor_topic, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public NeighborPublishMomentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the size of the bindings array: slots 0 to 7, filled by the two tagged views and the
    // six ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private NeighborPublishMomentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable slots, matching the single slot 0 registered in
    // executeBindings; each cast must match the view type in the layout at that slot, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 1
        , (top.torrovio.foundation.widget.CollapsingAppBar) bindings[2]
        , (top.torrovio.neighbor.widget.MomentEditText) bindings[4]
        , (top.torrovio.neighbor.widget.TopicChooseView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (top.torrovio.base.widget.NineGridChooseImage) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings runs even with no view model; the text
    // is then set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough here: 0x4 alone already passes the 0x7 mask in
        // executeBindings, so the full block runs.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is still owed; the bits are only cleared in executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the PublishMomentFragmentVM id is accepted; any other id changes nothing and returns
    // false.
    if (BR.PublishMomentFragmentVM == variableId) {
      setPublishMomentFragmentVM((top.torrovio.neighbor.viewmodel.PublishMomentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPublishMomentFragmentVM(@Nullable top.torrovio.neighbor.viewmodel.PublishMomentViewModel PublishMomentFragmentVM) {
    // The field is assigned before bit 0x2 is raised, so a rebind that sees the bit reads the new
    // model.
    this.mPublishMomentFragmentVM = PublishMomentFragmentVM;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.PublishMomentFragmentVM);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A LiveData change comes with BR._all and sets the dirty bit of its slot.
    if (localFieldId != 0 || fieldId != BR._all) {
      // Other slots and specific field ids are ignored; false reports that nothing became dirty.
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under one lock means a change arriving during this pass sets fresh
      // bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    top.torrovio.neighbor.viewmodel.PublishMomentViewModel publishMomentFragmentVM = mPublishMomentFragmentVM;
    androidx.lifecycle.MutableLiveData<java.lang.String> publishMomentFragmentVMMAddr = null;
    java.lang.String publishMomentFragmentVMMAddrGetValue = null;

    // Any of the three bits runs the whole block; for example a change to mAddr alone (0x1) still
    // re-reads the model's field and re-registers the observer.
    if ((dirtyFlags & 0x7L) != 0) {

        if (publishMomentFragmentVM != null) {
          // read PublishMomentFragmentVM.mAddr
          publishMomentFragmentVMMAddr = publishMomentFragmentVM.mAddr;
        }
        // This is called even when the LiveData is null, so a cleared or replaced model drops the
        // observer on the old LiveData.
        updateLiveDataRegistration(0, publishMomentFragmentVMMAddr);

        if (publishMomentFragmentVMMAddr != null) {
          // read PublishMomentFragmentVM.mAddr.getValue()
          publishMomentFragmentVMMAddrGetValue = publishMomentFragmentVMMAddr.getValue();
        }
      // A null model or an unset mAddr leaves the string null, and that null is what the text view
      // receives.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, publishMomentFragmentVMMAddrGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): PublishMomentFragmentVM.mAddr
      flag 1 (0x2L): PublishMomentFragmentVM
      flag 2 (0x4L): invalidate all
  flag mapping end*/
}
