package top.torrovio.rentalandsalescenter.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.rentalandsalescenter.entity.HouseEntity;

/**
 * Houses for sale or to rent in a community.
 */
public interface RentalAndSalesApi {

  /**
   * Body: page, communityId and type (HomeFragment.SALES_TYPE_CODE or RENTAL_TYPE_CODE).
   */
  @POST("rental/house/page")
  Observable<ResponseBean<BaseRefreshBean<HouseEntity>>> page(@Body RequestBody body);

  @GET("rental/house/{id}")
  Observable<ResponseBean<HouseEntity>> detail(@Path("id") int id);
}
