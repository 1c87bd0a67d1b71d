package top.torrovio.feature.houses;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import top.torrovio.feature.houses.entity.HouseInfo;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.feature.houses.entity.StarEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * 功能:我的房屋列表和评分
 *
 */
public interface MyHouseApi {

    /**
     *  功能:我的房屋列表.
     *
     * @param type 类型
     * @param communityId 小区id
     * @return 房屋列表
     */
    @GET("community/user/house/list/my/{type}/{communityId}")
    Observable<ResponseBean<List<MyHouses>>> myHouseList(@Path("type") int type, @Path("communityId") int communityId);

    /**
     *  功能:我的房屋列表.
     *
     * @param communityId 小区id
     * @return 房屋列表
     */
    @GET("access/user-house/{communityId}")
    Observable<ResponseBean<ArrayList<HouseInfo>>> myHouseListInCommunity(@Path("communityId")int communityId);


    /**
     * 功能:评分列表.
     *
     * @return 评分列表
     */
    @GET("community/evaluate/score")
    Observable<ResponseBean<List<StarEntity>>> starList();

}
