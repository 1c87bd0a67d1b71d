package top.torrovio.integral.api;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.integral.entity.Cate;
import top.torrovio.integral.entity.HomeListEntity;
import top.torrovio.integral.entity.IntegralDetailsEntity;
import top.torrovio.integral.entity.ShopDetailsEntity;
import top.torrovio.integral.entity.ShopPayHistoryEntity;

/**
 * Retrofit endpoints of the points mall, laid out like the canteen's product calls.
 */
public interface IntegralApi {

  /**
   * 积分商城商品类型列表
   */
  @GET("points/product/type/list/{communityId}")
  Observable<ResponseBean<LinkedList<Cate>>> productTypeList(@Path("communityId") int communityId);

  /**
   * 积分商城商品列表, body {page, typeId, communityId}; typeId 0 means every category.
   */
  @POST("points/product/list")
  Observable<ResponseBean<HomeListEntity>> getHomeList(@Body RequestBody body);

  /**
   * 用户在该小区的积分
   */
  @GET("points/user/{communityId}")
  Observable<ResponseBean<Integer>> getUserPoints(@Path("communityId") int communityId);

  /**
   * 积分商品详情
   */
  @GET("points/product/{id}")
  Observable<ResponseBean<ShopDetailsEntity>> getShopDetails(@Path("id") int id);

  /**
   * 积分兑换商品, body {productId, communityId}; the user's points in that community must cover the price.
   */
  @POST("points/product/exchange")
  Observable<ResponseBean<Object>> exchange(@Body RequestBody body);

  /**
   * 兑换记录, body {page, communityId}; newest first.
   */
  @POST("points/exchange/page")
  Observable<ResponseBean<ShopPayHistoryEntity>> getPayHistory(@Body RequestBody body);

  /**
   * 积分明细, body {page, communityId}; newest first.
   */
  @POST("points/detail/page")
  Observable<ResponseBean<IntegralDetailsEntity>> getIntegralDetails(@Body RequestBody body);
}
