package top.torrovio.mall.api;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.mall.entity.IndexShopEntity;
import top.torrovio.mall.entity.ShopBillEntity;
import top.torrovio.mall.entity.ShopEntity;
import top.torrovio.mall.entity.ShoppingCarEntity;

/**
 * Retrofit endpoints of the mall. The paths follow the canteen's (CanteenApi) under "mall/".
 * type 0 means the selected rows of the cart, type 1 the product bought at once from its page.
 */
public interface MallApi {

    /**
     * 优购商品列表
     */
    @POST("mall/product/list")
    Observable<ResponseBean<BaseRefreshBean<IndexShopEntity>>> getIndexShop(@Body RequestBody requestBody);

    /**
     * 优购商品详情
     */
    @GET("mall/product/detail/{id}/{communityId}")
    Observable<ResponseBean<ShopEntity>> getShopDetails(@Path("id") int id, @Path("communityId") int communityId);

    /**
     * 优购商品规格
     */
    @GET("mall/product/spec/list/{productId}")
    Observable<ResponseBean<LinkedList<ShopEntity.SpecListBean>>> getSpecList(@Path("productId") int productId);

    /**
     * 加入购物车（type 1：立即购买），答购物车的行数
     */
    @POST("mall/product/save/cart")
    Observable<ResponseBean<Integer>> addShoppingCar(@Body RequestBody requestBody);

    /**
     * 修改购物车的数量、规格或选中
     */
    @POST("mall/product/edit/cart")
    Observable<ResponseBean<Integer>> editCar(@Body RequestBody requestBody);

    /**
     * 查询购物车
     */
    @POST("mall/product/cart/list")
    Observable<ResponseBean<BaseRefreshBean<ShoppingCarEntity>>> getShoppingCar(@Body RequestBody requestBody);

    /**
     * 确认订单 用户支付前展示
     */
    @GET("mall/product/cart/pay/{communityId}/{type}")
    Observable<ResponseBean<ShopBillEntity>> getPayInfo(@Path("communityId") int communityId, @Path("type") int type);

    /**
     * 提交订单，答收银台的 voucherCode
     */
    @POST("mall/product/create/order")
    Observable<ResponseBean<String>> pay(@Body RequestBody requestBody);
}
