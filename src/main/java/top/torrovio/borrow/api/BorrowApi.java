/*
 * Declares the Retrofit endpoints for the borrow and custody features, and each one returns an
 * RxJava Observable of a ResponseBean. Detail and home calls put an integer into a path segment;
 * for example, borrowApplyDetail(12) requests bd/order/12 relative to the client's base URL.
 * Create and list calls take a prebuilt RequestBody, and the two list calls wrap their page data
 * in BaseRefreshBean. No request is sent until the returned Observable is subscribed.
 */
package top.torrovio.borrow.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.borrow.entity.BorrowHomeEntity;
import top.torrovio.borrow.entity.BorrowListItemEntity;
import top.torrovio.borrow.entity.MenuEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * Borrow and custody lists and details share BorrowListItemEntity, which is why both list adapters
 * bind the same item type.
 */
public interface BorrowApi {

    /**
     * 获取订单详情
     *
     * @param id 订单ID
     */
    @GET("bd/order/{id}")
    Observable<ResponseBean<BorrowListItemEntity>> borrowApplyDetail(@Path("id") int id);

    /**
     * 获取某个小区的一级菜单分类
     *
     * @param communityId 小区ID
     */
    @GET("bd/order/goodsList/{communityId}")
    Observable<ResponseBean<List<MenuEntity>>> getGoodsList(@Path("communityId") int communityId);

    /**
     * 提交借用申请
     */
    @POST("bd/order/add")
    Observable<ResponseBean<Object>> buildBorrowOrder(@Body RequestBody requestBody);

    /**
     * 获取借用申请列表
     */
    @POST("bd/order/page")
    Observable<ResponseBean<BaseRefreshBean<BorrowListItemEntity>>> getBorrowApplyList(@Body RequestBody requestBody);

    /**
     * 获取物业托管首页数据
     */
    @GET("bd/community/borrow/deposit/{communityId}")
    Observable<ResponseBean<BorrowHomeEntity>> getHomeInfo(@Path("communityId") int communityId);

    /**
     * 提交物业托管申请
     */
    @POST("bd/deposit/add")
    Observable<ResponseBean<Object>> buildTrusteeshipOrder(@Body RequestBody requestBody);

    /**
     * 获取物业托管列表
     */
    @POST("bd/deposit/page")
    Observable<ResponseBean<BaseRefreshBean<BorrowListItemEntity>>> getTrusteeshipList(@Body RequestBody requestBody);

    /**
     * 获取物业托管详情
     */
    @GET("bd/deposit/detail/{id}")
    Observable<ResponseBean<BorrowListItemEntity>> trusteeshipDetail(@Path("id") int id);

}
