package top.torrovio.foundation.datasource.network.interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import top.torrovio.foundation.utils.NetworkUtil;

/**
 * Fails a request at once, with an IOException, while the device has no connected network.
 */
public class BaseInterceptor implements Interceptor {

  private final Context mContext;

  public BaseInterceptor(Context context) {
    mContext = context.getApplicationContext();
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    if (!NetworkUtil.isConnected(mContext)) {
      throw new IOException("网络不可用");
    }
    return chain.proceed(chain.request());
  }
}
