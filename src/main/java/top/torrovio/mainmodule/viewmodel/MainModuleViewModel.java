package top.torrovio.mainmodule.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the main screen's tab host (MainModuleFragment); the page keeps no state of its own in it.
 */
public class MainModuleViewModel extends BaseViewModel {
}
