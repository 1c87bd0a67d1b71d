/*
 * Declares the views of the mall_shopping_car layout as final fields, plus the model variable the
 * layout declares, and leaves the setter to MallShoppingCarBindingImpl. Every static inflate and
 * bind method ends in ViewDataBinding.inflateInternal or bind with R.layout.mall_shopping_car. The
 * forms without a component argument pass DataBindingUtil.getDefaultComponent(). The layout binds
 * nothing into these views, so callers such as ShopBillFragment set the button text and the total
 * themselves.
 */
package top.torrovio.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.mall.R;

/**
 * Binding for mall_shopping_car, the cart and the bill: a list above a bar with the total and a
 * button.
 */
public abstract class MallShoppingCarBinding extends ViewDataBinding {

    @NonNull
    public final SuperButton confirm;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final SmartRefreshLayout smartLayout;

    /**
     * Receives the total as text from code, since executeBindings writes nothing into it.
     */
    @NonNull
    public final TextView total;

    @Bindable
    protected BaseViewModel mShoppingCarFragmentVM;

    protected MallShoppingCarBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperButton confirm, RecyclerView recycleView, SmartRefreshLayout smartLayout, TextView total) {
        // _localFieldCount is the number of observable fields the layout watches; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirm = confirm;
        this.recycleView = recycleView;
        this.smartLayout = smartLayout;
        this.total = total;
    }

    public abstract void setShoppingCarFragmentVM(@Nullable BaseViewModel ShoppingCarFragmentVM);

    @Nullable
    public BaseViewModel getShoppingCarFragmentVM() {
        return mShoppingCarFragmentVM;
    }

    @NonNull
    public static MallShoppingCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into root, attaches only when attachToRoot is true, and returns the binding of
        // the new views.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MallShoppingCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MallShoppingCarBinding>inflateInternal(inflater, R.layout.mall_shopping_car, root, attachToRoot, component);
    }

    @NonNull
    public static MallShoppingCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MallShoppingCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the views are inflated detached, so no parent's layout params apply to
        // the root.
        return ViewDataBinding.<MallShoppingCarBinding>inflateInternal(inflater, R.layout.mall_shopping_car, null, false, component);
    }

    public static MallShoppingCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MallShoppingCarBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds views that are already inflated; the cast assumes that the view's layout is
        // mall_shopping_car.
        return (MallShoppingCarBinding)bind(component, view, R.layout.mall_shopping_car);
    }
}
