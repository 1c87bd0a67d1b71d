/*
 * Declares the typed views of housekeeping_order_detail, the content text and the cancel button,
 * plus the OrderTrackPageVM variable that the concrete subclass sets.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Binding for housekeeping_order_detail: the views its page reads, and the bindable view model OrderTrackPageVM.
 */
public abstract class HousekeepingOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;

    @NonNull
    public final Button cancel;

    @Bindable
    protected BaseViewModel mOrderTrackPageVM;

    /**
     * Receives views already found in the inflated layout and keeps them in public final fields
     * for the page to read.
     */
    protected HousekeepingOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, Button cancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.cancel = cancel;
    }

    public abstract void setOrderTrackPageVM(@Nullable BaseViewModel OrderTrackPageVM);
}
