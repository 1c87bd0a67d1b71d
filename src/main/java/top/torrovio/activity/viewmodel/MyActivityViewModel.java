package top.torrovio.activity.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of my activities (MyActivityPage); the page keeps no state of its own in it.
 */
public class MyActivityViewModel extends BaseViewModel {
}
