/*
 * Typed holder for the face_input_fragment form: it exposes two EditTexts (area, faceName) and
 * three SuperTextView rows (chooseSex, relation, selectDate) as final fields. It also exposes the
 * chooseFace image, agreeCheckbox, two TextViews and the faceInput button. It keeps an optional
 * FaceInputViewModel whose setter the subclass defines. The static inflate and bind methods create
 * or wrap the layout through ViewDataBinding and return this type.
 */
package top.torrovio.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import top.torrovio.face.R;
import top.torrovio.face.viewmodel.FaceInputViewModel;

public abstract class FaceInputFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheckbox;

  @NonNull
  public final EditText area;

  @NonNull
  public final ImageView chooseFace;

  @NonNull
  public final SuperTextView chooseSex;

  @NonNull
  public final SuperButton faceInput;

  @NonNull
  public final EditText faceName;

  @NonNull
  public final TextView featureTextview2;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final SuperTextView relation;

  @NonNull
  public final SuperTextView selectDate;

  @Bindable
  protected FaceInputViewModel mFaceInputViewModelVM;

  /**
   * The parameters run in alphabetical order of the field names. Callers must pass views in
   * exactly that order, because several parameters share a type and a swapped pair would still
   * compile.
   */
  protected FaceInputFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheckbox, EditText area, ImageView chooseFace, SuperTextView chooseSex,
      SuperButton faceInput, EditText faceName, TextView featureTextview2, TextView protocol,
      SuperTextView relation, SuperTextView selectDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckbox = agreeCheckbox;
    this.area = area;
    this.chooseFace = chooseFace;
    this.chooseSex = chooseSex;
    this.faceInput = faceInput;
    this.faceName = faceName;
    this.featureTextview2 = featureTextview2;
    this.protocol = protocol;
    this.relation = relation;
    this.selectDate = selectDate;
  }

  public abstract void setFaceInputViewModelVM(@Nullable FaceInputViewModel faceInputViewModelVM);

  @Nullable
  public FaceInputViewModel getFaceInputViewModelVM() {
    return mFaceInputViewModelVM;
  }

  @NonNull
  public static FaceInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaceInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; when false, root only supplies
    // layout params.
    return ViewDataBinding.<FaceInputFragmentBinding>inflateInternal(inflater, R.layout.face_input_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FaceInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaceInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back unattached and the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<FaceInputFragmentBinding>inflateInternal(inflater, R.layout.face_input_fragment, null, false, component);
  }

  public static FaceInputFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaceInputFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library lookup for face_input_fragment, so the view must be the root of that
    // layout.
    return (FaceInputFragmentBinding)bind(component, view, R.layout.face_input_fragment);
  }
}
