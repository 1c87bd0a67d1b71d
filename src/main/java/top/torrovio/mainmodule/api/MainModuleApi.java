package top.torrovio.mainmodule.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.mainmodule.entity.ActivityItem;
import top.torrovio.mainmodule.entity.HomeEntity;
import top.torrovio.mainmodule.entity.MineCenterEntity;
import top.torrovio.mainmodule.entity.MultiServiceEntity;

/**
 * Declares the main module's Retrofit endpoints, each returning an RxJava Observable of a
 * ResponseBean envelope whose payload type is fixed per call. Path parameters fill the braces in
 * the relative URL, for example home(12) requests community/12/app/home.
 */
public interface MainModuleApi {

    @GET("activity/review/view/{id}")
    Observable<ResponseBean<Object>> viewCommunityDynamics(@Path("id") int dynamicsId);

    /**
     * The request body is sent as given, so the caller must build the paging query.
     */
    @POST("activity/page")
    Observable<ResponseBean<BaseRefreshBean<ActivityItem>>> getActivityList(@Body RequestBody body);

    @GET("community/my/center")
    Observable<ResponseBean<MineCenterEntity>> myCenter();

    @GET("community/{communityId}/total/module")
      Observable<ResponseBean<List<MultiServiceEntity>>> all(@Path("communityId") int id);

    @GET("community/{communityId}/app/home")
    Observable<ResponseBean<HomeEntity>> home(@Path("communityId") int id);

    /**
     * The payload is a single string rather than a structured entity.
     */
    @GET("community/user/user/manual/{communityId}")
    Observable<ResponseBean<String>> manual(@Path("communityId") int id);

    @GET("community/{communityId}/app/home/bbs")
    Observable<ResponseBean<List<HomeEntity.BbsListBean>>> fetchBBSList(@Path("communityId") int communityId);
}
