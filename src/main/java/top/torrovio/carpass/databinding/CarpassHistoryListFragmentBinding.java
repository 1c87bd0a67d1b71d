/*
 * Declares the typed binding for the pass history layout. The two views are final fields that the
 * constructor sets once. The HistoryListVM variable sits in a bindable field that the concrete
 * subclass writes through setHistoryListVM. All the static inflate and bind methods go through
 * ViewDataBinding with R.layout.carpass_history_list_fragment, so callers receive the subclass
 * registered for that layout.
 */
package top.torrovio.carpass.databinding;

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

import top.torrovio.carpass.R;
import top.torrovio.carpass.viewmodel.HistoryListViewModel;

/**
 * Binding for carpass_history_list_fragment: a SmartRefreshLayout root wrapping a RecyclerView,
 * plus one bindable variable, HistoryListVM.
 */
public abstract class CarpassHistoryListFragmentBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the mapped views and never reassigned afterwards.
     */
    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final SmartRefreshLayout smartLayout;

    /**
     * Stays null until setHistoryListVM is called.
     */
    @Bindable
    protected HistoryListViewModel mHistoryListVM;

    /**
     * _localFieldCount is the number of observable fields this binding tracks; the concrete
     * subclass passes 0.
     */
    protected CarpassHistoryListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycleView, SmartRefreshLayout smartLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleView = recycleView;
        this.smartLayout = smartLayout;
    }

    /**
     * Abstract, so the concrete subclass decides what, if anything, setting the variable triggers.
     */
    public abstract void setHistoryListVM(@Nullable HistoryListViewModel HistoryListVM);

    @Nullable
    public HistoryListViewModel getHistoryListVM() {
        return mHistoryListVM;
    }

    @NonNull
    public static CarpassHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CarpassHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is the subclass registered for this layout, cast to this type.
        return ViewDataBinding.<CarpassHistoryListFragmentBinding>inflateInternal(inflater, R.layout.carpass_history_list_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static CarpassHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CarpassHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates with no parent and unattached, so the root gets no layout params from a
        // parent.
        return ViewDataBinding.<CarpassHistoryListFragmentBinding>inflateInternal(inflater, R.layout.carpass_history_list_fragment, null, false, component);
    }

    public static CarpassHistoryListFragmentBinding bind(@NonNull View view) {
        // For a view that was already inflated from this layout; the view is matched against this
        // layout's id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CarpassHistoryListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (CarpassHistoryListFragmentBinding)bind(component, view, R.layout.carpass_history_list_fragment);
    }
}
