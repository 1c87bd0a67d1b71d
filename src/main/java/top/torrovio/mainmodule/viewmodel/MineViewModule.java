package top.torrovio.mainmodule.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the mine tab (MineFragment); the page keeps no state of its own in it.
 */
public class MineViewModule extends BaseViewModel {
}
