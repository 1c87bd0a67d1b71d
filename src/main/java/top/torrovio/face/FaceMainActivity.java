/*
 * Hosts the face module's screens: after ARouter injects any route fields, it shows the face_main
 * layout and loads HomeFragment into its container as the root fragment.
 */
package top.torrovio.face;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.face.subfragment.HomeFragment;

public class FaceMainActivity extends BaseSupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.face_main);
        // A recreated activity keeps the fragments it restores.
        if (savedInstanceState != null) {
            return;
        }
        loadRootFragment(R.id.container, HomeFragment.newInstance());
    }
}
