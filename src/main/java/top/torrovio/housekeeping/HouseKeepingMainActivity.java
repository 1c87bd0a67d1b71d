/*
 * Hosts the housekeeping screens in one container and picks the fragment to show from routed
 * extras. On creation, the injected name and id choose OrderDetailPage or ServiceDetailPage; with
 * no name given, MainFragment is shown. Later intents can push an order detail page, and activity
 * results are passed to the top fragment.
 */
package top.torrovio.housekeeping;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.housekeeping.subfragment.MainFragment;
import top.torrovio.housekeeping.subfragment.OrderDetailPage;
import top.torrovio.housekeeping.subfragment.ServiceDetailPage;

public class HouseKeepingMainActivity extends BaseSupportActivity {

    /**
     * ARouter's inject in onCreate fills this field. A null or empty value selects MainFragment.
     */
    @Autowired
    public String fragment;
    @Autowired(name = "id")
    public int businessId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.foundation_AppTheme);
        setContentView(R.layout.housekeeping_root);
        // This must run before the checks below, since fragment and businessId keep their defaults
        // until they are injected.
        ARouter.getInstance().inject(this);
        if (!TextUtils.isEmpty(fragment)) {
            // The findFragment check stops a second copy loading when a fragment of that class is
            // already present, as after the activity is recreated.
            if (fragment.equals("OrderDetailPage") && findFragment(OrderDetailPage.class) == null) {
                loadRootFragment(R.id.container, OrderDetailPage.newInstance(businessId));
            } else if (fragment.equals("ServiceDetailPage") && findFragment(ServiceDetailPage.class) == null) {
                loadRootFragment(R.id.container, ServiceDetailPage.newInstance(businessId));
            }
            // Returning here keeps MainFragment from loading whenever a fragment name was given.
            return;
        }
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.container, MainFragment.newInstance());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            String nameOfFragment = bundle.getString("fragment");
            // This local shadows the injected businessId field, which stays unchanged. If "id" is
            // absent, getInt gives -1, which fails the > -1 check.
            int businessId = bundle.getInt("id", -1);
            if ("OrderDetailPage".equals(nameOfFragment) && businessId > -1) {
                start(OrderDetailPage.newInstance(businessId), Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result's extras, or null when no data Intent came back, go to the top fragment with
        // the request and result codes.
        getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
    }
}
