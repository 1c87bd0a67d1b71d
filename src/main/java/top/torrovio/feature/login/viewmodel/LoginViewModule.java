package top.torrovio.feature.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * The login page's state: the phone number and password as typed (two-way bound in
 * feature_activity_login) and whether the page logs in by password or by SMS code.
 */
public class LoginViewModule extends BaseViewModel {

    public final MutableLiveData<String> userName = new MutableLiveData<>();

    public final MutableLiveData<String> password = new MutableLiveData<>();

    public final MutableLiveData<LoginMode> loginMode = new MutableLiveData<>(LoginMode.PASSWORD);

    /**
     * 登录方式：密码登录 / 验证码登录
     */
    public enum LoginMode {
        PASSWORD, CODE
    }
}
