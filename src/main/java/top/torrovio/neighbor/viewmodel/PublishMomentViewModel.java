package top.torrovio.neighbor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * The publish page: the community name shown with the new post.
 */
public class PublishMomentViewModel extends BaseViewModel {
    public final MutableLiveData<String> mAddr = new MutableLiveData<>();
}
