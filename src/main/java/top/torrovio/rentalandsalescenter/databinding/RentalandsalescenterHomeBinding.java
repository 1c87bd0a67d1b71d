/*
 * Holds the two entry views of rentalandsalescenter_home for HomeFragment to wire clicks on, and a
 * slot for the view model that RentalandsalescenterHomeBindingImpl fills.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Binding for rentalandsalescenter_home: the views its page reads, and the bindable view model rentalViewModel.
 */
public abstract class RentalandsalescenterHomeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never replaced, so HomeFragment can read them without null
   * checks.
   */
  @NonNull
  public final TextView sales;

  @NonNull
  public final TextView rental;

  /**
   * Written only by setRentalViewModel in the subclass.
   */
  @Bindable
  protected BaseViewModel mRentalViewModel;

  protected RentalandsalescenterHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView sales, TextView rental) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sales = sales;
    this.rental = rental;
  }

  public abstract void setRentalViewModel(@Nullable BaseViewModel rentalViewModel);
}
