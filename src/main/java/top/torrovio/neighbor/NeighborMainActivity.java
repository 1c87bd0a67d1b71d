/*
 * Hosts the neighbourhood screens in one activity. The route fills the public fields, and the
 * fragment field picks which single fragment becomes the root of R.id.container. That fragment
 * receives postId, commentId, from or the image list as its type needs. An empty name opens the
 * home fragment.
 */
package top.torrovio.neighbor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.utils.AndroidBug5497Workaround;
import top.torrovio.neighbor.subfragment.AttentionFragment;
import top.torrovio.neighbor.subfragment.ChooseTopicFragment;
import top.torrovio.neighbor.subfragment.HomeFragment;
import top.torrovio.neighbor.subfragment.MomentDetailsFragment;
import top.torrovio.neighbor.subfragment.MomentReplyFragment;
import top.torrovio.neighbor.subfragment.MyMomentFragment;
import top.torrovio.neighbor.subfragment.PublishMomentFragment;

public class NeighborMainActivity extends BaseSupportActivity {
    /**
     * Matched by exact, case-sensitive comparison; a name that matches none of the six cases in
     * onCreate loads no fragment at all.
     */
    @Autowired
    public String fragment = "";
    /**
     * Only MomentReplyFragment receives this, next to commentId.
     */
    @Autowired
    public int from = 0;
    /**
     * Used only when fragment is "MomentDetailsFragment" and ignored for every other screen.
     */
    @Autowired
    public int postId;
    @Autowired
    public int commentId;
    /**
     * Whenever an intent is present, onCreate replaces this with the intent's "imageList" extra
     * before building PublishMomentFragment, so the injected value is not the one used.
     */
    @Autowired
    public ArrayList<String> imageList;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection must run before the fragment field is read below, or every route would see the
        // empty default and open the home fragment.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.neighbor_main);
        AndroidBug5497Workaround.assistActivity(this, NetWorkManager.getInstance().getStatusBarHeight());
        // Also true for null, so a route without the field opens the home fragment.
        if (TextUtils.isEmpty(fragment)) {
            loadRootFragment(R.id.container, HomeFragment.newInstance());
            return;
        }
        if (fragment.equals("AttentionFragment")) {
            loadRootFragment(R.id.container, AttentionFragment.newInstance());
            return;
        }
        if (fragment.equals("MyMomentFragment")) {
            loadRootFragment(R.id.container, MyMomentFragment.newInstance());
            return;
        }
        if (fragment.equals("MomentDetailsFragment")) {
            loadRootFragment(R.id.container, MomentDetailsFragment.newInstance(postId));
            return;
        }
        if (fragment.equals("MomentReplyFragment")) {
            loadRootFragment(R.id.container, MomentReplyFragment.newInstance(commentId, from));
            return;
        }
        if (fragment.equals("ChooseTopicFragment")) {
            loadRootFragment(R.id.container, ChooseTopicFragment.newInstance());
            return;
        }
        if (fragment.equals("PublishMomentFragment")) {
            if (getIntent() != null) {
                imageList = getIntent().getStringArrayListExtra("imageList");
            }
            loadRootFragment(R.id.container, PublishMomentFragment.newInstance(imageList));
        }
    }

    @Override
    protected int getInterceptKeyBoard(MotionEvent motionEvent) {
        // Keyboard interception is delegated to whichever fragment is on top, which must be a
        // BaseSupportFragment for the cast to hold.
        return ((BaseSupportFragment) getTopFragment()).getInterceptKeyBoard(motionEvent);
    }
}
