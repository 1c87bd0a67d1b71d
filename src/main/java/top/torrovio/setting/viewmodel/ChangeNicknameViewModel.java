package top.torrovio.setting.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the name editing page (ChangeNicknameFragment); the page keeps no state of its own in it.
 */
public class ChangeNicknameViewModel extends BaseViewModel {
}
