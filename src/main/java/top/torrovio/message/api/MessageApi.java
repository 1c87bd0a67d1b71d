/*
 * Declares the Retrofit endpoints for the message module, each returning an RxJava Observable that
 * sends its request only when subscribed. Paged lists are POSTs whose JSON body carries the paging
 * parameters, and they return a BaseRefreshBean page inside the common ResponseBean wrapper.
 * Single items are fetched by GET with an int id in the path, and read, praise and delete actions
 * return ResponseBean<Void>. Paths under community/user serve user messages and user system
 * messages, while paths under notice serve notices and their comments.
 */
package top.torrovio.message.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.message.entity.CheckCountEntity;
import top.torrovio.message.entity.NoticeEntity;
import top.torrovio.message.entity.NoticeMessageEntity;
import top.torrovio.message.entity.ReplyDetailsEntity;
import top.torrovio.message.entity.SystemMessageDetailsContentEntity;
import top.torrovio.message.entity.SystemMessageDetailsEntity;
import top.torrovio.message.entity.SystemNoticeEntity;

public interface MessageApi {

    /**
     * Pages user messages; the body holds the page fields built by the caller.
     */
    @POST("community/user/msg/page")
    Observable<ResponseBean<BaseRefreshBean<NoticeMessageEntity>>> getMessageList(@Body RequestBody body);

    @POST("community/user/sys/msg/page")
    Observable<ResponseBean<BaseRefreshBean<SystemNoticeEntity>>> getSystemNoticeList(@Body RequestBody body);

    @POST("notice/page")
    Observable<ResponseBean<BaseRefreshBean<NoticeEntity>>> getNoticeList(@Body RequestBody body);

    @POST("notice/comment/page")
    Observable<ResponseBean<BaseRefreshBean<SystemMessageDetailsEntity>>> getNoticeCommentList(@Body RequestBody body);

    @POST("notice/comment/publish")
    Observable<ResponseBean<SystemMessageDetailsEntity>> publishComment(@Body RequestBody body);

    @POST("notice/comment/reply")
    Observable<ResponseBean<SystemMessageDetailsEntity>> replyComment(@Body RequestBody body);

    /**
     * The id is substituted into the path, so no body is sent.
     */
    @GET("notice/detail/{id}")
    Observable<ResponseBean<SystemMessageDetailsContentEntity>> getNoticeCommentContent(@Path("id") int messageId);

    @GET("notice/comment/detail/{id}")
    Observable<ResponseBean<ReplyDetailsEntity>> getNoticeCommentDetails(@Path("id") int messageId);

    @PUT("notice/comment/praise/{id}")
    Observable<ResponseBean<Void>> praise(@Path("id") int messageId);

    @DELETE("notice/comment/del/{id}")
    Observable<ResponseBean<Void>> delComment(@Path("id") int messageId);

    /**
     * Marks all user system messages read, which is a different path from noticeAllRead below.
     */
    @PUT("community/user/sys/msg/read/all")
    Observable<ResponseBean<Void>> noticeReadAll();

    @PUT("community/user/sys/msg/read/{msgId}")
    Observable<ResponseBean<Void>> noticeReadSingle(@Path("msgId") int msgId);

    @PUT("community/user/msg/read/{msgId}")
    Observable<ResponseBean<Void>> msgReadSingle(@Path("msgId") int msgId);

    @PUT("community/user/msg/read/all")
    Observable<ResponseBean<Void>> msgReadAll();

    /**
     * Returns the three unread flags held by CheckCountEntity in one call.
     */
    @GET("community/user/msg/check/all")
    Observable<ResponseBean<CheckCountEntity>> getCheckCount();

    /**
     * Although the call changes state, it is a GET; NoticeFragment uses it for its read-all
     * action.
     */
    @GET("notice/read/all")
    Observable<ResponseBean<Void>> noticeAllRead();
}
