package top.torrovio.activity.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of one's enrolment detail (MyActivityDetailPage); the page keeps no state of its own in it.
 */
public class MyActivityDetailViewModel extends BaseViewModel {
}
