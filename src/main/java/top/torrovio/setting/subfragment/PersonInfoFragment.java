/*
 * Shows and edits the signed-in user's profile: avatar, nickname, real name and sex. Name changes
 * go to ChangeNicknameFragment and come back through onFragmentResult under request code 1001. Sex
 * changes are posted straight to the server. An avatar is taken with the camera (request 2) or
 * picked from the gallery (request 1). It is uploaded as a file, and its first returned URL is
 * posted through editUserInfo. Each successful edit passes the returned profile to setUserInfo,
 * which stores it in the account service and refreshes the rows. mPhotoHelper is created when the
 * avatar row is clicked and rebuilt from saved state, so the camera result can still find its
 * file.
 */
package top.torrovio.setting.subfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.base.permission.PermissionDialog;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.BottomChooseView;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.api.SettingApi;
import top.torrovio.setting.databinding.SettingPersonInfoBinding;
import top.torrovio.setting.viewmodel.PersonInfoViewModel;

public class PersonInfoFragment extends BaseSupportFragment<SettingPersonInfoBinding, PersonInfoViewModel> {

  /**
   * Holds the camera output path between launching the camera and onActivityResult, so it must be
   * the same instance across those calls.
   */
  private BGAPhotoHelper mPhotoHelper;

  public static PersonInfoFragment newInstance() {
    Bundle args = new Bundle();
    PersonInfoFragment fragment = new PersonInfoFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.setting_person_info;
  }

  @Override
  protected int getVariable() {
    return BR.PersonInfoFragmentVM;
  }

