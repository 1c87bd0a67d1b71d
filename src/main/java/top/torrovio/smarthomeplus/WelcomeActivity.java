/*
 * On first launch this activity shows PrivacyDialog and continues only if the user confirms, which
 * initialises the SDKs and stores the accepted flag; declining finishes the activity. On later
 * launches it goes straight on. In both cases SplashActivity starts after a short delay, with the
 * launch extras and a show_guide flag.
 */
package top.torrovio.smarthomeplus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.autosize.internal.CancelAdapt;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.utils.AppUtil;

public class WelcomeActivity extends BaseSupportActivity implements CancelAdapt {

  private Bundle mBundle;

  public String extra;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (!PreferencesManager.getBoolean(SmartHomeApplication.SHOW_PRIVACY)) {
      new PrivacyDialog(this).init().setCallback(new PrivacyDialog.ClickCallback() {
        @Override
        public void confirm() {
          SmartHomeApplication.getInstance().iniSDK();
          gotoSplashActivity();
          PreferencesManager.putObject(SmartHomeApplication.SHOW_PRIVACY, true);
        }

        @Override
        public void cancel() {
          finish();
        }
      }).show();
    } else {
      ARouter.getInstance().inject(this);
      gotoSplashActivity();
    }
    // This runs after gotoSplashActivity has been called, but the 250 ms delay means the posted
    // task reads mBundle only after it is set. A missing intent or missing extras gives an empty
    // bundle.
    mBundle = getIntent() == null ? new Bundle() : getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
  }

  private void gotoSplashActivity() {
    new Handler(Looper.myLooper())
        .postDelayed(() -> {
          int versionCode = AppUtil.getVersionCode(this);
          int oldVersion = PreferencesManager.getInt("version_code", -1);
          Intent intent = new Intent(WelcomeActivity.this, SplashActivity.class);
          if (null != mBundle) {
            intent.putExtras(mBundle);
          }
          // show_guide is true when the installed version is higher than the stored
          // "version_code". With nothing stored the default is -1, so version 5 gives 6 and the
          // flag is true.
          intent.putExtra("show_guide", (versionCode - oldVersion) > 0);
          intent.putExtra("version_code", versionCode);
          startActivity(intent);
          finish();
          overridePendingTransition(0, 0);
        }, 250);
  }
}
