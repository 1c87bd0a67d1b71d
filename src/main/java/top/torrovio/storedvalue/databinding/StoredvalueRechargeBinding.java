/*
 * Holds the seven views of the storedvalue_recharge layout and the bindable RechargeViewModel, and
 * creates instances through static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.storedvalue_recharge. Every bind overload ends in
 * ViewDataBinding.bind with that same layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills the view fields from the
 * inflated tree and stores the view model.
 */
package top.torrovio.storedvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.viewmodel.RechargeViewModel;

/**
 * Binding for storedvalue_recharge: the meter's header, the amount grid, the price and the confirm button.
 */
public abstract class StoredvalueRechargeBinding extends ViewDataBinding {

    /**
     * Filled from the view with id charge_money; each view field is set once in the constructor
     * and never reassigned.
     */
    @NonNull
    public final TextView chargeMoney;

    @NonNull
    public final TextView code;

    @NonNull
    public final Button confirm;

    @NonNull
    public final TextView money;

    @NonNull
    public final LinearLayout moneyCard;

    /**
     * The amount grid; no adapter is set on it here, so the page has to attach one.
     */
    @NonNull
    public final RecyclerView moneyRecycler;

    @NonNull
    public final TextView name;

    /**
     * Null until setRechargeFragmentVM stores a model; getRechargeFragmentVM reads it back.
     */
    @Bindable
    protected RechargeViewModel mRechargeFragmentVM;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the views arrive
     * already cast, in the order of the parameters.
     */
    protected StoredvalueRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView chargeMoney, TextView code, Button confirm, TextView money, LinearLayout moneyCard, RecyclerView moneyRecycler, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chargeMoney = chargeMoney;
        this.code = code;
        this.confirm = confirm;
        this.money = money;
        this.moneyCard = moneyCard;
        this.moneyRecycler = moneyRecycler;
        this.name = name;
    }

    public abstract void setRechargeFragmentVM(@Nullable RechargeViewModel RechargeFragmentVM);

    @Nullable
    public RechargeViewModel getRechargeFragmentVM() {
        return mRechargeFragmentVM;
    }

    /**
     * Uses the default component; with attachToRoot false, root only supplies layout parameters
     * and the caller adds the view.
     */
    @NonNull
    public static StoredvalueRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StoredvalueRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StoredvalueRechargeBinding>inflateInternal(inflater, R.layout.storedvalue_recharge, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the root view
     * itself.
     */
    @NonNull
    public static StoredvalueRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StoredvalueRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<StoredvalueRechargeBinding>inflateInternal(inflater, R.layout.storedvalue_recharge, null, false, component);
    }

    /**
     * The view must be the root of a storedvalue_recharge layout; the result is cast to this type.
     */
    public static StoredvalueRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StoredvalueRechargeBinding bind(@NonNull View view, @Nullable Object component) {
        return (StoredvalueRechargeBinding)bind(component, view, R.layout.storedvalue_recharge);
    }
}
