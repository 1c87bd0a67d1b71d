package top.torrovio.integral.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the goods detail and exchange page (ShopDetailsFragment); the page keeps no state of its own in it.
 */
public class ShopDetailsModule extends BaseViewModel {
}
