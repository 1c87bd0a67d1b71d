package top.torrovio.accesscontrol.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * State of the Bluetooth door page: mTips is the server's message for the unlock, shown under the
 * animation.
 */
public class OpenDoorViewModel extends BaseViewModel
{
    public MutableLiveData<String> mTips = new MutableLiveData<>();
}
