/*
 * Confirmation screen shown after a face record is added. It only gives the base fragment its
 * title, layout, binding variable and a plain BaseViewModel.
 */
package top.torrovio.face.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.face.BR;
import top.torrovio.face.R;
import top.torrovio.face.databinding.FaceSuccessFragmentBinding;

public class FaceSuccessFragment extends BaseSupportFragment<FaceSuccessFragmentBinding, BaseViewModel> {

  /**
   * Created with an empty argument bundle; nothing is passed in from the input screen.
   */
  public static FaceSuccessFragment newInstance() {

    Bundle args = new Bundle();

    FaceSuccessFragment fragment = new FaceSuccessFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected String getTitle() {
    return "添加人脸采集";
  }

  @Override
  protected int getVariable() {
    return BR.FaceSuccessViewModelVM;
  }

  @Override
  protected BaseViewModel getModel() {
    return new ViewModelProvider(this).get(BaseViewModel.class);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.face_success_fragment;
  }

  @Override
  protected void setupUI() {
  }
}
