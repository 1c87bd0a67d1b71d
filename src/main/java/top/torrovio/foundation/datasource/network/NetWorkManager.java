/*
 * Holds one process-wide instance that builds the shared Retrofit client and also stores app-wide
 * strings and a status bar height set by callers. init wires an OkHttp client with three
 * interceptors and 20-second timeouts into Retrofit, using whatever baseURL holds at that moment.
 * getApiService then creates service proxies from that Retrofit. The other fields are plain
 * get/set holders and are not linked to the client.
 */
package top.torrovio.foundation.datasource.network;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import top.torrovio.foundation.datasource.network.interceptor.AuthorizationInterceptor;
import top.torrovio.foundation.datasource.network.interceptor.BaseInterceptor;
import top.torrovio.foundation.datasource.network.interceptor.BaseUrlInterceptor;

public class NetWorkManager {

  /**
   * volatile lets the double-checked locking in getInstance publish a fully constructed instance
   * to other threads.
   */
  private static volatile NetWorkManager mInstance = null;

  private String baseURL = "";
  private String httpVerify = "";
  private String mineVote = "";
  private String mFlavor = "";
  private String mPrivacyURL = "";
  private int mStatusBarHeight = 0;
  private Retrofit retrofit;

  public static NetWorkManager getInstance() {
    if (mInstance == null) {
      synchronized (NetWorkManager.class) {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating an instance.
        if (mInstance == null) {
          mInstance = new NetWorkManager();
        }
      }
    }
    return mInstance;
  }

  private NetWorkManager() {
  }

  /**
   * Retrofit reads baseURL only here, so setBaseURL must run first. Retrofit rejects an empty or
   * unparseable URL, which includes the default "".
   */
  public void init(Context context) {
    // Application interceptors run in the order they are added, so AuthorizationInterceptor sees
    // each request before BaseInterceptor, and BaseUrlInterceptor (the server switch) last.
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
        .addInterceptor(new AuthorizationInterceptor())
        .addInterceptor(new BaseInterceptor(context))
        .addInterceptor(new BaseUrlInterceptor())
        .readTimeout(20000, TimeUnit.MILLISECONDS)
        .writeTimeout(20000, TimeUnit.MILLISECONDS)
        .connectTimeout(20000, TimeUnit.MILLISECONDS)
        .build();
    retrofit = new Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(baseURL)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build();
  }

  public String getBaseURL() {
    return baseURL;
  }

  public String getHttpVerify() {
    return httpVerify;
  }

  public void setHttpVerify(String httpVerify) {
    this.httpVerify = httpVerify;
  }

  /**
   * Changes only what getBaseURL returns and what the next init uses; an already built Retrofit
   * keeps its old base URL.
   */
  public void setBaseURL(String baseURL) {
    this.baseURL = baseURL;
  }

  public String getMineVote() {
    return mineVote;
  }

  public void setMineVote(String mineVote) {
    this.mineVote = mineVote;
  }

  public String getFlavor() {
    return mFlavor;
  }

  public void setFlavor(String mFlavor) {
    this.mFlavor = mFlavor;
  }

  public String getPrivacyURL() {
    return mPrivacyURL;
  }

  public void setPrivacyURL(String mPrivacyURL) {
    this.mPrivacyURL = mPrivacyURL;
  }

  public int getStatusBarHeight() {
    return mStatusBarHeight;
  }

  public void setStatusBarHeight(int mStatusBarHeight) {
    this.mStatusBarHeight = mStatusBarHeight;
  }

  /**
   * Requires init to have run, because retrofit stays null until then.
   */
  public <T> T getApiService(Class<T> t) {
    return retrofit.create(t);
  }

}
