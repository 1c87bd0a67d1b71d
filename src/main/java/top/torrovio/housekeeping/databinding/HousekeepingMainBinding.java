/*
 * Declares the typed views of housekeeping_main and the ServiceFragmentVM variable. The concrete
 * subclass receives the views in its constructor and implements the setter.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Binding for housekeeping_main: the views its page reads, and the bindable view model ServiceFragmentVM.
 */
public abstract class HousekeepingMainBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout smartLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds whatever setServiceFragmentVM last stored; null until then.
     */
    @Bindable
    protected BaseViewModel mServiceFragmentVM;

    /**
     * The views arrive already located; this class only keeps them in its public final fields.
     */
    protected HousekeepingMainBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout smartLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartLayout = smartLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setServiceFragmentVM(@Nullable BaseViewModel ServiceFragmentVM);
}
