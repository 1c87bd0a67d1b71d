/*
 * Holds the refresh layout of storedvalue_list, its RecyclerView, and the HomeFragmentVM variable.
 * StoredvalueListBindingImpl fills the fields and implements the setter. The static methods create
 * an instance or attach one to an existing view.
 */
package top.torrovio.storedvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.viewmodel.HomeViewModel;

/**
 * Binding for storedvalue_list, the pull-to-refresh list of the meter list, consumption details and recharge records.
 */
public abstract class StoredvalueListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final SmartRefreshLayout smartLayout;

    /**
     * setHomeFragmentVM in StoredvalueListBindingImpl writes this field; until then it is null,
     * and getHomeFragmentVM returns it as is.
     */
    @Bindable
    protected HomeViewModel mHomeFragmentVM;

    /**
     * The subclass passes the RecyclerView first and the refresh layout, which is the layout's
     * root, second.
     */
    protected StoredvalueListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycleView, SmartRefreshLayout smartLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleView = recycleView;
        this.smartLayout = smartLayout;
    }

    public abstract void setHomeFragmentVM(@Nullable HomeViewModel HomeFragmentVM);

    @Nullable
    public HomeViewModel getHomeFragmentVM() {
        return mHomeFragmentVM;
    }

    @NonNull
    public static StoredvalueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with a null root and false, the view comes back detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StoredvalueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StoredvalueListBinding>inflateInternal(inflater, R.layout.storedvalue_list, root, attachToRoot, component);
    }

    @NonNull
    public static StoredvalueListBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StoredvalueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<StoredvalueListBinding>inflateInternal(inflater, R.layout.storedvalue_list, null, false, component);
    }

    public static StoredvalueListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StoredvalueListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from storedvalue_list, the layout whose marker
        // tag DataBinderMapperImpl accepts for this class.
        return (StoredvalueListBinding)bind(component, view, R.layout.storedvalue_list);
    }
}
