/*
 * Hosts a single fragment container and uses ARouter-injected values to decide which page becomes
 * the root: a house details page, a house center page, or the home page as the fallback. Activity
 * results and keyboard-intercept queries are handed to whichever fragment is on top of the stack.
 */
package top.torrovio.rentalandsalescenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.utils.AndroidBug5497Workaround;
import top.torrovio.rentalandsalescenter.subfragment.HomeFragment;
import top.torrovio.rentalandsalescenter.subfragment.HouseCenterFragment;
import top.torrovio.rentalandsalescenter.subfragment.HouseDetailsFragment;

public class RentalAndSalesCenterMainActivity extends BaseSupportActivity {

  @Autowired
  public String fragment;

  /**
   * Filled from the extra named "id", which only HouseDetailsFragment receives.
   */
  @Autowired(name = "id")
  public int id_2;

  /**
   * Starts as HomeFragment.SALES_TYPE_CODE, and injection leaves this default in place when no
   * "type" extra arrives.
   */
  @Autowired
  public int type = HomeFragment.SALES_TYPE_CODE;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.feature_main);
    // Injection must run before the fragment check below. Otherwise fragment, id_2 and type would
    // still hold their field defaults.
    ARouter.getInstance().inject(this);
    AndroidBug5497Workaround.assistActivity(this, NetWorkManager.getInstance().getStatusBarHeight());
    // Putting the constant first in equals makes a null fragment safe. A null name, like any
    // unmatched name, falls through to HomeFragment.
    if ("HouseDetailsFragment".equals(fragment)) {
      loadRootFragment(R.id.container, HouseDetailsFragment.newInstance(id_2, type));
    } else if ("HouseCenterFragment".equals(fragment)) {
     loadRootFragment(R.id.container, HouseCenterFragment.newInstance(type));
    } else {
      loadRootFragment(R.id.container, HomeFragment.newInstance());
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A null Intent becomes a null Bundle for the fragment, avoiding a NullPointerException here.
    getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());

  }

  @Override
  protected int getInterceptKeyBoard(MotionEvent event) {
    return ((BaseSupportFragment) getTopFragment()).getInterceptKeyBoard(event);
  }
}
