/*
 * Retrofit service for face access-control records scoped to a community: fetch base data, list
 * faces, add one from a request body the caller builds, and delete one. Each call returns an
 * RxJava Observable that emits a ResponseBean wrapper.
 */
package top.torrovio.face.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.face.entity.FaceBaseEntity;
import top.torrovio.face.entity.FaceEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface FaceApi {

    @GET("access/control/face/base/data/{communityId}")
    Observable<ResponseBean<FaceBaseEntity>> getFaceBaseData(@Path("communityId") int communityId);

    @POST("access/control/face/add")
    Observable<ResponseBean<Object>> addFace(@Body RequestBody body);

    @GET("access/control/face/list/{communityId}")
    Observable<ResponseBean<List<FaceEntity>>> getFaceList(@Path("communityId") int communityId);

    /**
     * Both ids fill path segments in order, so person 7 in community 3 becomes
     * access/control/face/7/3.
     */
    @DELETE("access/control/face/{id}/{communityId}")
    Observable<ResponseBean<Object>> deleteFace(@Path("id") int personId, @Path("communityId") int communityId);

}
