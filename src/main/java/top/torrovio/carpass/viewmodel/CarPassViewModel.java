package top.torrovio.carpass.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the car pass form and detail pages; they keep no state in it.
 */
public class CarPassViewModel extends BaseViewModel {
}
