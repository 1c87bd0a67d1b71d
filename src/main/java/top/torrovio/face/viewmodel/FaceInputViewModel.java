package top.torrovio.face.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the face registration form (FaceInputFragment, face_input_fragment); the form keeps
 * its state in the fragment.
 */
public class FaceInputViewModel extends BaseViewModel {
}
