package top.torrovio.feature.login.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import top.torrovio.feature.login.entity.AdvertisementEntity;
import top.torrovio.feature.login.entity.TokenEntity;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.base_entity.VerificationCodeEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * Retrofit paths here have no leading slash, so they resolve relative to the configured base URL.
 * Each method returns an Observable, and no request is sent until it is subscribed. Every response
 * is wrapped in ResponseBean; for Void or Object payloads, only the envelope matters.
 */
public interface LoginApi {
    /**
     * 密码登录
     *
     * @param requestBody requestBody
     * @return Observable
     */
    @POST("login/password")
    Observable<ResponseBean<UserInfoEntity>> loginWithPassword(@Body RequestBody requestBody);

    /**
     * 验证码登录
     *
     * @param requestBody requestBody
     * @return Observable
     */
    @POST("login/code")
    Observable<ResponseBean<UserInfoEntity>> loginWithCode(@Body RequestBody requestBody);

    /**
     * 获取验证码
     *
     * @param phoneNumber phoneNumber
     * @param requestBody requestBody
     * @return Observable
     */
    @POST("login/code/{phone}")
    Observable<ResponseBean<VerificationCodeEntity>> getVerificationCode(@Body RequestBody requestBody, @Path("phone") String phoneNumber);

    /**
     * 退出登录
     *
     * @param requestBody requestBody
     * @return Observable
     */
    @POST("login/logout")
    Observable<ResponseBean<Void>> logout(@Body RequestBody requestBody);

    /**
     * 注销登录
     *
     * @param requestBody
     * @return
     */
    @POST("login/cancel")
    Observable<ResponseBean<Object>> loginCancel(@Body RequestBody requestBody);

    /**
     * 获取刷新token
     *
     * @return Observable
     */
    @GET("token/refresh")
    Observable<ResponseBean<TokenEntity>> getToken();

    /**
     * 重置密码验证码
     *
     * @param phoneNumber phoneNumber
     * @param requestBody requestBody
     * @return Observable
     */
    @POST("password/code/{phone}")
    Observable<ResponseBean<VerificationCodeEntity>> getResetVerificationCode(@Body RequestBody requestBody, @Path("phone") String phoneNumber);

    /**
     * 验证重置密码验证码
     *
     * @param requestBody requestBody
     * @return Observable
     */
    @POST("password/code/check")
    Observable<ResponseBean<VerificationCodeEntity>> checkResetVerificationCode(@Body RequestBody requestBody);

    /**
     * 重置密码
     *
     * @param requestBody requestBody
     * @return Observable
     */
    @PUT("password/reset")
    Observable<ResponseBean<UserInfoEntity>> resetPassword(@Body RequestBody requestBody);

    /**
     * 设置密码
     *
     * @param requestBody requestBody
     * @return Observable
     */
    @PUT("password/set")
    Observable<ResponseBean<Void>> setPassword(@Body RequestBody requestBody);

    /**
     * 重置手机号——老手机号验证码获取
     *
     * @param phoneNo
     * @param requestBody
     * @return
     */
    @POST("community/user/change/phone/code/current/{phoneNo}")
    Observable<ResponseBean<VerificationCodeEntity>> getResetPwdVerificationCode(@Body RequestBody requestBody, @Path("phoneNo") String phoneNo);

    /**
     * 重置手机号——老手机号验证
     *
     * @param requestBody
     * @return
     */
    @POST("community/user/change/phone/code/current/validate")
    Observable<ResponseBean<VerificationCodeEntity>> checkResetPwdVerificationCode(@Body RequestBody requestBody);

    /**
     * 重置手机号——新手机号验证码获取
     *
     * @param requestBody
     * @return
     */
    @POST("community/user/change/phone/code/new/{phoneNo}")
    Observable<ResponseBean<VerificationCodeEntity>> getNewPwdVerificationCode(@Body RequestBody requestBody, @Path("phoneNo") String phoneNo);

    /**
     * 重置手机号——新手机号验证
     *
     * @param requestBody
     * @return
     */
    @PUT("community/user/change/phone")
    Observable<ResponseBean<VerificationCodeEntity>> checkNewPwdVerificationCode(@Body RequestBody requestBody);

    /**
     * saas版本启动页广告
     *
     * @param width  width
     * @param height height
     * @return Observable
     */
    @GET("saas/app/boot/advertisement/{width}/{height}")
    Observable<ResponseBean<AdvertisementEntity>> getSassAd(@Path("width") int width, @Path("height") int height);
}
