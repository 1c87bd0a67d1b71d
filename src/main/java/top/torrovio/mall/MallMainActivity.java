package top.torrovio.mall;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.mall.subfragment.HomeFragment;
import top.torrovio.mall.subfragment.ShopDetailsFragment;

/**
 * Host of the mall (/mall/MallMainActivity): the product list, or with fragment
 * "ShopDetailsFragment" the details of product id.
 */
public class MallMainActivity extends BaseSupportActivity {

    @Autowired
    public String fragment;

    @Autowired(name = "id")
    public int businessId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.foundation_AppTheme);
        setContentView(R.layout.mall_main);
        ARouter.getInstance().inject(this);
        // A recreated activity keeps the fragments it restores.
        if (savedInstanceState != null) {
            return;
        }
        if ("ShopDetailsFragment".equals(fragment)) {
            loadRootFragment(R.id.container, ShopDetailsFragment.newInstance(businessId));
        } else {
            loadRootFragment(R.id.container, HomeFragment.newInstance());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cashier's result goes to the page that opened it.
        getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
    }
}
