/*
 * Decides where a launch goes next. If a previous run cached a downloaded advertisement image,
 * LaunchFragment is shown with the launch extras; otherwise the main screen opens directly and
 * this activity finishes. Meanwhile two background requests start: one refreshes the account token
 * for a logged-in user, and the other fetches the advertisement for the screen size and downloads
 * its image. The image's local path and display duration are cached under "ad" and "count_down",
 * and "ad" is cleared on any failure.
 */
package top.torrovio.smarthomeplus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.glide.GlideDownloadListener;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.feature.login.entity.AdvertisementEntity;
import top.torrovio.feature.login.entity.TokenEntity;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.BaseObserver;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.BaseContentProvider;
import top.torrovio.foundation.utils.DisplayUtil;

public class SplashActivity extends BaseSupportActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.app_main);
    setSwipeBackEnable(false);
    getSassAd();
    updateToken();
    // Read here while both requests are still pending, because their results are delivered on the
    // main thread only after onCreate returns. A newly fetched advertisement therefore affects the
    // next launch, not this one.
    String imgPath = PreferencesManager.getString("ad");

    Intent intent = getIntent();
    if (intent == null) {
      if (!TextUtils.isEmpty(imgPath)) {
        setFragmentAnimator(new DefaultVerticalAnimator());
        loadRootFragment(R.id.container, LaunchFragment.newInstance(new Bundle()), true, true);
      } else {
        gotoPage(null);
      }
    } else {
      boolean showGuide = intent.getBooleanExtra("show_guide", true);
      int versionCode = intent.getIntExtra("version_code", -1);

      // Same choice as above, but the fragment or the main screen receives the launch extras,
      // which from WelcomeActivity include show_guide and version_code.
      if (!TextUtils.isEmpty(imgPath)) {
        setFragmentAnimator(new DefaultVerticalAnimator());
        loadRootFragment(R.id.container, LaunchFragment.newInstance(intent.getExtras()), true, true);
      } else {
        gotoPage(intent.getExtras());
      }
    }
  }

  @SuppressLint("CheckResult")
  private void updateToken() {
    int userId = ServiceFactory.getInstance().getAccountService().getUserId();
    Observable<ResponseBean<TokenEntity>> token = NetWorkManager.getInstance().getApiService(LoginApi.class).getToken();
    // A user id of 0 or less is treated as logged out, and no request is subscribed.
    if (userId > 0){
      token.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<TokenEntity>() {
        @Override
        protected void onSuccess(ResponseBean<TokenEntity> result) {
          if (result.isSuccess()){
            TokenEntity entity = result.getData();
            ServiceFactory.getInstance().getAccountService().updateToken(entity.getToken());
          }
        }

        @Override
        protected void onFailure(Throwable ex, ResponseBean<TokenEntity> result) {

        }
      });
    }

  }

  @SuppressLint("CheckResult")
  private void getSassAd(){
    int WH[] = DisplayUtil.getScreenWH(this);
    if (WH.length == 2){
      // Each non-positive dimension falls back separately, to 1080 wide or 1920 high, so a
      // reported 0 by 2340 is sent as 1080 by 2340.
      if (WH[0] <= 0){
        WH[0] = 1080;
      }
      if (WH[1] <= 0){
        WH[1] = 1920;
      }
    }else {
      WH[0] = 1080;
      WH[1] = 1920;
    }
    NetWorkManager.getInstance().getApiService(LoginApi.class).getSassAd(WH[0], WH[1]).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<AdvertisementEntity>() {
      @Override
      protected void onSuccess(ResponseBean<AdvertisementEntity> result) {
        AdvertisementEntity entity = result.getData();
        // An empty file path, a failed download or a failed request all remove the cached path, so
        // the next launch skips the advertisement.
        if (entity != null && !TextUtils.isEmpty(entity.getFilePath())){
          GlideImgManager.loadImageWithListener(BaseContentProvider.context, entity.getFilePath(), null, new GlideDownloadListener() {
            @Override
            public void onSuc(Bitmap result, String realpath) {
              // The local path reported by the download is stored, rather than the remote address.
              PreferencesManager.putObject("ad", realpath);
              PreferencesManager.putObject("count_down", entity.getDuration());
            }
            @Override
            public void onFail() {
              PreferencesManager.removeKey("ad");
            }
          });
        }else {
          PreferencesManager.removeKey("ad");
        }
      }

      @Override
      protected void onFailure(Throwable ex, ResponseBean<AdvertisementEntity> result) {
        PreferencesManager.removeKey("ad");
      }
    });
  }

  private void gotoPage(Bundle bundle) {
    ARouterNavigator.navigationMain(bundle);
    finish();
    // Passing 0 for both animations switches to the main screen with no transition.
    overridePendingTransition(0, 0);
  }

}
