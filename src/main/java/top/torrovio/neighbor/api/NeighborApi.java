package top.torrovio.neighbor.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.neighbor.entity.WeChatMomentEntity;

/**
 * Retrofit endpoints of the neighbour posts (bbs).
 */
public interface NeighborApi {

    /**
     * One page of the community's posts, newest first; the body carries page and communityId.
     */
    @POST("bbs/page")
    Observable<ResponseBean<BaseRefreshBean<WeChatMomentEntity>>> getMomentList(@Body RequestBody body);
}
