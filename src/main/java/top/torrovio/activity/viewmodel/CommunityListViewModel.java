package top.torrovio.activity.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the community or house picker (CommunityListFragment); the page keeps no state of its own in it.
 */
public class CommunityListViewModel extends BaseViewModel {
}
