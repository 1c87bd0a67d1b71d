package top.torrovio.storedvalue.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the recharge result; the page's data lives in its views and adapter.
 */
public class PayResultViewModel extends BaseViewModel {
}
