package top.torrovio.setting.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the personal information page (PersonInfoFragment); the page keeps no state of its own in it.
 */
public class PersonInfoViewModel extends BaseViewModel {
}
