package top.torrovio.neighbor.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.neighbor.entity.AttentionEntity;
import top.torrovio.neighbor.entity.CommentEntityWrapper;
import top.torrovio.neighbor.entity.TopicEntity;
import top.torrovio.neighbor.entity.WeChatMomentEntity;

/**
 * Retrofit endpoints of the neighbour posts (bbs). Paged lists take a JSON body with "page".
 */
public interface NeighborApi {

    /**
     * One page of the community's posts, newest first; the body carries page and communityId.
     */
    @POST("bbs/page")
    Observable<ResponseBean<BaseRefreshBean<WeChatMomentEntity>>> getMomentList(@Body RequestBody body);

    /** The caller's own posts in the community (page, communityId). */
    @POST("bbs/my/page")
    Observable<ResponseBean<BaseRefreshBean<WeChatMomentEntity>>> getMyMomentList(@Body RequestBody body);

    @GET("bbs/detail/{id}")
    Observable<ResponseBean<WeChatMomentEntity>> getMomentDetails(@Path("id") int postId);

    /** Publishes a post: communityId, content, topicId and the uploaded imageList. */
    @POST("bbs/publish")
    Observable<ResponseBean<WeChatMomentEntity>> publishMoment(@Body RequestBody body);

    @GET("bbs/topic/list/{communityId}")
    Observable<ResponseBean<TopicEntity>> getTopicList(@Path("communityId") int communityId);

    /** The users the caller follows (page). */
    @POST("bbs/attention/page")
    Observable<ResponseBean<BaseRefreshBean<AttentionEntity>>> getAttentionList(@Body RequestBody body);

    /** Follows the user, or stops following; answers whether the caller follows them now. */
    @PUT("bbs/attention/{userId}")
    Observable<ResponseBean<Boolean>> attention(@Path("userId") int userId);

    /** A post's comments, newest first (page, postId). */
    @POST("bbs/comment/page")
    Observable<ResponseBean<BaseRefreshBean<CommentEntityWrapper>>> getCommentList(@Body RequestBody body);

    /** Comments on a post (postId, content). */
    @POST("bbs/comment/publish")
    Observable<ResponseBean<CommentEntityWrapper>> publishComment(@Body RequestBody body);

    @GET("bbs/comment/detail/{id}")
    Observable<ResponseBean<CommentEntityWrapper>> getCommentDetails(@Path("id") int commentId);

    /** A comment's replies, newest first (page, commentId). */
    @POST("bbs/comment/reply/page")
    Observable<ResponseBean<BaseRefreshBean<CommentEntityWrapper>>> getReplyList(@Body RequestBody body);

    /** Replies to a comment (commentId, content). */
    @POST("bbs/comment/reply")
    Observable<ResponseBean<CommentEntityWrapper>> replyComment(@Body RequestBody body);
}
