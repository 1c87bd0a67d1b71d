package top.torrovio.feature.property.api;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;

import top.torrovio.feature.property.entity.MyPropertySubEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * 功能:我的房屋成员
 */
public interface MyPropertyApi {

    /**
     * 功能:我在小区内各房屋的成员，按房屋排列.
     *
     * @param communityId 小区id
     * @return 成员列表
     */
    @GET("community/user/house/member/list/{communityId}")
    Observable<ResponseBean<List<MyPropertySubEntity>>> memberList(@Path("communityId") int communityId);

    /**
     * 功能:把成员移出房屋.
     *
     * @param houseId 房屋id
     * @param userId  成员id
     * @return Observable
     */
    @DELETE("community/user/house/member/{houseId}/{userId}")
    Observable<ResponseBean<Object>> removeMember(@Path("houseId") int houseId, @Path("userId") int userId);
}
