/*
 * Holds typed references to the views of a form layout: a pass time chooser, text inputs, a
 * sortable photo grid and a commit button inside a collapsing app bar. It also holds the
 * CarPassViewModel variable bound to that form. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.carpass_home_fragment. bind goes through the base
 * bind call with the same layout id, and the mapper picks the concrete subclass there. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The view model setter is left
 * abstract for the subclass.
 */
package top.torrovio.carpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import top.torrovio.carpass.R;
import top.torrovio.carpass.viewmodel.CarPassViewModel;
import top.torrovio.foundation.widget.ChooseView;
import top.torrovio.foundation.widget.CollapsingAppBar;
import top.torrovio.foundation.widget.WordLimitEditText;

/**
 * Construct only through the subclass, which supplies the views mapped from the inflated layout.
 */
public abstract class CarpassHomeFragmentBinding extends ViewDataBinding {

    /**
     * View fields are final, and each is assigned once in the constructor.
     */
    @NonNull
    public final LinearLayout borrowContent;

    @NonNull
    public final CollapsingAppBar collapsingAppBar;

    @NonNull
    public final LinearLayout commitContainer;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider5;

    @NonNull
    public final View divider6;

    /**
     * The name reflects the layout id divider_7_0.
     */
    @NonNull
    public final View divider70;

    @NonNull
    public final View divider8;

    @NonNull
    public final AppCompatEditText etContent;

    @NonNull
    public final WordLimitEditText itemsList;

    /**
     * Protected, so the subclass setter can assign it without going through the getter.
     */
    @Bindable
    protected CarPassViewModel mCarPassVM;

    /**
     * The parameters follow the alphabetical order of the view names. The subclass fills them from
     * fixed slots of its bindings array, so any change here must be matched there.
     */
    protected CarpassHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, BGASortableNinePhotoLayout addPhotos, LinearLayout borrowContent, CollapsingAppBar collapsingAppBar, Button commit, LinearLayout commitContainer, View divider2, View divider3, View divider5, View divider6, View divider70, View divider8, AppCompatEditText etContent, View grayBand, WordLimitEditText itemsList, ChooseView passTime, WordLimitEditText remark, View userInfo) {
        // Must run before the fields are set. The subclass passes 0 as the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.addPhotos = addPhotos;
        this.borrowContent = borrowContent;
        this.collapsingAppBar = collapsingAppBar;
        this.commit = commit;
        this.commitContainer = commitContainer;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider70 = divider70;
        this.divider8 = divider8;
        this.etContent = etContent;
        this.grayBand = grayBand;
        this.itemsList = itemsList;
        this.passTime = passTime;
        this.remark = remark;
        this.userInfo = userInfo;
    }

    @NonNull
    public final BGASortableNinePhotoLayout addPhotos;

    @NonNull
    public final Button commit;

    @NonNull
    public final View grayBand;

    @NonNull
    public final ChooseView passTime;

    @NonNull
    public final WordLimitEditText remark;

    @NonNull
    public final View userInfo;

    /**
     * Abstract, so the concrete binding decides what storing a model triggers.
     */
    public abstract void setCarPassVM(@Nullable CarPassViewModel CarPassVM);

    @Nullable
    public CarPassViewModel getCarPassVM() {
        // Returns null until setCarPassVM or setVariable has stored a value.
        return mCarPassVM;
    }

    @NonNull
    public static CarpassHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CarpassHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated root is added to root.
        return ViewDataBinding.<CarpassHomeFragmentBinding>inflateInternal(inflater, R.layout.carpass_home_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static CarpassHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CarpassHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is not attached to anything, so the caller must place it.
        return ViewDataBinding.<CarpassHomeFragmentBinding>inflateInternal(inflater, R.layout.carpass_home_fragment, null, false, component);
    }

    public static CarpassHomeFragmentBinding bind(@NonNull View view) {
        // Binds an existing view of this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CarpassHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view's tag must match this layout, or the mapper throws before the cast.
        return (CarpassHomeFragmentBinding)bind(component, view, R.layout.carpass_home_fragment);
    }
}
