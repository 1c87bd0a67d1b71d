package top.torrovio.housekeeping.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.housekeeping.entity.HouseKeepingOrder;
import top.torrovio.housekeeping.entity.HouseKeepingService;

/**
 * The housekeeping services of a community, and the orders the user places for them.
 */
public interface HouseKeepingApi {

    /**
     * Body: page and communityId.
     */
    @POST("housekeeping/service/page")
    Observable<ResponseBean<BaseRefreshBean<HouseKeepingService>>> services(@Body RequestBody body);

    @GET("housekeeping/service/{id}")
    Observable<ResponseBean<HouseKeepingService>> service(@Path("id") int id);

    /**
     * Body: serviceId, houseId, address, appointmentTime and remark; answers the new order.
     */
    @POST("housekeeping/order")
    Observable<ResponseBean<HouseKeepingOrder>> order(@Body RequestBody body);

    @GET("housekeeping/order/{id}")
    Observable<ResponseBean<HouseKeepingOrder>> orderDetail(@Path("id") int id);

    @PUT("housekeeping/order/cancel/{id}")
    Observable<ResponseBean<Object>> cancel(@Path("id") int id);
}
