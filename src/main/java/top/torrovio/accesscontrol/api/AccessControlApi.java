package top.torrovio.accesscontrol.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.accesscontrol.entity.DoorEntity;
import top.torrovio.accesscontrol.entity.EncryptEstateHouse;
import top.torrovio.accesscontrol.entity.VisitorHistoryEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * Retrofit endpoints for door access, beside FaceApi's access/control/face paths. The visitor
 * bodies are built by the callers (communityId, doorId, doorType, visitor fields, page).
 */
public interface AccessControlApi {

    /**
     * The door system of the community (the kind of device it uses), kept in CommunityService.
     */
    @GET("access/control/door/type/{communityId}")
    Observable<ResponseBean<String>> getDoorType(@Path("communityId") int communityId);

    @GET("access/control/door/list/{communityId}")
    Observable<ResponseBean<List<DoorEntity>>> getDoorList(@Path("communityId") int communityId);

    /**
     * Opens the door from afar; only the envelope's message is read.
     */
    @POST("access/control/door/remote/{communityId}/{doorId}/{doorType}")
    Observable<ResponseBean<Object>> remote(@Path("communityId") int communityId, @Path("doorId") int doorId, @Path("doorType") int doorType);

    /**
     * The door QR code: an image address or the text to encode, as the caller's directShowQrcode
     * says.
     */
    @GET("access/control/qrcode/{communityId}/{doorId}/{doorType}")
    Observable<ResponseBean<String>> getQrCode(@Path("communityId") int communityId, @Path("doorId") int doorId, @Path("doorType") int doorType);

    /**
     * Bluetooth unlock data for the user's doors in the community.
     */
    @GET("access/control/ble/{communityId}")
    Observable<ResponseBean<EncryptEstateHouse>> getBleCode(@Path("communityId") int communityId);

    /**
     * Bluetooth unlock data for one door.
     */
    @GET("access/control/ble/{communityId}/{doorId}/{doorType}")
    Observable<ResponseBean<EncryptEstateHouse>> getBleCode2(@Path("communityId") int communityId, @Path("doorId") int doorId, @Path("doorType") int doorType);

    @POST("access/control/guest/qrcode")
    Observable<ResponseBean<String>> getGuestQrCode(@Body RequestBody body);

    @POST("access/control/guest/qrcode/page")
    Observable<ResponseBean<BaseRefreshBean<VisitorHistoryEntity>>> getGuestRecord(@Body RequestBody body);

    @POST("access/control/guest/password")
    Observable<ResponseBean<String>> getGuestPasswordCode(@Body RequestBody body);

    @POST("access/control/guest/password/page")
    Observable<ResponseBean<BaseRefreshBean<VisitorHistoryEntity>>> getGuestPasswordRecord(@Body RequestBody body);
}
