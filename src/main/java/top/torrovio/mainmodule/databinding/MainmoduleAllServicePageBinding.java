/*
 * Typed access to the inflated mainmodule_all_service_page layout: the static inflate and bind
 * methods create or look up the binding through ViewDataBinding, and the subclass supplies the
 * view reference and stores the AllServicePageVM variable. The shorter inflate and bind overloads
 * pass DataBindingUtil's default component to the longer ones.
 */
package top.torrovio.mainmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.mainmodule.R;

/**
 * Holds the grouped list (the root) of mainmodule_all_service_page, plus the AllServicePageVM
 * variable. Get instances only from the static inflate and bind methods below.
 */
public abstract class MainmoduleAllServicePageBinding extends ViewDataBinding {
  /**
   * Taken from slot 0 of the subclass's mapped bindings, which is the layout root itself.
   */
  @NonNull
  public final RecyclerView recycleView;

  /**
   * Read through getAllServicePageVM; only the subclass's setter writes it.
   */
  @Bindable
  protected BaseViewModel mAllServicePageVM;

  /**
   * The view parameters come in the order the subclass passes them from its bindings array.
   */
  protected MainmoduleAllServicePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }

  /**
   * Implemented by the subclass; setVariable routes the BR.AllServicePageVM id here.
   */
  public abstract void setAllServicePageVM(@Nullable BaseViewModel AllServicePageVM);

  @Nullable
  public BaseViewModel getAllServicePageVM() {
    return mAllServicePageVM;
  }

  @NonNull
  public static MainmoduleAllServicePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleAllServicePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the returned root is
    // not yet added to it.
    return ViewDataBinding.<MainmoduleAllServicePageBinding>inflateInternal(inflater, R.layout.mainmodule_all_service_page, root, attachToRoot, component);
  }

  @NonNull
  public static MainmoduleAllServicePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleAllServicePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root stays detached and gets no layout parameters from a parent.
    return ViewDataBinding.<MainmoduleAllServicePageBinding>inflateInternal(inflater, R.layout.mainmodule_all_service_page, null, false, component);
  }

  public static MainmoduleAllServicePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainmoduleAllServicePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an inflated mainmodule_all_service_page.
    return (MainmoduleAllServicePageBinding)bind(component, view, R.layout.mainmodule_all_service_page);
  }
}
