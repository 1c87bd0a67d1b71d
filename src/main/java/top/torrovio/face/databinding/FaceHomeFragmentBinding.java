/*
 * Typed holder for the face_home_fragment layout: it exposes the input button and the recycler
 * view as final fields and keeps an optional HomeViewModel. The static inflate overloads create
 * the layout, and bind wraps a view that is already inflated. Every one of them ends in a
 * ViewDataBinding call that returns the concrete subclass, cast to this type. The setter is
 * abstract, so the subclass decides what storing a new view model does.
 */
package top.torrovio.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;

import top.torrovio.face.R;
import top.torrovio.face.viewmodel.HomeViewModel;

public abstract class FaceHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton faceInput;

  @NonNull
  public final RecyclerView faceRecyclerView;

  @Bindable
  protected HomeViewModel mHomeViewModelVM;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the two views arrive
   * already resolved from the inflated layout.
   */
  protected FaceHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperButton faceInput, RecyclerView faceRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceInput = faceInput;
    this.faceRecyclerView = faceRecyclerView;
  }

  public abstract void setHomeViewModelVM(@Nullable HomeViewModel homeViewModelVM);

  @Nullable
  public HomeViewModel getHomeViewModelVM() {
    return mHomeViewModelVM;
  }

  @NonNull
  public static FaceHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaceHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FaceHomeFragmentBinding>inflateInternal(inflater, R.layout.face_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FaceHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaceHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the view is inflated unattached, so the caller
    // must add getRoot() to a container itself.
    return ViewDataBinding.<FaceHomeFragmentBinding>inflateInternal(inflater, R.layout.face_home_fragment, null, false, component);
  }

  public static FaceHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaceHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the library lookup for face_home_fragment, so the view must be the root
    // of that layout.
    return (FaceHomeFragmentBinding)bind(component, view, R.layout.face_home_fragment);
  }
}
