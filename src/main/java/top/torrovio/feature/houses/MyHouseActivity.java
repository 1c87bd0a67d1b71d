package top.torrovio.feature.houses;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;

/**
 * 选择房屋: hosts {@link MyHouseFragment}, which hands the chosen house back to the caller as
 * Serializable "my_house". Callers pass "repair_type" (the house list type) and "communityId".
 */
public class MyHouseActivity extends BaseSupportActivity {

    @Autowired(name = "repair_type")
    public int repairType;

    @Autowired(name = "communityId")
    public int communityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feature_container);
        ARouter.getInstance().inject(this);
        // A recreated activity keeps the fragments it restores.
        if (savedInstanceState != null) {
            return;
        }
        loadRootFragment(R.id.container, MyHouseFragment.newInstance(repairType, communityId));
    }
}
