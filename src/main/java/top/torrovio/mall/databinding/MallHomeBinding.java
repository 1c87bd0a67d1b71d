/*
 * Holds the refresh layout and list of mall_home and declares the HomeFragmentVM variable. It also
 * provides the static factories that inflate or bind that layout. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the overload that takes one, and both inflate
 * paths go through ViewDataBinding.inflateInternal with R.layout.mall_home. The subclass supplies
 * setHomeFragmentVM; until it runs, getHomeFragmentVM returns null.
 */
package top.torrovio.mall.databinding;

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

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.mall.R;

/**
 * Binding for mall_home, the product list: a pull-to-refresh list.
 */
public abstract class MallHomeBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final SmartRefreshLayout smartLayout;

    /**
     * Only the subclass's setter writes this field.
     */
    @Bindable
    protected BaseViewModel mHomeFragmentVM;

    /**
     * The view parameters come in the order the subclass passes them from its slots; swapping them
     * would put the wrong view into each field.
     */
    protected MallHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycleView, SmartRefreshLayout smartLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleView = recycleView;
        this.smartLayout = smartLayout;
    }

    public abstract void setHomeFragmentVM(@Nullable BaseViewModel HomeFragmentVM);

    @Nullable
    public BaseViewModel getHomeFragmentVM() {
        return mHomeFragmentVM;
    }

    @NonNull
    public static MallHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MallHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MallHomeBinding>inflateInternal(inflater, R.layout.mall_home, root, attachToRoot, component);
    }

    @NonNull
    public static MallHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MallHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MallHomeBinding>inflateInternal(inflater, R.layout.mall_home, null, false, component);
    }

    public static MallHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MallHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // A view whose tag is not mall_home's is rejected by this module's mapper with
        // IllegalArgumentException, and an untagged view with RuntimeException.
        return (MallHomeBinding)bind(component, view, R.layout.mall_home);
    }
}
