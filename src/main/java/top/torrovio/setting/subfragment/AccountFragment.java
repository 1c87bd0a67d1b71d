/*
 * Lets the signed-in user change the phone number and set or reset the password, each as a chain
 * of server calls and input dialogs. Every request goes through call, which moves on only when the
 * server reports success and otherwise shows the server's message. Every value comes through
 * input, one dialog per value, so a cancel or a failure ends the chain at that step. The phone
 * shown and the stored user both come from the shared AccountService, which a completed phone
 * change or password reset updates.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.AccountService;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.databinding.SettingAccountBinding;
import top.torrovio.setting.viewmodel.AccountViewModel;

/**
 * 账号与安全: the phone number, which is changed with a code sent to it and then one sent to the
 * new number, and the password, set as it is or reset with a code sent to the phone.
 */
public class AccountFragment extends BaseSupportFragment<SettingAccountBinding, AccountViewModel> {

  /**
   * Obtained once when the fragment is created; phone(), loadData and both flows read and write
   * the user through it.
   */
  private final AccountService mAccount = ServiceFactory.getInstance().getAccountService();

  public static AccountFragment newInstance() {
    Bundle args = new Bundle();
    AccountFragment fragment = new AccountFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.setting_account;
  }

  @Override
  protected int getVariable() {
    // Must be the id that SettingAccountBindingImpl.setVariable accepts, or the model is refused.
    return BR.AccountFragmentVM;
  }

  @Override
  protected AccountViewModel getModel() {
    // Scoped to this fragment, so the model lives as long as the fragment does.
    return new ViewModelProvider(this).get(AccountViewModel.class);
  }

  @Override
  protected void setupUI() {
    mBinding.settingPhone.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View view) {
        // The number is read on each click, so a change completed earlier in the same visit is
        // picked up.
        changePhone(phone());
      }
    });
    mBinding.settingSetPassword.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View view) {
        // Setting a password needs no code. Either answer ends in the server's message: success
        // through this consumer, failure through call.
        input(R.string.setting_new_password, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
          password -> call(getApi(LoginApi.class).setPassword(ParamsBuilder.builder().put("password", password).buildBody()),
            result -> ToastUtil.show(result.getMsg())));
      }
    });
    mBinding.settingResetPassword.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View view) {
        resetPassword(phone());
      }
    });
  }

  @Override
  protected void loadData() {
    // When no user is stored, phone() gives an empty string, so the row shows nothing.
    mBinding.settingPhone.setRightString(phone());
  }

  @Override
  protected String getTitle() {
    return ResourceUtil.getString(R.string.setting_account);
  }

  private String phone() {
    UserInfoEntity user = mAccount.getUserInfoEntity();
    // With no stored user the flows go on with an empty phone number.
    return null == user ? "" : user.getPhone();
  }

  /**
   * The code sent to the current number is checked first; then a code goes to the new number,
   * and the change is sent with it.
   */
  private void changePhone(String phone) {
    // Five steps, each starting only after the one before succeeds: send a code to the current
    // number, check the entered code, ask for the new number, send a code to it, and check that
    // code.
    call(getApi(LoginApi.class).getResetPwdVerificationCode(ParamsBuilder.builder().put("phoneNo", phone).buildBody(), phone),
      sent -> input(R.string.setting_input_code, InputType.TYPE_CLASS_NUMBER,
        code -> call(getApi(LoginApi.class).checkResetPwdVerificationCode(ParamsBuilder.builder().put("phoneNo", phone).put("code", code).buildBody()),
          checked -> input(R.string.setting_new_phone, InputType.TYPE_CLASS_PHONE,
            newPhone -> call(getApi(LoginApi.class).getNewPwdVerificationCode(ParamsBuilder.builder().put("phoneNo", newPhone).buildBody(), newPhone),
              newSent -> input(R.string.setting_input_code, InputType.TYPE_CLASS_NUMBER,
                newCode -> call(getApi(LoginApi.class).checkNewPwdVerificationCode(ParamsBuilder.builder().put("phoneNo", newPhone).put("code", newCode).buildBody()),
                  changed -> {
                    // The stored user is changed and saved back, so later calls to phone() and the
                    // row both show the new number.
                    UserInfoEntity user = mAccount.getUserInfoEntity();
                    user.setPhone(newPhone);
                    mAccount.setUserInfoEntity(user);
                    mBinding.settingPhone.setRightString(newPhone);
                    ToastUtil.show(changed.getMsg());
                  })))))));
  }

  /**
   * The code sent to the phone is checked, then the new password is sent; the answer signs the
   * user in again.
   */
  private void resetPassword(String phone) {
    // Three server calls: send a code to the phone, check the entered code, then send the phone
    // with the new password.
    call(getApi(LoginApi.class).getResetVerificationCode(ParamsBuilder.builder().put("phoneNo", phone).buildBody(), phone),
      sent -> input(R.string.setting_input_code, InputType.TYPE_CLASS_NUMBER,
        code -> call(getApi(LoginApi.class).checkResetVerificationCode(ParamsBuilder.builder().put("phoneNo", phone).put("code", code).buildBody()),
          checked -> input(R.string.setting_new_password, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
            password -> call(getApi(LoginApi.class).resetPassword(ParamsBuilder.builder().put("phoneNo", phone).put("password", password).buildBody()),
              result -> {
                // Replaces the stored user with the one in the server's answer.
                mAccount.setUserInfoEntity(result.getData());
                ToastUtil.show(result.getMsg());
              })))));
  }

  /** Sends a request; a refused one shows the server's message. */
  private <T> void call(Observable<ResponseBean<T>> observable, Consumer<ResponseBean<T>> next) {
    // Only onSuccess continues the chain; a failure stops it after the message.
    enqueue(observable, new NetWorkDelegate.BaseEnqueueCall<T>() {
      @Override
      public void onSuccess(ResponseBean<T> response) {
        next.accept(response);
      }

      @Override
      public void onFailure(Throwable throwable, ResponseBean<T> response) {
        ToastUtil.show(response.getMsg());
      }
    });
  }

  /**
   * Asks for one value in a dialog; confirming hands it on, but an empty new password is refused
   * as the login page refuses one.
   */
  private void input(int hint, int inputType, Consumer<String> next) {
    // A new field for each dialog, so no text carries over from an earlier step.
    EditText text = new EditText(_mActivity);
    text.setInputType(inputType);
    text.setHint(hint);
    new AlertDialog.Builder(_mActivity)
      .setView(text)
      .setNegativeButton(R.string.foundation_cancel, null)
      .setPositiveButton(R.string.foundation_confirm, (dialog, which) -> {
        // Trimmed first, so "  1234 " is passed on as "1234" and an all-space password counts as
        // empty.
        String value = text.getText().toString().trim();
        // The hint tells the two password dialogs apart from the code and phone dialogs, so only a
        // password is checked for being empty; an empty code or number is still passed on. A
        // refused password closes the dialog and ends the flow, and the user starts again from the
        // row.
        if (hint == R.string.setting_new_password && value.isEmpty()) {
          ToastUtil.show(ResourceUtil.getString(R.string.feature_set_pwd));
        } else {
          next.accept(value);
        }
      })
      .show();
  }
}
