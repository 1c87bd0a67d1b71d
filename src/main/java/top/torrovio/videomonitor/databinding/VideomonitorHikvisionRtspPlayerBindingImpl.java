/*
 * Concrete binding for the RTSP player layout. The constructor maps the root's views into a
 * two-slot array, with slot 0 holding the root LinearLayout and slot 1 the view with id player. It
 * then marks the binding dirty and requests a rebind. The HomeViewModel variable is stored but
 * never drawn: executeBindings only clears the dirty flags, and setting the view model neither
 * marks anything dirty nor schedules a rebind. mDirtyFlags is read and written only under this
 * object's lock.
 */
package top.torrovio.videomonitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.videomonitor.BR;
import top.torrovio.videomonitor.R;

public class VideomonitorHikvisionRtspPlayerBindingImpl extends VideomonitorHikvisionRtspPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The player gets slot 1 because slot 0 is the root; this must match the bindings[1] cast
        // in the private constructor.
        sViewsWithIds.put(R.id.player, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VideomonitorHikvisionRtspPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: the root plus the player.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VideomonitorHikvisionRtspPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets dirty flag 0x2 and then schedules executeBindings through requestRebind.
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
        // Returns false for any id other than BR.HomeFragmentVM so callers can tell the variable
        // was not accepted; for that id, an object that is not a HomeViewModel throws
        // ClassCastException at the cast.
        if (BR.HomeFragmentVM == variableId) {
            setHomeFragmentVM((top.torrovio.videomonitor.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeFragmentVM(@Nullable top.torrovio.videomonitor.viewmodel.HomeViewModel HomeFragmentVM) {
        // No dirty flag or rebind follows, because no view expression reads the view model.
        this.mHomeFragmentVM = HomeFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction until the
     * constructor's invalidateAll narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
