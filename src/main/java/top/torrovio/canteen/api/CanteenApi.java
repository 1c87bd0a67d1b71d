/*
 * Declares the canteen HTTP endpoints as a Retrofit service: product browsing (home product page,
 * menu types, product detail and its specifications), cart upkeep (add, delete, edit, list, select
 * or deselect all), order creation and payment, and order listing, detail, receipt confirmation
 * and cancellation. Every method returns an RxJava Observable of ResponseBean. Its payload is a
 * paged BaseRefreshBean for the list queries, an entity for lookups, or an Integer or Boolean
 * status for cart and order actions. POST methods send a RequestBody that the caller builds in
 * full, while GET methods carry their only inputs as int path segments.
 */
package top.torrovio.canteen.api;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.canteen.entity.IndexShopEntity;
import top.torrovio.canteen.entity.MenuEntity;
import top.torrovio.canteen.entity.OrderEntity;
import top.torrovio.canteen.entity.PayEntity;
import top.torrovio.canteen.entity.ShopBillEntity;
import top.torrovio.canteen.entity.ShopEntity;
import top.torrovio.canteen.entity.ShoppingCarEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface CanteenApi {

    /**
     * 食堂首页商品列表
     */
    @POST("canteen/product/list")
    Observable<ResponseBean<BaseRefreshBean<IndexShopEntity>>> getIndexShop(@Body RequestBody requestBody);

    /**
     * 食堂商品类型列表
     */
    @GET("canteen/product/type/list/{communityId}")
    Observable<ResponseBean<LinkedList<MenuEntity>>> getMenuList(@Path("communityId") int communityId);

    /**
     * 食堂商品详情
     *
     * @param communityId 小区id
     * @param id          商品id
     */
    @GET("canteen/product/detail/{id}/{communityId}")
    Observable<ResponseBean<ShopEntity>> getShopDetails(@Path("id") int id, @Path("communityId") int communityId);

    /**
     * 食堂商品规格
     *
     * @param productId 商品id
     */
    @GET("canteen/product/spec/list/{productId}")
    Observable<ResponseBean<LinkedList<ShopEntity.SpecListBean>>> getSpecList(@Path("productId") int productId);

    /**
     * 食堂添加购物车
     */
    @POST("canteen/product/save/cart")
    Observable<ResponseBean<Integer>> addShoppingCar(@Body RequestBody requestBody);

    /**
     * 食堂商品删除
     *
     * @param id 商品id
     */
    @GET("canteen/product/delete/cart/{id}")
    Observable<ResponseBean<Integer>> delShoppingCar(@Path("id") int id);

    /**
     * 食堂商品修改
     */
    @POST("canteen/product/edit/cart")
    Observable<ResponseBean<Integer>> editCar(@Body RequestBody requestBody);

    /**
     * 食堂查询购物车
     */
    @POST("canteen/product/cart/list")
    Observable<ResponseBean<BaseRefreshBean<ShoppingCarEntity>>> getShoppingCar(@Body RequestBody requestBody);

    /**
     * 食堂查询购物车 全选 反选
     */
    @POST("canteen/product/check/all/cart")
    Observable<ResponseBean<Boolean>> shoppingCarAll(@Body RequestBody requestBody);

    /**
     * 食堂提交订单支付
     */
    @POST("canteen/product/create/order")
    Observable<ResponseBean<PayEntity>> pay(@Body RequestBody requestBody);

    /**
     * 食堂订单列表
     */
    @POST("canteen/product/order/list")
    Observable<ResponseBean<BaseRefreshBean<OrderEntity>>> getOrderList(@Body RequestBody requestBody);

    /**
     * 确认订单 用户支付前展示
     *
     * @param communityId 小区id
     */
    @GET("canteen/product/cart/pay/{communityId}/{type}")
    Observable<ResponseBean<ShopBillEntity>> getPayInfo(@Path("communityId") int communityId, @Path("type") int type);

    /**
     * 食堂订单详情
     *
     * @param id 订单id
     */
    @GET("canteen/product/order/detail/{id}")
    Observable<ResponseBean<OrderEntity>> getOrderDetails(@Path("id") int id);

    /**
     * 确认收货
     *
     * @param id 订单id
     */
    @GET("canteen/product/order/confirm/{id}")
    Observable<ResponseBean<Integer>> confirmOrder(@Path("id") int id);

    /**
     * 取消订单
     *
     * @param id 订单id
     */
    @GET("canteen/product/order/cancel/{id}")
    Observable<ResponseBean<Integer>> cancelOrder(@Path("id") int id);
}
