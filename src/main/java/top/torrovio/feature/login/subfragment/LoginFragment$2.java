package top.torrovio.feature.login.subfragment;

import android.view.View;

import cn.jpush.android.api.JPushInterface;

import okhttp3.RequestBody;

import top.torrovio.base.widget.VerificationDialog;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureActivityLoginBinding;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.feature.login.viewmodel.LoginViewModule;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.VerificationUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

// 登录 按钮
class LoginFragment$2 extends NoDoubleClickListener {
    final LoginFragment loginFragment;

    LoginFragment$2(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    protected void onNoDoubleClick(View view) {
        // The agreement checkbox is checked first, so nothing is sent until it is ticked.
        if (!((FeatureActivityLoginBinding) this.loginFragment.mBinding).agreeCheckbox.isChecked()) {
            ToastUtil.show("请先同意相关协议");
            return;
        }
        // A null user name stops here, which keeps the replace() call below from throwing.
        if (((LoginViewModule) this.loginFragment.mBaseViewModel).userName.getValue() == null) {
            ToastUtil.show(ResourceUtil.getString(R.string.foundation_get_code));
            return;
        }
        // Only password mode needs a non-empty password; code mode skips this check.
        if (((LoginViewModule) this.loginFragment.mBaseViewModel).loginMode.getValue() == LoginViewModule.LoginMode.PASSWORD && (((LoginViewModule) this.loginFragment.mBaseViewModel).password.getValue() == null || ((LoginViewModule) this.loginFragment.mBaseViewModel).password.getValue().length() == 0)) {
            ToastUtil.show(ResourceUtil.getString(R.string.feature_set_pwd));
            return;
        }
        // Spaces are stripped before validating and sending, e.g. "138 0013 8000" becomes
        // "13800138000".
        String replace = ((LoginViewModule) this.loginFragment.mBaseViewModel).userName.getValue().replace(" ", "");
        if (!VerificationUtil.isValidTelNumber(replace)) {
            ToastUtil.show(ResourceUtil.getString(R.string.foundation_get_code));
        } else if (((LoginViewModule) this.loginFragment.mBaseViewModel).loginMode.getValue() == LoginViewModule.LoginMode.PASSWORD) {
            // The JPush registration id is sent along with the credentials in the login body.
            RequestBody buildBody = ParamsBuilder.builder().put("password", ((LoginViewModule) this.loginFragment.mBaseViewModel).password.getValue()).put("phoneNo", replace).put("registrationId", JPushInterface.getRegistrationID(loginFragment.mContext)).buildBody();
            LoginFragment loginFragment = this.loginFragment;
            loginFragment.enqueue(((LoginApi) loginFragment.getApi(LoginApi.class)).loginWithPassword(buildBody), new LoginFragment$2$1(this));
        } else {
            VerificationDialog verificationDialog = new VerificationDialog(this.loginFragment._mActivity);
            // In code mode, the code is requested only from the dialog callback. The dialog's
            // params form the body, and the cleaned number goes into the path.
            verificationDialog.setCallBack(params -> {
                RequestBody requestBody = ParamsBuilder.builder().put(params).buildBody();
                LoginFragment fragment = loginFragment;
                fragment.enqueue(((LoginApi) fragment.getApi(LoginApi.class)).getVerificationCode(requestBody, replace), new LoginFragment$2$2(this, replace), false);
            });
            verificationDialog.show();
        }
    }
}
