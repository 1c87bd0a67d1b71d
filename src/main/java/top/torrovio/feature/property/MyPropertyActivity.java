package top.torrovio.feature.property;

import android.os.Bundle;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;

/**
 * 我的房屋: hosts {@link MyPropertyFragment}.
 */
public class MyPropertyActivity extends BaseSupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feature_container);
        // A recreated activity keeps the fragments it restores.
        if (savedInstanceState != null) {
            return;
        }
        loadRootFragment(R.id.container, MyPropertyFragment.newInstance());
    }
}
