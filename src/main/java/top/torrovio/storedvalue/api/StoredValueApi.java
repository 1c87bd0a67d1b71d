/*
 * Retrofit endpoint declarations for the stored-value screens, each returning an RxJava Observable
 * of a ResponseBean wrapper. The POST list calls take a prebuilt request body and return
 * refreshable pages, while the recharge flow chains the rest: list options for a meter, quote an
 * amount, create an order that yields a voucher code, then query payment by that code.
 */
package top.torrovio.storedvalue.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.storedvalue.entity.DetailsEntity;
import top.torrovio.storedvalue.entity.HomeEntity;
import top.torrovio.storedvalue.entity.InvestItem;
import top.torrovio.storedvalue.entity.QueryPayEntity;
import top.torrovio.storedvalue.entity.RecordEntity;
import top.torrovio.storedvalue.entity.RequestMoneyEntity;

public interface StoredValueApi {

    @POST("sd/home")
    Observable<ResponseBean<BaseRefreshBean<HomeEntity>>> getHomeData(@Body RequestBody requestBody);

    @POST("sd/detail/list")
    Observable<ResponseBean<BaseRefreshBean<DetailsEntity>>> getDetailsData(@Body RequestBody requestBody);

    @POST("sd/recharge/list")
    Observable<ResponseBean<BaseRefreshBean<RecordEntity>>> getRecordData(@Body RequestBody requestBody);

    /**
     * The meter id fills the path segment, and the response is the list of selectable options for
     * that meter.
     */
    @GET("sd/recharge/{meterId}")
    Observable<ResponseBean<List<InvestItem>>> getRecharge(@Path("meterId") String meterId);

    /**
     * Both path values are plain strings, so the amount goes into the URL exactly as the option
     * supplied it.
     */
    @GET("sd/recharge/money/{meterId}/{amount}")
    Observable<ResponseBean<RequestMoneyEntity>> getRechargeMoney(@Path("meterId") String meterId, @Path("amount") String amount);

    /**
     * On success the data string is the voucher code that RechargeFragment hands to the pay
     * screen.
     */
    @POST("sd/create/order")
    Observable<ResponseBean<String>> createOrder(@Body RequestBody requestBody);

    @GET("sd/query/{voucherCode}")
    Observable<ResponseBean<QueryPayEntity>> query(@Path("voucherCode") String voucherCode);
}
