/*
 * Host activity for the canteen screens. After ARouter fills its two fields from the launching
 * Intent, it loads either a shop-details fragment for the given id or the home fragment into
 * R.id.container. It also passes activity results on to the fragment on top.
 */
package top.torrovio.canteen;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.canteen.subfragment.HomeFragment;
import top.torrovio.canteen.subfragment.ShopDetailsFragment;

public class CanteenMainActivity extends BaseSupportActivity {

    @Autowired
    public String fragment;

    @Autowired(name = "id")
    public int businessId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.canteen_main);
        // Must run before the fragment choice below, because fragment and businessId hold null and
        // 0 until injection fills them.
        ARouter.getInstance().inject(this);
        // A recreated activity keeps the fragments it restores.
        if (savedInstanceState != null) {
            return;
        }
        if (!TextUtils.isEmpty(fragment)) {
            // Only the exact string ShopDetailsFragment selects the shop screen; any other value,
            // including null or empty, falls back to HomeFragment.
            if ("ShopDetailsFragment".equals(fragment)) {
                loadRootFragment(R.id.container, ShopDetailsFragment.newInstance(businessId));
            } else {
                loadRootFragment(R.id.container, HomeFragment.newInstance());
            }
        } else {
            loadRootFragment(R.id.container, HomeFragment.newInstance());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the activity, so they are handed to the top fragment with the extras
        // Bundle, or null when no data Intent came back.
        getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
    }
}
