package top.torrovio.mainmodule.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the home tab (HomeFragment); the page keeps no state of its own in it.
 */
public class HomeViewModel extends BaseViewModel {
}
