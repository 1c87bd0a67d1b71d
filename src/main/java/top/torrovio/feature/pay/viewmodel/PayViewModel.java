package top.torrovio.feature.pay.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * State of the cashier: the amount (with its sizes set by spans) and the order summary, shown by
 * the layout through data binding.
 */
public class PayViewModel extends BaseViewModel {

    public MutableLiveData<CharSequence> mTotalFee = new MutableLiveData<>();

    public MutableLiveData<String> mTransDigest = new MutableLiveData<>();
}
