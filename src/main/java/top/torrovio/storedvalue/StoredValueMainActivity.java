/*
 * Hosts the stored-value screens in one container. It applies the theme, inflates the layout and
 * reads the routing arguments; on a fresh start with no fragment name it loads the home fragment,
 * and it passes activity results on to the top fragment.
 */
package top.torrovio.storedvalue;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.storedvalue.subfragment.HomeFragment;

public class StoredValueMainActivity extends BaseSupportActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTheme(R.style.foundation_AppTheme);
    setContentView(R.layout.storedvalue_main);
    // Fills fragment from the routing extras, so it must run before the check below reads it.
    ARouter.getInstance().inject(this);
    // A recreated activity keeps the fragments it restores.
    if (savedInstanceState != null) {
      return;
    }
    // When a fragment name was routed in, nothing is loaded here.
    if (TextUtils.isEmpty(fragment)) {
      loadRootFragment(R.id.container, HomeFragment.newInstance());
    }
  }

  @Autowired(name = StoredValueRouterTable.FRAGMENT)
  public String fragment;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result that comes back with no intent reaches the fragment as a null bundle.
    this.getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
  }
}
