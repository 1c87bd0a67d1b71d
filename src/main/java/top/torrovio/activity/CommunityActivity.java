/*
 * Hosts the community activity screens in one container. onCreate picks the root fragment from the
 * injected fragment name, and later intents push detail pages. ARouter.inject has to run before
 * the branch, since it fills the fields the branch reads. An unknown or missing name falls back to
 * CommunityActivityFragment for the injected id. onNewIntent reads its extras directly rather than
 * the injected fields, and getInterceptKeyBoard hands the touch event to the top fragment.
 */
package top.torrovio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.activity.subfragment.CommReplyDetailsFragment;
import top.torrovio.activity.subfragment.MyActivityDetailPage;
import top.torrovio.activity.subfragment.MyActivityPage;
import top.torrovio.activity.subfragment.WonderfulReviewFragment;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.utils.AndroidBug5497Workaround;

public class CommunityActivity extends BaseSupportActivity {
    /**
     * These fields are filled by ARouter.inject in onCreate. Before that, or when the extras are
     * absent, they keep their defaults of null and 0. The activity or comment id comes in the
     * "id" extra, the name its callers (the activity tab, ARouterNavigator) and onNewIntent use.
     */
    @Autowired
    public String fragment;
    @Autowired(name = "id")
    public int activityOrCommentId;
    @Autowired
    public int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout uses it.
        setTheme(R.style.foundation_AppTheme);
        setContentView(R.layout.activity_root);
        ARouter.getInstance().inject(this);
        if ("MyActivityPage".equals(fragment)) {
            // Each root is loaded only when no fragment of that class exists yet, so one the
            // fragment manager already holds is not added twice.
            if (findFragment(MyActivityPage.class) == null) {
                loadRootFragment(R.id.container, MyActivityPage.newInstance());
            }
        } else if ("CommReplyDetailsFragment".equals(fragment)) {
            if (findFragment(CommReplyDetailsFragment.class) == null) {
                // Only this fragment receives the from value.
                loadRootFragment(R.id.container, CommReplyDetailsFragment.newInstance(activityOrCommentId, from));
            } else {
                showHideFragment(findFragment(CommReplyDetailsFragment.class));
            }
        } else if ("MyActivityDetailPage".equals(fragment)) {
            if (findFragment(MyActivityDetailPage.class) == null) {
                loadRootFragment(R.id.container, MyActivityDetailPage.newInstance(activityOrCommentId));
            } else {
                showHideFragment(findFragment(MyActivityDetailPage.class));
            }
        } else if ("WonderfulReviewFragment".equals(fragment)) {
            if (findFragment(WonderfulReviewFragment.class) == null) {
                loadRootFragment(R.id.container, WonderfulReviewFragment.newInstance());
            } else {
                showHideFragment(findFragment(WonderfulReviewFragment.class));
            }
        } else {
            // This fallback also covers a null fragment name, since equals is called on the
            // literal.
            if (findFragment(CommunityActivityFragment.class) == null) {
                loadRootFragment(R.id.container, CommunityActivityFragment.newInstance(activityOrCommentId));
            }
        }
        AndroidBug5497Workaround.assistActivity(this, NetWorkManager.getInstance().getStatusBarHeight());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        // These values come from the new intent. The injected fields still hold what onCreate
        // received, because inject is not run again here.
        String fragment = bundle.getString("fragment");
        // A missing "id" gives -1, which fails the id > -1 check. The MyActivityDetailPage branch
        // does not check the id at all.
        int id = bundle.getInt("id", -1);
        if ("CommunityActivityFragment".equals(fragment) && id > -1) {
            // Any other name, such as CommReplyDetailsFragment, starts nothing here.
            start(CommunityActivityFragment.newInstance(id), Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if ("MyActivityDetailPage".equals(fragment)) {
            start(MyActivityDetailPage.newInstance(id), Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    @Override
    protected int getInterceptKeyBoard(MotionEvent event) {
        // Requires the top fragment to be a BaseSupportFragment; any other type makes this cast
        // throw.
        return ((BaseSupportFragment) getTopFragment()).getInterceptKeyBoard(event);
    }
}
