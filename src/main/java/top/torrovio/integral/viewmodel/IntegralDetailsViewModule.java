package top.torrovio.integral.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the points details (IntegralDetailsFragment); the page keeps no state of its own in it.
 */
public class IntegralDetailsViewModule extends BaseViewModel {
}
