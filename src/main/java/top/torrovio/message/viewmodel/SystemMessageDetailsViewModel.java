package top.torrovio.message.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of a notice with its comments; the page keeps its rows in its adapter, so it adds nothing to BaseViewModel.
 */
public class SystemMessageDetailsViewModel extends BaseViewModel {
}