  @Override
  protected PersonInfoViewModel getModel() {
    return new ViewModelProvider(this).get(PersonInfoViewModel.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Rebuilds the photo helper after recreation with the same directory as the avatar click. A
    // camera result that arrives afterwards can then still read the camera file path.
    if (null != savedInstanceState) {
      mPhotoHelper = new BGAPhotoHelper(new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto"));
      mPhotoHelper.onRestoreInstanceState(savedInstanceState);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves helper state only when the avatar flow has created one; before any avatar click the
    // helper is null.
    if (null != mPhotoHelper) {
      mPhotoHelper.onSaveInstanceState(outState);
    }
  }

  @Override
  protected void setupUI() {
    mBinding.settingChangeName.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View view) {
        // Both name rows reuse the same editor and request code; the "nickname" or "realName"
        // argument is returned as "type" and tells them apart in onFragmentResult.
        startForResult(ChangeNicknameFragment.newInstance("nickname"), 1001);
      }
    });
    mBinding.settingRealName.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View view) {
        startForResult(ChangeNicknameFragment.newInstance("realName"), 1001);
      }
    });
    mBinding.settingSexChoose.setOnClickListener(view -> {
      BottomChooseView bottomChooseView = new BottomChooseView(mContext);
      // 1 男  2 女
      List<String> choose = Arrays.asList(ResourceUtil.getString(R.string.foundation_male), ResourceUtil.getString(R.string.foundation_female));
      bottomChooseView.init(choose);
      // Maps the chosen index to the server's sex code: index 0 (male) sends 1, any other index
      // (female) sends 2, with empty avatar and nickname.
      bottomChooseView.setClickCall(i -> {
        if (0 == i) {
          editUserInfo("", "", 1);
        } else {
          editUserInfo("", "", 2);
        }
      });
      bottomChooseView.show();
    });

    mBinding.settingAvatarName.setOnClickListener(view -> {
      File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
      mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
      BottomChooseView bottomChooseView = new BottomChooseView(mContext);
      List<String> choose = Arrays.asList(ResourceUtil.getString(R.string.setting_camera), ResourceUtil.getString(R.string.setting_album));
      bottomChooseView.init(choose);
      bottomChooseView.setClickCall(i -> {
        // Index 0 is the camera entry and needs the CAMERA permission; the other entry is the
        // gallery and asks for WRITE_EXTERNAL_STORAGE.
        if (0 == i) {
          String[] permission = new String[]{"android.permission.CAMERA"};
          AndPermission.with(mContext)
            .runtime()
            .permission(permission)
            .onGranted(data -> {
              try {
                // Any exception while launching the camera intent is turned into an
                // unavailable-camera toast instead of a crash.
                startActivityForResult(mPhotoHelper.getTakePhotoIntent(), 2);
              } catch (Exception e) {
                ToastUtil.show(ResourceUtil.getString(R.string.setting_unavailable_camera));
              }
            })
            .onDenied(data -> PermissionDialog.permissionDialog(data, _mActivity))
            .start();

        } else {
          String[] permission = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
          AndPermission.with(mContext)
            .runtime()
            .permission(permission)
            .onGranted(data -> startActivityForResult(mPhotoHelper.getChooseSystemGalleryIntent(), 1))
            .onDenied(data -> PermissionDialog.permissionDialog(data, _mActivity))
            .start();
        }
      });
      bottomChooseView.show();
    });
  }

  @Override
  protected void loadData() {
    // Fills the screen from the profile already cached in the account service; a null profile
    // leaves the rows unchanged.
    setUserInfo(ServiceFactory.getInstance().getAccountService().getUserInfoEntity());
  }

  @Override
  protected String getTitle() {
    return ResourceUtil.getString(R.string.setting_person);
  }

  /**
   * Posts avatar, id, nickname and sex in a single request. Callers fill only the field they
   * change: sex edits send empty avatar and nickname, and avatar edits send an empty nickname and
   * sex -1.
   */
  private void editUserInfo(String avatar, String nickName, int sex) {
    RequestBody body = ParamsBuilder.builder().put("avatar", avatar)
      .put("id", ServiceFactory.getInstance().getAccountService().getUserId())
      .put("nickname", nickName)
      .put("sex", sex)
      .buildBody();
    enqueue(getApi(SettingApi.class).editUserInfo(body), new NetWorkDelegate.BaseEnqueueCall<UserInfoEntity>() {
      @Override
      public void onSuccess(ResponseBean<UserInfoEntity> result) {
        setUserInfo(result.getData());
        // Sets the shared user-info status to 0 after a server-side edit; a local nickname change
        // sets it to 1 instead.
        ServiceFactory.getInstance().getConstantService().getStatus4UserInfo().setValue(0);
      }

      @Override
      public void onFailure(Throwable throwable, ResponseBean<UserInfoEntity> data) {
        ToastUtil.show(data.getMsg());
      }
    });
  }

  private void setUserInfo(UserInfoEntity userInfoEntity) {
    // Skips a missing profile, so the cached entity is never replaced by null.
    if (null == userInfoEntity) {
      return;
    }
    ServiceFactory.getInstance().getAccountService().setUserInfoEntity(userInfoEntity);
    mBinding.settingSexChoose.setRightString(userInfoEntity.getSexStr());
    mBinding.settingChangeName.setRightString(userInfoEntity.getNickName());
    // An empty real name shows a prompt to set one instead of a blank value.
    if (TextUtils.isEmpty(userInfoEntity.getRealName())) {
      mBinding.settingRealName.setRightString("去设置");
    } else {
      mBinding.settingRealName.setRightString(userInfoEntity.getRealName());
    }
    GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, userInfoEntity.getAvatar(), mBinding.settingAvatar);
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // Handles only results from the name editor, and only when it returned a bundle with a
    // non-empty name.
    if (1001 == requestCode && null != data) {
      String name = data.getString("name");
      String type = data.getString("type");
      if (!TextUtils.isEmpty(name)) {
        // Any type other than "nickname" is treated as a real-name change, and only nickname
        // changes update the shared status.
        if ("nickname".equals(type)) {
          mBinding.settingChangeName.setRightString(name);
          ServiceFactory.getInstance().getConstantService().getStatus4UserInfo().setValue(1);
        } else {
          mBinding.settingRealName.setRightString(name);
        }
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      // Request 1 is the gallery pick and 2 is the camera capture; other request codes and
      // cancelled results are ignored.
      if (requestCode == 1 || requestCode == 2) {
        String file = "";
        if (null != data && null != data.getData()) {
          file = BGAPhotoHelper.getFilePathFromUri(data.getData());
        }
        // For the camera the path always comes from the helper, replacing any path read from the
        // returned URI.
        if (requestCode == 2) {
          file = mPhotoHelper.getCameraFilePath();
        }
        if (null != file && file.length() > 0) {
          enqueue(ObservableUtils.createUpLoadFile(new File(file)), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
            @Override
            public void onSuccess(ResponseBean<FileUrlEntity> result) {
              // A response without data or without URLs is reported with its message; otherwise
              // only the first URL is used as the new avatar.
              if (null == result.getData() || ObjectUtils.isEmpty(result.getData().getUrl())) {
                ToastUtil.show(result.getMsg());
              } else {
                editUserInfo(result.getData().getUrl().get(0), "", -1);
              }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> data) {
              ToastUtil.show(data.getMsg());
            }
          });
        }
      }
    }
  }
}
