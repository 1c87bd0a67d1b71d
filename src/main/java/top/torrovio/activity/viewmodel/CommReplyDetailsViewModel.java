package top.torrovio.activity.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of a comment's replies page (CommReplyDetailsFragment); the page keeps no state of its own in it.
 */
public class CommReplyDetailsViewModel extends BaseViewModel {
}
