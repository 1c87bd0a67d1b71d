/*
 * Shows the app's about screen inside the shared base fragment. It shows the installed version
 * name and opens the privacy agreement in a web container page. The base class supplies the
 * layout, the data-binding variable, the view model and the title through the overrides, and calls
 * setupUI to wire the two rows. There is no data to load.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.utils.AppUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.databinding.SettingAboutUsBinding;
import top.torrovio.setting.viewmodel.AboutUsViewModel;

public class AboutUsFragment extends BaseSupportFragment<SettingAboutUsBinding, AboutUsViewModel> {

  public static AboutUsFragment newInstance() {
    Bundle args = new Bundle();
    AboutUsFragment fragment = new AboutUsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.setting_about_us;
  }

  @Override
  protected int getVariable() {
    return BR.AboutUsFragmentVM;
  }

  @Override
  protected AboutUsViewModel getModel() {
    return new ViewModelProvider(this).get(AboutUsViewModel.class);
  }

  @Override
  protected void loadData() {

  }

  @Override
  protected void setupUI() {
    // Prefixes the version name with "v", so a version name of 1.2.0 is shown as v1.2.0 on the
    // right side of the version row.
    String versionString = "v" + AppUtil.getVersionName(mContext);
    mBinding.settingVersion.setRightString(versionString);
    mBinding.settingPrivacy.setOnClickListener(view -> {
      Bundle bundle = new Bundle();
      // The web container reads the "webViewTitle" and "url" keys from this bundle, so renaming
      // them here breaks the page.
      bundle.putString("webViewTitle", "用户隐私协议");
      bundle.putString("url", NetWorkManager.getInstance().getPrivacyURL());
      ARouterNavigator.navigationWebContainer(bundle);
    });
  }

  @Override
  protected String getTitle() {
    return ResourceUtil.getString(R.string.setting_about_us);
  }
}
