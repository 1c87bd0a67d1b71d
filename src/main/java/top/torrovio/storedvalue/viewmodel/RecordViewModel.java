package top.torrovio.storedvalue.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of a meter's recharge records; the page's data lives in its views and adapter.
 */
public class RecordViewModel extends BaseViewModel {
}
