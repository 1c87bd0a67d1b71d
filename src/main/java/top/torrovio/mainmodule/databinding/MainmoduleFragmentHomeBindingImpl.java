/*
 * Supplies the concrete binding for the home fragment layout. It maps the layout's views into a
 * 40-slot array and tracks pending work with a dirty-flag word. A static table assigns each view
 * id to a slot, and mapBindings fills the array from the root view. The private constructor passes
 * those slots to the parent's fields and resets the tags of the five views in slots 0 to 4. It
 * then calls invalidateAll, which requests a rebind. executeBindings only clears the flags, so no
 * view is updated from the model.
 */
package top.torrovio.mainmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;

public class MainmoduleFragmentHomeBindingImpl extends MainmoduleFragmentHomeBinding {

    /**
     * Null means the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indices 5 through 39. Slots 0 to 4 are not listed; the constructor
     * handles those views by resetting their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.barView maps to 10. mapBindings places that view in bindings[10], which
        // becomes the first view argument to the parent constructor.
        sViewsWithIds.put(R.id.divider_1, 5);
        sViewsWithIds.put(R.id.quick_notice, 6);
        sViewsWithIds.put(R.id.neighbor_header, 7);
        sViewsWithIds.put(R.id.community_dynamics_header, 8);
        sViewsWithIds.put(R.id.score_header, 9);
        sViewsWithIds.put(R.id.barView, 10);
        sViewsWithIds.put(R.id.smart_layout, 11);
        sViewsWithIds.put(R.id.nestedScrollView, 12);
        sViewsWithIds.put(R.id.slider_menu_banner, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        sViewsWithIds.put(R.id.db_cardview, 15);
        sViewsWithIds.put(R.id.mainmodule_imageview2, 16);
        sViewsWithIds.put(R.id.db, 17);
        sViewsWithIds.put(R.id.db2, 18);
        sViewsWithIds.put(R.id.temp_cardview, 19);
        sViewsWithIds.put(R.id.mainmodule_imageview3, 20);
        sViewsWithIds.put(R.id.temp, 21);
        sViewsWithIds.put(R.id.db3, 22);
        sViewsWithIds.put(R.id.pm_cardview, 23);
        sViewsWithIds.put(R.id.pmmainmodule_imageview3, 24);
        sViewsWithIds.put(R.id.pm, 25);
        sViewsWithIds.put(R.id.pm_holder, 26);
        sViewsWithIds.put(R.id.pmdb3, 27);
        sViewsWithIds.put(R.id.linearLayout, 28);
        sViewsWithIds.put(R.id.title, 29);
        sViewsWithIds.put(R.id.subTitle, 30);
        sViewsWithIds.put(R.id.center_four_ads_recyclerview, 31);
        sViewsWithIds.put(R.id.middle_ad_image_card_view, 32);
        sViewsWithIds.put(R.id.middle_ad_image, 33);
        sViewsWithIds.put(R.id.center_ads_recyclerview, 34);
        sViewsWithIds.put(R.id.neighbor_recyclerView, 35);
        sViewsWithIds.put(R.id.community_dynamics_recyclerView, 36);
        sViewsWithIds.put(R.id.score_recyclerView, 37);
        sViewsWithIds.put(R.id.indicator, 38);
        sViewsWithIds.put(R.id.tablayout_placeholder, 39);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 0 (a LinearLayout) and slot 1 (this ConstraintLayout) are kept only in private fields,
     * since the parent class has no public field for them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces it with 0x2L.
     */
    private long mDirtyFlags = -1L;

    /**
     * The count 40 is one more than the highest slot index, 39, so every mapped view has a place
     * in the array.
     */
    public MainmoduleFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means no observable fields are registered, which is why
     * onFieldChange has nothing to handle.
     */
    private MainmoduleFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (top.torrovio.foundation.widget.BarView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[8]
            , (top.torrovio.foundation.widget.ScrollRecyclerView) bindings[36]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.view.View) bindings[5]
            , (top.torrovio.base.gridlayoutmanager.PageIndicatorView) bindings[38]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (android.view.View) bindings[7]
            , (top.torrovio.foundation.widget.ScrollRecyclerView) bindings[35]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[9]
            , (top.torrovio.foundation.widget.ScrollRecyclerView) bindings[37]
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[39]
            , (android.widget.TextView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.TextView) bindings[29]
            );
        // These five views sit in slots 0 to 4, outside the id table. Their tags are set to null
        // here once they have been located.
        this.communityDynamics.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.neighborSay.setTag(null);
        this.scoreHall.setTag(null);
        // Links the root view to this binding, so binding lookups on the root view return this
        // instance.
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled rebind sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit. Because executeBindings ignores individual bits, any nonzero
                // value means a rebind is pending.
                mDirtyFlags = 0x2L;
        }
        // Called outside the synchronized block. It schedules the pending binding pass instead of
        // running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both the initial -1L and 0x2L report pending work until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.homeViewModule. Any other id leaves the binding unchanged and
        // returns false.
        boolean variableSet = true;
        if (BR.homeViewModule == variableId) {
            // A value that is not a HomeViewModel (other than null) makes this cast throw
            // ClassCastException.
            setHomeViewModule((top.torrovio.mainmodule.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomeViewModule(@Nullable top.torrovio.mainmodule.viewmodel.HomeViewModel HomeViewModule) {
        // Only stores the reference, which getHomeViewModule reads back. No dirty bit is set and
        // no rebind is requested here.
        this.mHomeViewModule = HomeViewModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, as no observable field was ever registered, given the local field
        // count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false afterward. No view is
            // changed during this pass.
            mDirtyFlags = 0;
        }
    }
}
