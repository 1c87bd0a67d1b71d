/*
 * Typed access to mainmodule_fragment_mine: the static inflate and bind methods return a binding
 * whose subclass fills in the five view references and stores the mineViewModel variable. Short
 * overloads forward to longer ones with DataBindingUtil's default component, and bind expects the
 * root of an inflated mainmodule_fragment_mine.
 */
package top.torrovio.mainmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.MineViewModule;

/**
 * Holds the header image, settings icon, avatar, name and feature list of
 * mainmodule_fragment_mine, plus the mineViewModel variable. Get instances only from the static
 * inflate and bind methods below.
 */
public abstract class MainmoduleFragmentMineBinding extends ViewDataBinding {
  /**
   * Slot 3 of the mapped bindings, the icon id.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Slot 5, the mine_recycler_view id.
   */
  @NonNull
  public final RecyclerView mineRecyclerView;

  /**
   * Slot 2, the mine_set id.
   */
  @NonNull
  public final ImageView mineSet;

  /**
   * Slot 4, the name id; the only TextView here.
   */
  @NonNull
  public final TextView name;

  /**
   * Slot 1, the top_image id.
   */
  @NonNull
  public final ImageView topImage;

  /**
   * Written only by the subclass's setter and read through getMineViewModel.
   */
  @Bindable
  protected MineViewModule mMineViewModel;

  /**
   * The view parameters come in the order the subclass passes them from its bindings array.
   */
  protected MainmoduleFragmentMineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, RecyclerView mineRecyclerView, ImageView mineSet,
      TextView name, ImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.mineRecyclerView = mineRecyclerView;
    this.mineSet = mineSet;
    this.name = name;
    this.topImage = topImage;
  }

  /**
   * setVariable routes the BR.mineViewModel id here.
   */
  public abstract void setMineViewModel(@Nullable MineViewModule mineViewModel);

  @Nullable
  public MineViewModule getMineViewModel() {
    return mMineViewModel;
  }

  @NonNull
  public static MainmoduleFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent supplies only layout parameters, and the root is not
    // added to it.
    return ViewDataBinding.<MainmoduleFragmentMineBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static MainmoduleFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root stays detached without parent layout parameters.
    return ViewDataBinding.<MainmoduleFragmentMineBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_mine, null, false, component);
  }

  public static MainmoduleFragmentMineBinding bind(@NonNull View view) {
    // Finds or creates the binding for a view already inflated from mainmodule_fragment_mine.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainmoduleFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an inflated mainmodule_fragment_mine.
    return (MainmoduleFragmentMineBinding)bind(component, view, R.layout.mainmodule_fragment_mine);
  }
}
