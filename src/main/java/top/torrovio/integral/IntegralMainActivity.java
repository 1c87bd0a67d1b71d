/*
 * Picks the root fragment for R.id.container from the launch extras. A fragment name is checked
 * first, then a positive product id, and otherwise the home list is used.
 */
package top.torrovio.integral;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.integral.subfragment.HomeFragment;
import top.torrovio.integral.subfragment.IntegralDetailsFragment;
import top.torrovio.integral.subfragment.ShopDetailsFragment;
import top.torrovio.integral.subfragment.ShopPayHistoryFragment;

public class IntegralMainActivity extends BaseSupportActivity {

  public int id;
  public String fragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.integral_main);
    // Injection has to run before the checks below, because it is what sets fragment and id.
    ARouter.getInstance().inject(this);
    // A recreated activity keeps the fragments it restores.
    if (savedInstanceState != null) {
      return;
    }
    if (this.fragment != null) {
      // The match uses endsWith, so both the short name that HomeFragment sends and a name with a
      // prefix select the same screen. A name that matches neither case falls through to the id
      // check.
      if (this.fragment.endsWith("ShopPayHistoryFragment")) {
        this.loadRootFragment(R.id.container, ShopPayHistoryFragment.newInstance());
        return;
      } else if (this.fragment.endsWith("IntegralDetailsFragment")) {
        this.loadRootFragment(R.id.container, IntegralDetailsFragment.newInstance());
        return;
      }
    }
    // Zero or a negative id, including the 0 left when no "id" extra arrived, opens HomeFragment.
    if (id > 0) {
      this.loadRootFragment(R.id.container, ShopDetailsFragment.newInstance(id));
      return;
    }
    this.loadRootFragment(R.id.container, HomeFragment.newInstance());
  }
}
