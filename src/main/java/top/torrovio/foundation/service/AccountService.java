package top.torrovio.foundation.service;

import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.preference.PreferencesManager;

/**
 * The signed-in user: token and user info, kept in PreferencesManager so that a restart keeps the
 * login. A user is logged in while a token is stored.
 */
public class AccountService {

  private static final String KEY_TOKEN = "token";
  private static final String KEY_USER_INFO = "user_info";

  private final MutableLiveData<Boolean> mLoginStatus = new MutableLiveData<>();

  public String getToken() {
    return PreferencesManager.getString(KEY_TOKEN);
  }

  public boolean isLogin() {
    return !TextUtils.isEmpty(getToken());
  }

  /**
   * The stored user's id, or -1 when no user is stored.
   */
  public int getUserId() {
    UserInfoEntity entity = getUserInfoEntity();
    return entity == null ? -1 : entity.getId();
  }

  public UserInfoEntity getUserInfoEntity() {
    String json = PreferencesManager.getString(KEY_USER_INFO);
    return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfoEntity.class);
  }

  /**
   * Stores the user. A login answer carries a token, which signs the user in; profile answers
   * carry none and leave the token as it is. The token is kept apart from the stored user, so
   * storing a user read back with getUserInfoEntity never restores an older token.
   */
  public void setUserInfoEntity(UserInfoEntity entity) {
    JsonObject json = new Gson().toJsonTree(entity).getAsJsonObject();
    json.remove("token");
    PreferencesManager.putObject(KEY_USER_INFO, json.toString());
    if (!TextUtils.isEmpty(entity.getToken())) {
      updateToken(entity.getToken());
    }
  }

  public void updateToken(String token) {
    PreferencesManager.putObject(KEY_TOKEN, token);
    setLoginStatus(isLogin());
  }

  public void logout() {
    PreferencesManager.removeKey(KEY_TOKEN);
    PreferencesManager.removeKey(KEY_USER_INFO);
    setLoginStatus(false);
  }

  /**
   * Gets a value each time the user signs in or out.
   */
  public LiveData<Boolean> observeLoginStatus() {
    return mLoginStatus;
  }

  private void setLoginStatus(boolean login) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      mLoginStatus.setValue(login);
    } else {
      mLoginStatus.postValue(login);
    }
  }
}
