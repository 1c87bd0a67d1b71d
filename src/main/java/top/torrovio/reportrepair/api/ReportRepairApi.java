package top.torrovio.reportrepair.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.reportrepair.entity.RepairEntity;

/**
 * Repair and complaint reports: their kinds, sending one, its state, and rating a finished one.
 */
public interface ReportRepairApi {

  @GET("repair/type/list")
  Observable<ResponseBean<List<RepairEntity.Type>>> types();

  /**
   * Body: typeId, houseId, address and content; answers the new report.
   */
  @POST("repair")
  Observable<ResponseBean<RepairEntity>> submit(@Body RequestBody body);

  @GET("repair/{id}")
  Observable<ResponseBean<RepairEntity>> detail(@Path("id") int id);

  /**
   * Body: id, score (1 to 5) and evaluation.
   */
  @POST("repair/evaluate")
  Observable<ResponseBean<Object>> evaluate(@Body RequestBody body);
}
