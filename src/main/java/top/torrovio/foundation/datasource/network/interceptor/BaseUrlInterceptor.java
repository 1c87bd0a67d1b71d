package top.torrovio.foundation.datasource.network.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import top.torrovio.foundation.datasource.network.NetWorkManager;

/**
 * The server switch: while BASE_URL is set, each request under NetWorkManager's base URL (as it
 * was when this was built) is sent to the same path under BASE_URL instead (scheme, host, port
 * and path prefix replaced, query kept). Requests to other addresses pass unchanged.
 */
public class BaseUrlInterceptor implements Interceptor {

  /**
   * Written by DialogUtils.showBaseUrlConfig; e.g. "http://host:8080/api/".
   */
  public static String BASE_URL;

  private final HttpUrl mBase = HttpUrl.parse(NetWorkManager.getInstance().getBaseURL());

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    String target = BASE_URL;
    if (TextUtils.isEmpty(target) || mBase == null) {
      return chain.proceed(request);
    }
    String from = mBase.toString();
    String url = request.url().toString();
    HttpUrl to = url.startsWith(from)
        ? HttpUrl.parse((target.endsWith("/") ? target : target + "/") + url.substring(from.length()))
        : null;
    return chain.proceed(to == null ? request : request.newBuilder().url(to).build());
  }
}
