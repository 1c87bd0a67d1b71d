package top.torrovio.activity.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the activity detail page (CommunityActivityFragment); the page keeps no state of its own in it.
 */
public class CommunityActivityViewModel extends BaseViewModel {
}
