package top.torrovio.carpass.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the car pass history list; the list's data lives in its adapter.
 */
public class HistoryListViewModel extends BaseViewModel {
}
