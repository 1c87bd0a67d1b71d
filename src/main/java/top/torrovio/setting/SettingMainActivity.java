package top.torrovio.setting;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.setting.subfragment.HomeFragment;
import top.torrovio.setting.subfragment.PersonInfoFragment;

/**
 * 设置, at /setting/SettingMainActivity: hosts the settings pages. The "fragment" extra
 * "PersonInfoFragment" opens the personal information page; any other value, or none, opens the
 * settings home.
 */
public class SettingMainActivity extends BaseSupportActivity {

  public String fragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.setting_main);
    ARouter.getInstance().inject(this);
    // A recreated activity keeps the fragments it restores.
    if (savedInstanceState != null) {
      return;
    }
    if ("PersonInfoFragment".equals(fragment)) {
      loadRootFragment(R.id.container, PersonInfoFragment.newInstance());
    } else {
      loadRootFragment(R.id.container, HomeFragment.newInstance());
    }
  }
}
