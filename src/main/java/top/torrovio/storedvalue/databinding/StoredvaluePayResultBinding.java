/*
 * Holds the balance, house and pay amount TextViews of storedvalue_pay_result plus the
 * PayResultFragmentVM variable. StoredvaluePayResultBindingImpl fills the fields and implements
 * the setter. The static methods create an instance or attach one to an existing view.
 */
package top.torrovio.storedvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.viewmodel.PayResultViewModel;

/**
 * Binding for storedvalue_pay_result: what was recharged and the meter's new balance.
 */
public abstract class StoredvaluePayResultBinding extends ViewDataBinding {

    @NonNull
    public final TextView balance;

    @NonNull
    public final TextView house;

    @NonNull
    public final TextView payAmount;

    /**
     * setPayResultFragmentVM in the subclass writes this field; it is null until then, and
     * getPayResultFragmentVM returns it unchanged.
     */
    @Bindable
    protected PayResultViewModel mPayResultFragmentVM;

    /**
     * The argument order balance, house, payAmount matches slots 1, 2 and 3 of the subclass's
     * bindings array.
     */
    protected StoredvaluePayResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView balance, TextView house, TextView payAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balance = balance;
        this.house = house;
        this.payAmount = payAmount;
    }

    public abstract void setPayResultFragmentVM(@Nullable PayResultViewModel PayResultFragmentVM);

    @Nullable
    public PayResultViewModel getPayResultFragmentVM() {
        return mPayResultFragmentVM;
    }

    @NonNull
    public static StoredvaluePayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; a null root with false returns a detached view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StoredvaluePayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StoredvaluePayResultBinding>inflateInternal(inflater, R.layout.storedvalue_pay_result, root, attachToRoot, component);
    }

    @NonNull
    public static StoredvaluePayResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StoredvaluePayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<StoredvaluePayResultBinding>inflateInternal(inflater, R.layout.storedvalue_pay_result, null, false, component);
    }

    public static StoredvaluePayResultBinding bind(@NonNull View view) {
        // Wraps an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StoredvaluePayResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from storedvalue_pay_result, whose marker tag
        // DataBinderMapperImpl accepts for this class.
        return (StoredvaluePayResultBinding)bind(component, view, R.layout.storedvalue_pay_result);
    }
}
