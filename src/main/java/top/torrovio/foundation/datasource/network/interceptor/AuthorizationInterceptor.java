package top.torrovio.foundation.datasource.network.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import top.torrovio.foundation.service.ServiceFactory;

/**
 * Adds "Authorization: Bearer &lt;token&gt;" while a user is signed in and "Community-Id: &lt;id&gt;"
 * once a community is chosen (an id above 0).
 */
public class AuthorizationInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request.Builder builder = chain.request().newBuilder();
    String token = ServiceFactory.getInstance().getAccountService().getToken();
    if (!TextUtils.isEmpty(token)) {
      builder.header("Authorization", "Bearer " + token);
    }
    int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
    if (communityId > 0) {
      builder.header("Community-Id", String.valueOf(communityId));
    }
    return chain.proceed(builder.build());
  }
}
