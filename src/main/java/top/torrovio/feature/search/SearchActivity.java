package top.torrovio.feature.search;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;

/**
 * 选择小区: hosts {@link SearchFragment}. Callers may pass the current community's name as
 * "community_name"; the first start passes none.
 */
public class SearchActivity extends BaseSupportActivity {

    @Autowired(name = "community_name")
    public String communityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feature_container);
        ARouter.getInstance().inject(this);
        // A recreated activity keeps the fragments it restores.
        if (savedInstanceState != null) {
            return;
        }
        loadRootFragment(R.id.container, SearchFragment.newInstance(communityName));
    }
}
