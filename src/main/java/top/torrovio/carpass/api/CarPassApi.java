/*
 * Declares three Retrofit endpoints for passes, and each one returns an RxJava Observable wrapped
 * in ResponseBean. buildPass and getPassList post a RequestBody built by the caller, while
 * passDetail puts the integer id into the URL path.
 */
package top.torrovio.carpass.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.carpass.entity.CarPassListItemEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * Example: passDetail(12) requests bd/pass/detail/12 relative to the Retrofit base URL. Paged list
 * entries arrive nested inside BaseRefreshBean.
 */
public interface CarPassApi {

    /**
     * 添加通行证
     *
     * @param body RequestBody
     * @return Observable
     */
    @POST("bd/pass/add")
    Observable<ResponseBean<Object>> buildPass(@Body RequestBody body);

    /**
     * 通行证分页列表
     *
     * @param body body
     * @return Observable
     */
    @POST("bd/pass/page")
    Observable<ResponseBean<BaseRefreshBean<CarPassListItemEntity>>> getPassList(@Body RequestBody body);

    /**
     * 通行证详情
     *
     * @param id 详情通行证的ID
     * @return Observable
     */
    @GET("bd/pass/detail/{id}")
    Observable<ResponseBean<CarPassListItemEntity>> passDetail(@Path("id") int id);
}
