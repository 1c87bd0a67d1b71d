package top.torrovio.feature.pay;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;
import top.torrovio.feature.pay.subfragment.PayFragment;

/**
 * 收银台, at /pay/PayMainActivity: hosts PayFragment for the "voucherCode" extra. Callers open it
 * for a result: 12111 after a payment the user goes on to check, 12112 for home.
 */
public class PayMainActivity extends BaseSupportActivity {

    @Autowired
    public String voucherCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feature_container);
        ARouter.getInstance().inject(this);
        // A recreated activity keeps the fragments it restores.
        if (savedInstanceState != null) {
            return;
        }
        loadRootFragment(R.id.container, PayFragment.newInstance(voucherCode));
    }
}
