/*
 * Declares the abstract binding for the borrow_trusteeship_detail_fragment layout. It exposes
 * thirteen of that layout's views as final fields: ten TextViews, two plain divider Views, a
 * NineGridView image grid and the ConstraintLayout root held as container. It also keeps a
 * bindable BorrowApplyViewModel that the concrete setter assigns. The inflate and bind factories
 * all resolve through ViewDataBinding with R.layout.borrow_trusteeship_detail_fragment. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), and those taking one are marked
 * deprecated.
 */
package top.torrovio.borrow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.borrow.R;
import top.torrovio.borrow.viewmodel.BorrowApplyViewModel;

public abstract class BorrowTrusteeshipDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomTime;

  /**
   * The root ConstraintLayout of the layout, filled from slot 0 by the concrete class, is exposed
   * here with the other views.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createTime;

  /**
   * divider0 and divider1 are typed as plain View, so only View methods are available on them.
   */
  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView houseName;

  /**
   * The only field of the custom NineGridView type, from the base widget package.
   */
  @NonNull
  public final NineGridView imageGridLayout;

  @NonNull
  public final TextView midTime;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView topTime;

  @NonNull
  public final TextView userInfo;

  /**
   * Null until setBorrowApplyVM stores a value. getBorrowApplyVM returns it as stored.
   */
  @Bindable
  protected BorrowApplyViewModel mBorrowApplyVM;

  /**
   * The view parameters run in alphabetical order of their field names, from bottomTime to
   * userInfo. Callers must keep this order, because most of them are TextViews and a swap would
   * compile but attach the wrong view to a name.
   */
  protected BorrowTrusteeshipDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomTime, ConstraintLayout container, TextView content,
      TextView createTime, View divider0, View divider1, TextView houseName,
      NineGridView imageGridLayout, TextView midTime, TextView remark, TextView state,
      TextView topTime, TextView userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTime = bottomTime;
    this.container = container;
    this.content = content;
    this.createTime = createTime;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.houseName = houseName;
    this.imageGridLayout = imageGridLayout;
    this.midTime = midTime;
    this.remark = remark;
    this.state = state;
    this.topTime = topTime;
    this.userInfo = userInfo;
  }

  public abstract void setBorrowApplyVM(@Nullable BorrowApplyViewModel borrowApplyVM);

  @Nullable
  public BorrowApplyViewModel getBorrowApplyVM() {
    return mBorrowApplyVM;
  }

  /**
   * attachToRoot true adds the inflated view to root. False uses root only for layout parameters.
   */
  @NonNull
  public static BorrowTrusteeshipDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,
                                              DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BorrowTrusteeshipDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BorrowTrusteeshipDetailFragmentBinding>inflateInternal(inflater, R.layout.borrow_trusteeship_detail_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller is responsible for attaching the returned view.
   */
  @NonNull
  public static BorrowTrusteeshipDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BorrowTrusteeshipDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BorrowTrusteeshipDetailFragmentBinding>inflateInternal(inflater, R.layout.borrow_trusteeship_detail_fragment, null, false, component);
  }

  /**
   * Binds an existing view inflated from borrow_trusteeship_detail_fragment rather than creating a
   * new one.
   */
  public static BorrowTrusteeshipDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BorrowTrusteeshipDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding that the base bind returns to this layout's type.
    return (BorrowTrusteeshipDetailFragmentBinding)bind(component, view, R.layout.borrow_trusteeship_detail_fragment);
  }
}
