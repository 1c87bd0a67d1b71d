package top.torrovio.activity.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the wonderful reviews (WonderfulReviewFragment); the page keeps no state of its own in it.
 */
public class WonderfulReviewViewModel extends BaseViewModel {
}
