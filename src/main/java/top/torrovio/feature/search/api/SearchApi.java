package top.torrovio.feature.search.api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import top.torrovio.feature.search.entity.Community;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * 小区搜索与选择
 */
public interface SearchApi {

    /**
     * 功能:我的小区和附近的小区.
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @return Observable
     */
    @GET("community/list/v2")
    Observable<ResponseBean<Community>> getCommunitiesV2(@Query("longitude") double longitude, @Query("latitude") double latitude);

    /**
     * 功能:选择当前小区.
     *
     * @param communityId 小区id
     * @return 所选小区
     */
    @PUT("community/user/select/{communityId}")
    Observable<ResponseBean<Community.CommunityMajors>> selectCommunity(@Path("communityId") int communityId);
}
