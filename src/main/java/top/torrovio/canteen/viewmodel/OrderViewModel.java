package top.torrovio.canteen.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the canteen's order list (OrderFragment, canteen_order); the page keeps no state of
 * its own in it.
 */
public class OrderViewModel extends BaseViewModel {
}
