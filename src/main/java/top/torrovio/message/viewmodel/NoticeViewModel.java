package top.torrovio.message.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the notice list; the page keeps its rows in its adapter, so it adds nothing to BaseViewModel.
 */
public class NoticeViewModel extends BaseViewModel {
}
