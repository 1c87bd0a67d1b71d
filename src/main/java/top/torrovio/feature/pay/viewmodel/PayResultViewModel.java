package top.torrovio.feature.pay.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * State of the pay result page: whether the voucher is paid, null until the check answers.
 */
public class PayResultViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> mPayResult = new MutableLiveData<>();
}
