/*
 * Gives typed, non-null access to the views of the borrow_trusteeship_fragment layout and holds
 * the TrusteeshipViewModel it is bound to. The static inflate methods build the view tree from
 * that layout through ViewDataBinding.inflateInternal, and bind wraps a view tree that is already
 * inflated. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * on to the deprecated overloads that take one. A subclass hands the views to the constructor and
 * implements setTrusteeshipVM, and getTrusteeshipVM reads back whatever that setter stored.
 */
package top.torrovio.borrow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import top.torrovio.borrow.R;
import top.torrovio.borrow.viewmodel.TrusteeshipViewModel;
import top.torrovio.foundation.widget.ChooseView;
import top.torrovio.foundation.widget.WordLimitEditText;

public abstract class BorrowTrusteeshipFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the object the subclass passes, so
   * these references stay fixed for the life of the binding.
   */
  @NonNull
  public final BGASortableNinePhotoLayout addPhotos;

  @NonNull
  public final LinearLayout borrowContent;

  @NonNull
  public final ChooseView borrowReturnTime;

  @NonNull
  public final ChooseView borrowTime;

  @NonNull
  public final Button commit;

  @NonNull
  public final LinearLayout commitContainer;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final View grayBand;

  @NonNull
  public final WordLimitEditText remark;

  @NonNull
  public final TextView tips;

  @NonNull
  public final View userInfo;

  /**
   * Written only by a subclass's setTrusteeshipVM and null until a model is given;
   * getTrusteeshipVM returns it as is.
   */
  @Bindable
  protected TrusteeshipViewModel mTrusteeshipVM;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * fields. The views must arrive in this parameter order, or each one lands in the wrong field.
   */
  protected BorrowTrusteeshipFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BGASortableNinePhotoLayout addPhotos, LinearLayout borrowContent,
      ChooseView borrowReturnTime, ChooseView borrowTime, Button commit,
      LinearLayout commitContainer, View divider2, View divider3, View divider4, View divider5,
      AppCompatEditText etContent, View grayBand, WordLimitEditText remark, TextView tips,
      View userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhotos = addPhotos;
    this.borrowContent = borrowContent;
    this.borrowReturnTime = borrowReturnTime;
    this.borrowTime = borrowTime;
    this.commit = commit;
    this.commitContainer = commitContainer;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.etContent = etContent;
    this.grayBand = grayBand;
    this.remark = remark;
    this.tips = tips;
    this.userInfo = userInfo;
  }

  /**
   * Subclasses decide what storing the model triggers; the getter below only reads mTrusteeshipVM.
   */
  public abstract void setTrusteeshipVM(@Nullable TrusteeshipViewModel TrusteeshipVM);

  @Nullable
  public TrusteeshipViewModel getTrusteeshipVM() {
    return mTrusteeshipVM;
  }

  /**
   * Unless attachToRoot is true, root only supplies layout parameters and the inflated tree is not
   * added to it.
   */
  @NonNull
  public static BorrowTrusteeshipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BorrowTrusteeshipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BorrowTrusteeshipFragmentBinding>inflateInternal(inflater, R.layout.borrow_trusteeship_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BorrowTrusteeshipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  @Deprecated
  public static BorrowTrusteeshipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BorrowTrusteeshipFragmentBinding>inflateInternal(inflater, R.layout.borrow_trusteeship_fragment, null, false, component);
  }

  public static BorrowTrusteeshipFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view is expected to be the root of a
   * borrow_trusteeship_fragment layout.
   */
  @Deprecated
  public static BorrowTrusteeshipFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BorrowTrusteeshipFragmentBinding)bind(component, view, R.layout.borrow_trusteeship_fragment);
  }
}
