/*
 * Gives the details page direct access to the picture, title, price, text and contact button of
 * rentalandsalescenter_house_details, plus the slot for its view model.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Binding for rentalandsalescenter_house_details: the views its page reads, and the bindable view model houseDetailsViewModel.
 */
public abstract class RentalandsalescenterHouseDetailsBinding extends ViewDataBinding {
  /**
   * The five views arrive in the order image, title, price, content, contact, which is slots 1 to
   * 5 of the subclass's bindings array.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button contact;

  /**
   * Written only by setHouseDetailsViewModel in the subclass.
   */
  @Bindable
  protected BaseViewModel mHouseDetailsViewModel;

  protected RentalandsalescenterHouseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView title, TextView price, TextView content, Button contact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.price = price;
    this.content = content;
    this.contact = contact;
  }

  public abstract void setHouseDetailsViewModel(@Nullable BaseViewModel houseDetailsViewModel);
}
