/*
 * Declares two Retrofit GET endpoints that return RxJava Observables of ResponseBean. One lists a
 * community's cameras; the other turns a camera serial number into an RTSP address string.
 */
package top.torrovio.videomonitor.api;

import io.reactivex.Observable;

import java.util.LinkedList;

import retrofit2.http.GET;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.videomonitor.entity.MonitorEntity;

/**
 * 视频监控API
 */
public interface VideoMonitorApi
{
	@GET("community/camera/list/{communityId}")
	Observable<ResponseBean<LinkedList<MonitorEntity>>> getList(@Path("communityId") int communityId);

	@GET("community/camera/by/serialNo/{serialNo}")
	Observable<ResponseBean<String>> getHikVisionRtspAddress(@Path("serialNo") String serialNo);

}
