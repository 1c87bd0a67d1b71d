/*
 * Edits one name field of the signed-in account, chosen by the "type" argument, and saves it to
 * the server. setupUI fills the edit box from the account service's cached user. The save click
 * sends the user id and the trimmed text through editUserInfo. On success the returned user
 * replaces the cached one, and the page returns its result and pops itself. On failure it stays
 * open and shows the server's message.
 */
package top.torrovio.setting.subfragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.api.SettingApi;
import top.torrovio.setting.databinding.SettingChangeNicknameBinding;
import top.torrovio.setting.viewmodel.ChangeNicknameViewModel;

/**
 * Edits the nickname or the real name. Once saved, the page closes with the result bundle
 * {name, type} that PersonInfoFragment reads for request 1001.
 */
public class ChangeNicknameFragment extends BaseSupportFragment<SettingChangeNicknameBinding, ChangeNicknameViewModel> {

  /**
   * @param type "nickname" or "realName": the field edited, which is also its key in the request
   */
  public static ChangeNicknameFragment newInstance(String type) {
    // The type must arrive through these arguments, because setupUI and getTitle both read it back
    // with getArguments(), which is null for an instance built without newInstance.
    Bundle args = new Bundle();
    args.putString("type", type);
    ChangeNicknameFragment fragment = new ChangeNicknameFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.setting_change_nickname;
  }

  @Override
  protected int getVariable() {
    return BR.ChangeNicknameFragmentVM;
  }

  @Override
  protected ChangeNicknameViewModel getModel() {
    return new ViewModelProvider(this).get(ChangeNicknameViewModel.class);
  }

  @Override
  protected void setupUI() {
    String type = getArguments().getString("type");
    UserInfoEntity user = ServiceFactory.getInstance().getAccountService().getUserInfoEntity();
    if (null != user) {
      // Any type other than "nickname" fills in the real name. With no cached user, the box starts
      // empty.
      mBinding.settingNameEdit.setText("nickname".equals(type) ? user.getNickName() : user.getRealName());
    }
    mBinding.settingNameEdit.setHint(getTitle());
    mBinding.settingSave.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View view) {
        // The text is trimmed, so a name made only of spaces counts as empty and is refused, with
        // the field's title shown as the toast.
        String name = mBinding.settingNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
          ToastUtil.show(getTitle());
          return;
        }
        // The type string is also the parameter key: type "realName" with input "abc" sends the
        // user id plus realName = "abc".
        RequestBody body = ParamsBuilder.builder()
          .put("id", ServiceFactory.getInstance().getAccountService().getUserId())
          .put(type, name)
          .buildBody();
        enqueue(getApi(SettingApi.class).editUserInfo(body), new NetWorkDelegate.BaseEnqueueCall<UserInfoEntity>() {
          @Override
          public void onSuccess(ResponseBean<UserInfoEntity> result) {
            ServiceFactory.getInstance().getAccountService().setUserInfoEntity(result.getData());
            Bundle data = new Bundle();
            data.putString("name", name);
            data.putString("type", type);
            // The result has to be set before pop() so that it is already in place when this page
            // is removed.
            setFragmentResult(Activity.RESULT_OK, data);
            pop();
          }

          @Override
          public void onFailure(Throwable throwable, ResponseBean<UserInfoEntity> bean) {
            ToastUtil.show(bean.getMsg());
          }
        });
      }
    });
  }

  @Override
  protected String getTitle() {
    return ResourceUtil.getString("nickname".equals(getArguments().getString("type")) ? R.string.setting_nickname : R.string.setting_real_name);
  }
}
