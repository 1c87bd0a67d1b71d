package top.torrovio.setting.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the settings home (HomeFragment); the page keeps no state of its own in it.
 */
public class HomeViewModel extends BaseViewModel {
}
