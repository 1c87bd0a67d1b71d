/*
 * Concrete binding for the pass history layout. The constructor maps the root and the RecyclerView
 * into a two-slot array, hands both to the parent, tags the root and schedules a first binding. A
 * dirty-flag word records pending work. invalidateAll sets a flag, and executeBindings, the only
 * place that reads the flags, just clears them. setHistoryListVM only stores the model.
 */
package top.torrovio.carpass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.carpass.BR;
import top.torrovio.carpass.R;

/**
 * Binds views only. executeBindings writes nothing, so setting HistoryListVM changes no view.
 */
public class CarpassHistoryListFragmentBindingImpl extends CarpassHistoryListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is the root SmartRefreshLayout, so recycle_view takes index 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view, 1);
    }

    public CarpassHistoryListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of mapped views, the root plus recycle_view, and it sizes the array read
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CarpassHistoryListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // smartLayout is the root, so clearing its tag clears the layout tag the mapper checked.
        this.smartLayout.setTag(null);
        // Tags the root so that ViewDataBinding can later find this binding from the view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a first executeBindings gets
        // scheduled.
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
            // True only between invalidateAll and the next executeBindings, since nothing else
            // sets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (BR.HistoryListVM == variableId) {
            setHistoryListVM((top.torrovio.carpass.viewmodel.HistoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistoryListVM(@Nullable top.torrovio.carpass.viewmodel.HistoryListViewModel HistoryListVM) {
        // Sets no dirty flag and requests no rebind, so this call alone changes nothing on screen.
        this.mHistoryListVM = HistoryListVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered (local field count 0), this has no change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is read from mHistoryListVM; clearing the flags is the whole binding pass,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
