/*
 * Finds the header, the community list and the root of feature_search, passes them to
 * FeatureSearchBinding, and tracks whether a rebind is pending. The constructor fills three slots
 * from the view tree, tags the root with this binding and requests a first rebind. No expression
 * is bound in the layout, so executeBindings only clears mDirtyFlags, and setSearchFragmentVM only
 * stores the reference.
 */
package top.torrovio.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;

public class FeatureSearchBindingImpl extends FeatureSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot index. The private constructor casts bindings[1] and
        // bindings[2] using these same numbers.
        sViewsWithIds = new SparseIntArray();
        // The root LinearLayout is slot 0 without an id entry.
        sViewsWithIds.put(R.id.collapsing_bar, 1);
        sViewsWithIds.put(R.id.community_list, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FeatureSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are filled: the root at 0, collapsing_bar at 1 and community_list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FeatureSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable object is watched, so onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (top.torrovio.foundation.widget.CollapsingAppBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After its own tag is cleared, the root carries this binding, so a lookup on the root
        // view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only flag 1 (0x2) is set, which keeps hasPendingBindings true until executeBindings
            // runs.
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
        // Another id returns false and changes nothing. A variable that is not a SearchViewModel
        // fails at the cast.
        if (BR.SearchFragmentVM == variableId) {
            setSearchFragmentVM((top.torrovio.feature.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setSearchFragmentVM(@Nullable top.torrovio.feature.search.SearchViewModel SearchFragmentVM) {
        // Only stores the reference; the layout has no expressions to rebind.
        this.mSearchFragmentVM = SearchFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views. Zeroing the flags under the lock is what
            // ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SearchFragmentVM
        flag 1 (0x2L): null
    flag mapping end*/
}
