/*
 * Logs the user in by phone number, either with a password or with an SMS code. The loginMode
 * LiveData drives both the form's look and which path the login button takes. Password mode posts
 * the password, phone and JPush registration ID in one request. Code mode first runs the slider
 * check, then requests an SMS code, then opens a dialog whose code is posted with the phone. Both
 * paths end in loginSuccess, which reads the "main_exist" argument that newInstance stores.
 */
package top.torrovio.feature.login.subfragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.VerificationDialog;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureActivityLoginBinding;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.feature.login.viewmodel.LoginViewModule;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.base_entity.VerificationCodeEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.VerificationUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * 登录: password login, or SMS-code login after the slider check, by the phone number. The
 * agreement must be ticked first; its text opens the privacy page.
 */
public class LoginFragment extends BaseSupportFragment<FeatureActivityLoginBinding, LoginViewModule> {

    /**
     * LoginFragment
     *
     * @param mainExist false when no page of the app is under the login page
     * @return Fragment实例
     */
    public static LoginFragment newInstance(boolean mainExist) {
        // loginSuccess reads "main_exist" back from these arguments, so the fragment must be
        // created through this method rather than a bare constructor.
        Bundle bundle = new Bundle();
        bundle.putBoolean("main_exist", mainExist);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_activity_login;
    }

    @Override
    protected int getVariable() {
        return BR.login;
    }

    @Override
    protected LoginViewModule getModel() {
        // The provider is scoped to this fragment, so the typed number, password and mode outlive
        // a configuration change of the fragment.
        return new ViewModelProvider(this).get(LoginViewModule.class);
    }

