package top.torrovio.setting.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.PUT;

import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * The settings pages' calls; paths resolve relative to the configured base URL.
 */
public interface SettingApi {
    /**
     * 修改用户信息: the body carries the user's id and the fields to change (avatar, nickname,
     * realName, sex); an empty text or a sex of -1 leaves that field as it is.
     *
     * @param requestBody requestBody
     * @return the user as saved
     */
    @PUT("community/user/info")
    Observable<ResponseBean<UserInfoEntity>> editUserInfo(@Body RequestBody requestBody);
}
