/*
 * Concrete binding for activity_community_participate. A static table gives each view with an id a
 * slot, the public constructor collects the views into a 28-slot array through mapBindings, and
 * the private constructor passes those slots on to the parent's fields. The layout has no binding
 * expressions, so dirty-flag bookkeeping is the only state: invalidateAll marks work as pending,
 * and executeBindings only clears the flags when the library calls it. The view-model variable is
 * stored when set but is never read while binding.
 */
package top.torrovio.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.activity.BR;
import top.torrovio.activity.R;

public class ActivityCommunityParticipateBindingImpl extends ActivityCommunityParticipateBinding {

    /**
     * There are no included layouts, so mapBindings gets no include information.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array; for example, R.id.commit maps to
        // 27, so bindings[27] becomes the commit SuperButton. Index 0 is absent because
        // mapBindings puts the root view there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.community_text, 2);
        sViewsWithIds.put(R.id.community_value, 3);
        sViewsWithIds.put(R.id.house, 4);
        sViewsWithIds.put(R.id.community, 5);
        sViewsWithIds.put(R.id.house_text, 6);
        sViewsWithIds.put(R.id.house_value, 7);
        sViewsWithIds.put(R.id.divider9, 8);
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.jump, 10);
        sViewsWithIds.put(R.id.divider4, 11);
        sViewsWithIds.put(R.id.name_text, 12);
        sViewsWithIds.put(R.id.name_value, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.phone_text, 15);
        sViewsWithIds.put(R.id.phone_value, 16);
        sViewsWithIds.put(R.id.divider1, 17);
        sViewsWithIds.put(R.id.people_text, 18);
        sViewsWithIds.put(R.id.people_value, 19);
        sViewsWithIds.put(R.id.divider2, 20);
        sViewsWithIds.put(R.id.activity_has_baby_text, 21);
        sViewsWithIds.put(R.id.activity_has_baby_value, 22);
        sViewsWithIds.put(R.id.switchBtn, 23);
        sViewsWithIds.put(R.id.divider3, 24);
        sViewsWithIds.put(R.id.remark_text, 25);
        sViewsWithIds.put(R.id.remark_value, 26);
        sViewsWithIds.put(R.id.commit, 27);
    }

    public ActivityCommunityParticipateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 28 slots are the root at index 0 plus indices 1 through 27 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityCommunityParticipateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because the layout observes no fields; each cast must match the
        // widget type in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[22]
            , (top.torrovio.foundation.widget.CollapsingAppBar) bindings[0]
            , (com.allen.library.SuperButton) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (top.torrovio.foundation.widget.PhoneEditText) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.EditText) bindings[26]
            , (com.allen.library.SuperTextView) bindings[23]
            );
        // Clears the binding tag from the root view, and setRootTag then stores this binding on
        // the root so the data-binding library can find it from that view.
        this.collapsingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with a single pending bit, so hasPendingBindings
                // reports true until executeBindings runs.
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
        // Returns true only for the one variable id this layout declares; any other id is ignored
        // and reported as false, which lets callers try variables on bindings in a generic way.
        if (BR.CommunityParticipateFragmentVM == variableId) {
            setCommunityParticipateFragmentVM((top.torrovio.activity.viewmodel.CommunityParticipateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference without setting flags or requesting a rebind, because no view in this
     * layout reads from it.
     */
    public void setCommunityParticipateFragmentVM(@Nullable top.torrovio.activity.viewmodel.CommunityParticipateViewModel CommunityParticipateFragmentVM) {
        this.mCommunityParticipateFragmentVM = CommunityParticipateFragmentVM;
    }

    /**
     * No observable fields are registered, so no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views, so binding only resets the flags to zero, which
        // ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; instance initializers run before the constructor body, whose
     * invalidateAll call then narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
