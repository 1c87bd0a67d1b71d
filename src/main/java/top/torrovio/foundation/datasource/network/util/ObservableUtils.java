package top.torrovio.foundation.datasource.network.util;

import android.content.Context;

import java.io.File;
import java.net.URLConnection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * Ready-made streams: a countdown, file uploads and the banner click count.
 */
public class ObservableUtils {

  private ObservableUtils() {
  }

  /**
   * Emits the seconds left, from seconds down to 0, one a second starting now, then completes.
   */
  public static Observable<Long> createTimer(int seconds) {
    return Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS).map(i -> seconds - i);
  }

  public static Observable<ResponseBean<Object>> createStatistics(int bannerId) {
    return api().statistics(bannerId);
  }

  public static Observable<ResponseBean<FileUrlEntity>> createUpLoadFile(File file) {
    return createUpLoadFile(Collections.singletonList(file), null);
  }

  /**
   * All files are stored alike, so the type only names what the caller sends.
   */
  public static Observable<ResponseBean<FileUrlEntity>> createUpLoadFile(List<File> files, Constants.FilePathType type, Context context) {
    return createUpLoadFile(files, context);
  }

  /**
   * Uploads the files one request each, in order, and answers with one ResponseBean whose
   * FileUrlEntity lists their addresses in the same order. The first failed answer is returned
   * instead, with no data.
   */
  public static Observable<ResponseBean<FileUrlEntity>> createUpLoadFile(List<File> files, Context context) {
    return Observable.fromIterable(files)
        .concatMap(file -> api().upload(MultipartBody.Part.createFormData("file", file.getName(),
            RequestBody.create(MediaType.parse(contentType(file)), file))))
        .toList()
        .map(answers -> {
          ResponseBean<FileUrlEntity> result = new ResponseBean<>();
          result.setCode(ResponseBean.CODE_SUCCESS);
          result.setData(new FileUrlEntity());
          for (ResponseBean<FileUrl> answer : answers) {
            result.setMsg(answer.getMsg());
            if (!answer.isSuccess()) {
              result.setCode(answer.getCode());
              result.setData(null);
              break;
            }
            result.getData().getUrl().add(answer.getData().url);
          }
          return result;
        })
        .toObservable();
  }

  private static String contentType(File file) {
    String type = URLConnection.guessContentTypeFromName(file.getName());
    return type == null ? "application/octet-stream" : type;
  }

  private static FileApi api() {
    return NetWorkManager.getInstance().getApiService(FileApi.class);
  }

  /**
   * One upload answer: {"url": "..."}.
   */
  static class FileUrl {
    String url;
  }

  interface FileApi {
    @Multipart
    @POST("file/upload")
    Observable<ResponseBean<FileUrl>> upload(@Part MultipartBody.Part file);

    @POST("statistics/banner/{bannerId}")
    Observable<ResponseBean<Object>> statistics(@Path("bannerId") int bannerId);
  }
}
