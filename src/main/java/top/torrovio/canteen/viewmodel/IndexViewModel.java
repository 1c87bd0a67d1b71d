package top.torrovio.canteen.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the canteen's menu and product list (canteen_index); the page keeps no state of its
 * own in it.
 */
public class IndexViewModel extends BaseViewModel {
}
