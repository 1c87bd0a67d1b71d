package top.torrovio.smarthomeplus.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of LaunchFragment. The launch screen keeps no state here: the ad path and countdown
 * come from the preferences.
 */
public class LaunchViewModel extends BaseViewModel {
}
