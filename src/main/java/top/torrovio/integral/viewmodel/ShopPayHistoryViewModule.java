package top.torrovio.integral.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the exchange history (ShopPayHistoryFragment); the page keeps no state of its own in it.
 */
public class ShopPayHistoryViewModule extends BaseViewModel {
}
