package top.torrovio.face.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the face list (HomeFragment, face_home_fragment); the page keeps no state of its
 * own in it.
 */
public class HomeViewModel extends BaseViewModel {
}
