package top.torrovio.setting.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the account page (AccountFragment); the page keeps no state of its own in it.
 */
public class AccountViewModel extends BaseViewModel {
}
