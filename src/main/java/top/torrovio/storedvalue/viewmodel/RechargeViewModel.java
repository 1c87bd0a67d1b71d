package top.torrovio.storedvalue.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the recharge page; the page's data lives in its views and adapter.
 */
public class RechargeViewModel extends BaseViewModel {
}
