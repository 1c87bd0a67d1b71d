package top.torrovio.activity.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the enrolment form (CommunityParticipateFragment); the page keeps no state of its own in it.
 */
public class CommunityParticipateViewModel extends BaseViewModel {
}
