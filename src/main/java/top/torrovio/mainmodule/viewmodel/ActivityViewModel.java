package top.torrovio.mainmodule.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the activity tab (ActivityFragment); the page keeps no state of its own in it.
 */
public class ActivityViewModel extends BaseViewModel {
}
