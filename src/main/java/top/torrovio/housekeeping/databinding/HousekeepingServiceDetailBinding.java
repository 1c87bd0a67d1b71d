/*
 * Declares the typed views of housekeeping_service_detail, plus the ServiceDetailPageVM variable
 * set by the concrete subclass. The views are the name, content and house texts, the time and
 * remark inputs, and the submit button.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Binding for housekeeping_service_detail: the views its page reads, and the bindable view model ServiceDetailPageVM.
 */
public abstract class HousekeepingServiceDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView name;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView house;

    @NonNull
    public final EditText time;

    @NonNull
    public final EditText remark;

    @NonNull
    public final Button submit;

    /**
     * Written by setServiceDetailPageVM in the subclass; null until that is called.
     */
    @Bindable
    protected BaseViewModel mServiceDetailPageVM;

    /**
     * The six views come in layout order from the subclass, which has already found them by id.
     */
    protected HousekeepingServiceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name, TextView content, TextView house, EditText time, EditText remark, Button submit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.content = content;
        this.house = house;
        this.time = time;
        this.remark = remark;
        this.submit = submit;
    }

    public abstract void setServiceDetailPageVM(@Nullable BaseViewModel ServiceDetailPageVM);
}
