/*
 * Typed access to mainmodule_fragment: the static inflate and bind methods return a binding whose
 * subclass fills in the tab container, the four LottieImageView tabs, the key ImageView and the
 * mainModel variable. Short overloads forward to longer ones with DataBindingUtil's default
 * component, and bind expects the root of an inflated mainmodule_fragment.
 */
package top.torrovio.mainmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.MainModuleViewModel;
import top.torrovio.mainmodule.widget.LottieImageView;

/**
 * Holds the tab container, the four tab views and the door key of mainmodule_fragment, plus the
 * mainModel variable. Get instances only from the static inflate and bind methods below.
 */
public abstract class MainmoduleFragmentBinding extends ViewDataBinding {
  /**
   * From slot 1 of the subclass's mapped bindings, the fragment_container id.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Mapped from slot 3, the mainmodule_actvity id.
   */
  @NonNull
  public final LottieImageView mainmoduleActvity;

  /**
   * Mapped from slot 2, the mainmodule_home id.
   */
  @NonNull
  public final LottieImageView mainmoduleHome;

  /**
   * Slot 4, a plain ImageView rather than a LottieImageView.
   */
  @NonNull
  public final ImageView mainmoduleKey;

  /**
   * Slot 6 (mainmodule_mine); the neighbour tab below is slot 5, so field order differs from slot
   * order.
   */
  @NonNull
  public final LottieImageView mainmoduleMine;

  @NonNull
  public final LottieImageView mainmoduleNeighbor;

  /**
   * Written only by the subclass's setter and read back by getMainModel.
   */
  @Bindable
  protected MainModuleViewModel mMainModel;

  /**
   * The view parameters come in the order the subclass passes them from its bindings array.
   */
  protected MainmoduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, LottieImageView mainmoduleActvity,
      LottieImageView mainmoduleHome, ImageView mainmoduleKey, LottieImageView mainmoduleMine,
      LottieImageView mainmoduleNeighbor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.mainmoduleActvity = mainmoduleActvity;
    this.mainmoduleHome = mainmoduleHome;
    this.mainmoduleKey = mainmoduleKey;
    this.mainmoduleMine = mainmoduleMine;
    this.mainmoduleNeighbor = mainmoduleNeighbor;
  }

  /**
   * setVariable routes the BR.mainModel id here.
   */
  public abstract void setMainModel(@Nullable MainModuleViewModel mainModel);

  @Nullable
  public MainModuleViewModel getMainModel() {
    return mMainModel;
  }

  @NonNull
  public static MainmoduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the root is not
    // added to it.
    return ViewDataBinding.<MainmoduleFragmentBinding>inflateInternal(inflater, R.layout.mainmodule_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainmoduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root stays detached and has no parent layout parameters.
    return ViewDataBinding.<MainmoduleFragmentBinding>inflateInternal(inflater, R.layout.mainmodule_fragment, null, false, component);
  }

  public static MainmoduleFragmentBinding bind(@NonNull View view) {
    // Finds or creates the binding for a view already inflated from mainmodule_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainmoduleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an inflated mainmodule_fragment.
    return (MainmoduleFragmentBinding)bind(component, view, R.layout.mainmodule_fragment);
  }
}
