/*
 * Holds typed references to the views of the pass detail layout and to the CarPassViewModel
 * variable bound to it, and offers static inflate and bind entry points. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.carpass_detail_fragment. bind goes through
 * the base bind call with the same layout id, and that call lets the mapper choose the concrete
 * subclass. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * view model setter is abstract, so the subclass decides what storing a model does.
 */
package top.torrovio.carpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.carpass.R;
import top.torrovio.carpass.viewmodel.CarPassViewModel;

/**
 * The base class only keeps the views and the variable field. A subclass must construct it with
 * views already taken from the layout.
 */
public abstract class CarpassDetailFragmentBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned exactly once, in the constructor.
     */
    @NonNull
    public final TextView carNumber;

    @NonNull
    public final View divider0;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final NineGridView imageGridLayout;

    @NonNull
    public final NineGridView notPassImgList;

    @NonNull
    public final TextView notPassReasonTitle;

    @Bindable
    protected CarPassViewModel mCarPassDetailVM;

    /**
     * The parameters follow the alphabetical order of the view names, not the order the fields are
     * declared in. The subclass passes each view from its slot in the mapped array, so any
     * reordering here must be matched there.
     */
    protected CarpassDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Group bottomGroup, TextView carNumber, ConstraintLayout container, TextView content, TextView createTime, View divider0, View divider1, View divider2, View divider3, TextView houseName, NineGridView imageGridLayout, NineGridView notPassImgList, TextView notPassReasonContent, TextView notPassReasonTitle, TextView releaseTime, TextView remark, TextView state, TextView userInfo) {
        // The super call must run first. _localFieldCount sizes the base class's tracking of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGroup = bottomGroup;
        this.carNumber = carNumber;
        this.container = container;
        this.content = content;
        this.createTime = createTime;
        this.divider0 = divider0;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.houseName = houseName;
        this.imageGridLayout = imageGridLayout;
        this.notPassImgList = notPassImgList;
        this.notPassReasonContent = notPassReasonContent;
        this.notPassReasonTitle = notPassReasonTitle;
        this.releaseTime = releaseTime;
        this.remark = remark;
        this.state = state;
        this.userInfo = userInfo;
    }

    @NonNull
    public final Group bottomGroup;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView createTime;

    @NonNull
    public final TextView houseName;

    @NonNull
    public final TextView notPassReasonContent;

    @NonNull
    public final TextView releaseTime;

    @NonNull
    public final TextView remark;

    @NonNull
    public final TextView state;

    @NonNull
    public final TextView userInfo;

    /**
     * Abstract, so the concrete binding decides what happens when a new view model arrives.
     */
    public abstract void setCarPassDetailVM(@Nullable CarPassViewModel CarPassDetailVM);

    @Nullable
    public CarPassViewModel getCarPassDetailVM() {
        // Returns null until setCarPassDetailVM or setVariable has stored a value.
        return mCarPassDetailVM;
    }

    @NonNull
    public static CarpassDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered with DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CarpassDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated view is added to root. The generic cast assumes
        // the mapper builds this binding type for the layout.
        return ViewDataBinding.<CarpassDetailFragmentBinding>inflateInternal(inflater, R.layout.carpass_detail_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static CarpassDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, except there is no parent and nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CarpassDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the root view itself.
        return ViewDataBinding.<CarpassDetailFragmentBinding>inflateInternal(inflater, R.layout.carpass_detail_fragment, null, false, component);
    }

    public static CarpassDetailFragmentBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CarpassDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the mapper returning a binding for this layout. A view whose tag does
        // not match makes the mapper throw before the cast is reached.
        return (CarpassDetailFragmentBinding)bind(component, view, R.layout.carpass_detail_fragment);
    }
}
