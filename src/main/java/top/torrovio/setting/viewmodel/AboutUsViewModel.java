package top.torrovio.setting.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the about page (AboutUsFragment); the page keeps no state of its own in it.
 */
public class AboutUsViewModel extends BaseViewModel {
}
