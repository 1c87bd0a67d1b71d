/*
 * Binding for face_success_fragment, which exposes no views as fields, only an optional
 * BaseViewModel variable. The inflate and bind overloads create or wrap the layout through
 * ViewDataBinding and cast the result to this type. The subclass supplies the setter.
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

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.face.R;

public abstract class FaceSuccessFragmentBinding extends ViewDataBinding {
  @Bindable
  protected BaseViewModel mFaceSuccessViewModelVM;

  /**
   * Takes no view arguments, since no views with ids are exposed for this layout.
   */
  protected FaceSuccessFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFaceSuccessViewModelVM(@Nullable BaseViewModel faceSuccessViewModelVM);

  @Nullable
  public BaseViewModel getFaceSuccessViewModelVM() {
    return mFaceSuccessViewModelVM;
  }

  @NonNull
  public static FaceSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaceSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FaceSuccessFragmentBinding>inflateInternal(inflater, R.layout.face_success_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FaceSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaceSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FaceSuccessFragmentBinding>inflateInternal(inflater, R.layout.face_success_fragment, null, false, component);
  }

  public static FaceSuccessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaceSuccessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library lookup for face_success_fragment, so the view must be the root of that
    // layout.
    return (FaceSuccessFragmentBinding)bind(component, view, R.layout.face_success_fragment);
  }
}
