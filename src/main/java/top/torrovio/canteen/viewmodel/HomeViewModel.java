package top.torrovio.canteen.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the canteen's tab host (canteen_home); the page keeps no state of its own in it.
 */
public class HomeViewModel extends BaseViewModel {
}
