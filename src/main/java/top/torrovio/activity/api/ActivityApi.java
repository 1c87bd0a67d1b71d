/*
 * Declares the activity-module HTTP endpoints as a Retrofit service interface: each method maps to
 * one relative path, and Retrofit builds the call, putting an int into any {…} segment and sending
 * a caller-built RequestBody as the body of each POST. Every method returns an RxJava Observable
 * of a ResponseBean wrapper, so callers subscribe to start the request and then unwrap the
 * payload. Paged lists arrive inside BaseRefreshBean. Enrolment, praise and delete calls carry a
 * Void payload and report their outcome only through the wrapper.
 */
package top.torrovio.activity.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import top.torrovio.activity.entity.ActivityDetailsEntity;
import top.torrovio.activity.entity.ActivityMessageDetailsEntity;
import top.torrovio.activity.entity.CommActivityEntity;
import top.torrovio.activity.entity.CommActivityMessageEntity;
import top.torrovio.activity.entity.MyActivityEntity;
import top.torrovio.activity.entity.MyCommunityEntity;
import top.torrovio.activity.entity.ReviewEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public interface ActivityApi {

    /**
     * The id fills the {id} segment, so an id of 12 requests activity/detail/12.
     */
    @GET("activity/detail/{id}")
    Observable<ResponseBean<CommActivityEntity>> getActivityDetail(
            @Path("id") int id
    );

    /**
     * Paged list of the activities the user enrolled in; paging and filter values travel in the
     * request body, not in the path.
     */
    @POST("activity/enroll/page")
    Observable<ResponseBean<BaseRefreshBean<CommActivityEntity>>> getMyActivities(
            @Body RequestBody requestBody
    );

    @GET("activity/enroll/{id}")
    Observable<ResponseBean<MyActivityEntity>> getMyActivitiesDetail(
            @Path("id") int id
    );

    /**
     * PUT with no body, so the id in the path alone selects the activity being praised.
     */
    @PUT("activity/praise/{id}")
    Observable<ResponseBean<Void>> activityPraise(
            @Path("id") int id
    );

    /** Counts a view of one review, as the home page's strip does. */
    @GET("activity/review/view/{id}")
    Observable<ResponseBean<Object>> viewReview(@Path("id") int id);

    @POST("activity/review/list")
    Observable<ResponseBean<BaseRefreshBean<ReviewEntity>>> getReviewList(
            @Body RequestBody requestBody
    );

    /**
     * Returns a plain list rather than a paged wrapper; the activityId path segment is filled from
     * the id parameter, so callers pass an activity id here.
     */
    @GET("activity/enroll/community/list/{activityId}")
    Observable<ResponseBean<List<MyCommunityEntity>>> getMyCommunityList(
            @Path("activityId") int id
    );

    @GET("activity/enroll/house/list/{activityId}")
    Observable<ResponseBean<List<MyCommunityEntity>>> getMyHouseList(
            @Path("activityId") int id
    );

    @POST("activity/enroll")
    Observable<ResponseBean<Void>> saveEnroll(
            @Body RequestBody requestBody
    );

    @POST("activity/comment/publish")
    Observable<ResponseBean<CommActivityMessageEntity>> publishComment(
            @Body RequestBody requestBody
    );

    /**
     * The server answers a reply with the detailed message entity, not the plain comment entity
     * that publishComment returns.
     */
    @POST("activity/comment/reply")
    Observable<ResponseBean<ActivityMessageDetailsEntity>> reply(
            @Body RequestBody requestBody
    );

    @POST("activity/comment/page")
    Observable<ResponseBean<BaseRefreshBean<CommActivityMessageEntity>>> getDetailMessage(
            @Body RequestBody requestBody
    );

    @GET("activity/comment/detail/{id}")
    Observable<ResponseBean<ActivityDetailsEntity>> getDetailMessageList(
            @Path("id") int id
    );

    /**
     * DELETE with the comment id in the path; success can only be read from the ResponseBean
     * because the payload is Void.
     */
    @DELETE("activity/comment/del/{id}")
    Observable<ResponseBean<Void>> deleteComment(
            @Path("id") int id
    );

    @PUT("activity/comment/praise/{id}")
    Observable<ResponseBean<Void>> commentPraise(
            @Path("id") int id
    );
}
