package top.torrovio.storedvalue.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of a meter's consumption details; the page's data lives in its views and adapter.
 */
public class DetailsViewModel extends BaseViewModel {
}
