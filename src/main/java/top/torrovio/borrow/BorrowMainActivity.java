/*
 * Hosts the borrow screens in one container. A route may name a detail screen and pass an id;
 * without a name, the home screen is loaded instead. Activity results are forwarded to the topmost
 * fragment as a Bundle.
 */
package top.torrovio.borrow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.borrow.subfragment.BorrowApplyDetailFragment;
import top.torrovio.borrow.subfragment.TrusteeshipDetailFragment;

public class BorrowMainActivity extends BaseSupportActivity {

    @Autowired
    public String fragment;

    @Autowired(name = "id")
    public int mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.foundation_AppTheme);
        setContentView(R.layout.borrow_main);
        // Injection has to run before the checks below, because it fills fragment and mId from the
        // launching route.
        ARouter.getInstance().inject(this);
        // A recreated activity keeps the fragments it restores.
        if (savedInstanceState != null) {
            return;
        }
        // A non-empty name matching neither detail screen loads no fragment at all.
        if (!TextUtils.isEmpty(fragment)) {
            if (fragment.equals("BorrowApplyDetailFragment")) {
                loadRootFragment(R.id.container, BorrowApplyDetailFragment.newInstance(mId));
            } else if (fragment.equals("TrusteeshipDetailFragment")) {
                loadRootFragment(R.id.container, TrusteeshipDetailFragment.newInstance(mId));
            }
        } else {
            loadRootFragment(R.id.container, BorrowHomeFragment.newInstance());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent is passed on as a null Bundle.
        getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
    }
}
