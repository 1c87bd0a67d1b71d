/*
 * Shows the rental and sales home page: BaseSupportFragment inflates the layout named by
 * getLayoutId, binds the model from getModel under the variable from getVariable, and then setupUI
 * wires the two entries. The two type codes defined here are shared with HouseEntity and the house
 * list request.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.rentalandsalescenter.BR;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterHomeBinding;

/**
 * The rental and sales home: one entry for the houses on sale and one for those to rent, each
 * opening {@link HouseCenterFragment} of its type.
 */
public class HomeFragment extends BaseSupportFragment<RentalandsalescenterHomeBinding, BaseViewModel> {

  /**
   * HouseEntity.getPrice compares against 1 to choose the 万 unit, so these values must stay in
   * step with the server's type field.
   */
  public static final int SALES_TYPE_CODE = 1;
  public static final int RENTAL_TYPE_CODE = 2;

  public static HomeFragment newInstance() {
    return new HomeFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.rentalandsalescenter_home;
  }

  @Override
  protected int getVariable() {
    // The only id RentalandsalescenterHomeBindingImpl.setVariable accepts.
    return BR.rentalViewModel;
  }

  @Override
  protected BaseViewModel getModel() {
    // Scoped to this fragment, so each HomeFragment keeps its own model across configuration
    // changes.
    return new ViewModelProvider(this).get(BaseViewModel.class);
  }

  @Override
  protected String getTitle() {
    return "租售中心";
  }

  @Override
  protected void setupUI() {
    // Each tap opens a new HouseCenterFragment carrying the matching type code.
    mBinding.sales.setOnClickListener(v -> start(HouseCenterFragment.newInstance(SALES_TYPE_CODE)));
    mBinding.rental.setOnClickListener(v -> start(HouseCenterFragment.newInstance(RENTAL_TYPE_CODE)));
  }
}