    @Override
    protected void setupUI() {
        // Password mode shows the password field; code mode asks for a code instead.
        mBaseViewModel.loginMode.observe(this, mode -> {
            // LoginViewModule starts loginMode at PASSWORD, so this first runs with the password
            // field shown and the login label set.
            boolean passwordMode = mode == LoginViewModule.LoginMode.PASSWORD;
            mBinding.password.setVisibility(passwordMode ? View.VISIBLE : View.GONE);
            mBinding.loginBtn.setText(passwordMode ? R.string.feature_login : R.string.foundation_get_code);
            mBinding.switchMode.setText(passwordMode ? R.string.feature_code_login : R.string.feature_password_login);
        });
        // Only flips between the two modes; from PASSWORD it goes to CODE, and from any other
        // value back to PASSWORD.
        mBinding.switchMode.setOnClickListener(v -> mBaseViewModel.loginMode.setValue(
                mBaseViewModel.loginMode.getValue() == LoginViewModule.LoginMode.PASSWORD
                        ? LoginViewModule.LoginMode.CODE : LoginViewModule.LoginMode.PASSWORD));
        // 隐私政策
        mBinding.agreement.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("webViewTitle", ResourceUtil.getString(R.string.feature_privacy));
                bundle.putString("url", NetWorkManager.getInstance().getPrivacyURL());
                ARouterNavigator.navigationWebContainer(bundle);
            }
        });
        // 登录 按钮
        mBinding.loginBtn.setOnClickListener(new NoDoubleClickListener() {
            // The nested request and dialog callbacks reach the fragment's binding, view model and
            // helpers through this captured reference.
            final LoginFragment loginFragment = LoginFragment.this;

            @Override
            protected void onNoDoubleClick(View view) {
                // The checks run in a fixed order: agreement ticked, phone present, password
                // present in password mode, then phone format. Each failure shows a toast and
                // sends nothing.
                if (!((FeatureActivityLoginBinding) this.loginFragment.mBinding).agreeCheckbox.isChecked()) {
                    ToastUtil.show("请先同意相关协议");
                    return;
                }
                // userName is null only while the field has never been filled; an empty string
                // passes here and is caught by the format check below.
                if (((LoginViewModule) this.loginFragment.mBaseViewModel).userName.getValue() == null) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_get_code));
                    return;
                }
                // Code mode needs no password, so an empty password blocks only password login.
                if (((LoginViewModule) this.loginFragment.mBaseViewModel).loginMode.getValue() == LoginViewModule.LoginMode.PASSWORD && (((LoginViewModule) this.loginFragment.mBaseViewModel).password.getValue() == null || ((LoginViewModule) this.loginFragment.mBaseViewModel).password.getValue().length() == 0)) {
                    ToastUtil.show(ResourceUtil.getString(R.string.feature_set_pwd));
                    return;
                }
                // Spaces are removed before both the format check and the request, so "138 0000
                // 0000" is checked and sent as "13800000000".
                String replace = ((LoginViewModule) this.loginFragment.mBaseViewModel).userName.getValue().replace(" ", "");
                if (!VerificationUtil.isValidTelNumber(replace)) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_get_code));
                } else if (((LoginViewModule) this.loginFragment.mBaseViewModel).loginMode.getValue() == LoginViewModule.LoginMode.PASSWORD) {
                    // The JPush registration ID goes along with the credentials, and the code
                    // login in inputCode sends it the same way.
                    RequestBody buildBody = ParamsBuilder.builder().put("password", ((LoginViewModule) this.loginFragment.mBaseViewModel).password.getValue()).put("phoneNo", replace).put("registrationId", JPushInterface.getRegistrationID(loginFragment.mContext)).buildBody();
                    LoginFragment loginFragment = this.loginFragment;
                    loginFragment.enqueue(((LoginApi) loginFragment.getApi(LoginApi.class)).loginWithPassword(buildBody), new NetWorkDelegate.BaseEnqueueCall<UserInfoEntity>() {
                        @Override
                        public void onSuccess(ResponseBean<UserInfoEntity> response) {
                            loginFragment.loginSuccess(response.getData());
                        }

                        @Override
                        public void onFailure(Throwable throwable, ResponseBean<UserInfoEntity> response) {
                            // Failures only toast the message carried by the response; the form
                            // keeps its input for another try.
                            ToastUtil.show(response.getMsg());
                        }
                    });
                } else {
                    // Code mode shows the slider check first; its callback yields params that
                    // become the body of the code request, while the stripped phone is passed
                    // separately.
                    VerificationDialog verificationDialog = new VerificationDialog(this.loginFragment._mActivity);
                    verificationDialog.setCallBack(params -> {
                        RequestBody requestBody = ParamsBuilder.builder().put(params).buildBody();
                        LoginFragment fragment = loginFragment;
                        fragment.enqueue(((LoginApi) fragment.getApi(LoginApi.class)).getVerificationCode(requestBody, replace), new NetWorkDelegate.BaseEnqueueCall<VerificationCodeEntity>() {
                            @Override
                            public void onSuccess(ResponseBean<VerificationCodeEntity> response) {
                                // The code-input dialog opens only after the server accepts the
                                // code request, and it uses the same stripped phone.
                                fragment.inputCode(replace);
                            }

                            @Override
                            public void onFailure(Throwable throwable, ResponseBean<VerificationCodeEntity> response) {
                                ToastUtil.show(response.getMsg());
                            }
                        }, false);
                    });
                    verificationDialog.show();
                }
            }
        });
    }

    /**
     * The code-input step of code login: the SMS code typed here logs in through login/code.
     */
    private void inputCode(String phone) {
        // The field takes digits only; its text is read only when the login button is tapped, and
        // cancel closes the dialog without any request.
        EditText code = new EditText(_mActivity);
        code.setInputType(InputType.TYPE_CLASS_NUMBER);
        code.setHint(R.string.feature_input_code);
        new AlertDialog.Builder(_mActivity)
                .setTitle(R.string.feature_code_login)
                .setView(code)
                .setNegativeButton(R.string.foundation_cancel, null)
                .setPositiveButton(R.string.feature_login, (dialog, which) -> {
                    // The code is sent as typed, with no length check; an empty code still reaches
                    // loginWithCode.
                    RequestBody requestBody = ParamsBuilder.builder().put("phoneNo", phone).put("code", code.getText().toString()).put("registrationId", JPushInterface.getRegistrationID(mContext)).buildBody();
                    enqueue(getApi(LoginApi.class).loginWithCode(requestBody), new NetWorkDelegate.BaseEnqueueCall<UserInfoEntity>() {
                        @Override
                        public void onSuccess(ResponseBean<UserInfoEntity> response) {
                            loginSuccess(response.getData());
                        }

                        @Override
                        public void onFailure(Throwable throwable, ResponseBean<UserInfoEntity> response) {
                            ToastUtil.show(response.getMsg());
                        }
                    });
                })
                .show();
    }

    /**
     * The account service keeps the token and user. With no page of the app under this one
     * (main_exist false) the app goes on as from the start page; otherwise it goes back.
     */
    private void loginSuccess(UserInfoEntity userInfoEntity) {
        // The user is stored before any navigation or finish, so the account is set before the
        // next page starts.
        ServiceFactory.getInstance().getAccountService().setUserInfoEntity(userInfoEntity);
        if (!getArguments().getBoolean("main_exist")) {
            ARouterNavigator.navigationMain();
        }
        // The login activity finishes in both cases, so it leaves the back stack whether the main
        // page was started or an earlier page is shown again.
        _mActivity.finish();
    }
}
