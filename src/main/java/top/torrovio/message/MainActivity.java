/*
 * The host screen for the message module. onCreate picks one root fragment from the routed extras
 * fragment, page and id, and onNewIntent later reacts to new extras. With page 1 it shows the main
 * fragment, reusing it when it is on top. With page 2 it opens a system message detail or
 * refreshes or opens the notice list.
 */
package top.torrovio.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.utils.AndroidBug5497Workaround;
import top.torrovio.message.subfragment.NoticeFragment;
import top.torrovio.message.subfragment.SystemMessageDetailsFragment;

/**
 * 消息模块主页面
 */
public class MainActivity extends BaseSupportActivity {

    /**
     * Filled from the route extras by the inject call in onCreate; it stays 0 when the extra is
     * absent.
     */
    @Autowired(name = "page")
    public int page = 0;
    @Autowired(name = "fragment")
    public String fragment;
    @Autowired(name = "id")
    public int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.foundation_AppTheme);
        setContentView(R.layout.message_main);
        // Runs before the fragment checks below, so fragment, page and id already hold the routed
        // values when they are read.
        ARouter.getInstance().inject(this);
        AndroidBug5497Workaround.assistActivity(this, NetWorkManager.getInstance().getStatusBarHeight());
        // The fragment extra names the root to show, and any other value, null included, falls
        // back to the main fragment at page. Each root is loaded only if findFragment finds none,
        // so an existing one is not loaded a second time.
        if ("NoticeFragment".equals(fragment)) {
            if (findFragment(NoticeFragment.class) == null) {
                loadRootFragment(R.id.fl_container, NoticeFragment.newInstance());
            }
        } else if ("SystemMessageDetailsFragment".equals(fragment)) {
            if (findFragment(SystemMessageDetailsFragment.class) == null) {
                loadRootFragment(R.id.fl_container, SystemMessageDetailsFragment.newInstance(id));
            }
        } else {
            if (findFragment(MessageMainModuleFragment.class) == null) {
                loadRootFragment(R.id.fl_container, MessageMainModuleFragment.newInstance(page));
            }
        }
    }

    @Override
    protected int getInterceptKeyBoard(MotionEvent event) {
        // Passes keyboard interception to the top fragment, which the cast requires to be a
        // BaseSupportFragment.
        return ((BaseSupportFragment) getTopFragment()).getInterceptKeyBoard(event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            // A missing page extra gives -1, which matches neither branch below, so such an intent
            // changes nothing.
            int page = bundle.getInt("page", -1);
            // Updates the main fragment in place when it is already on top, and otherwise starts a
            // new one on the stack.
            if (page == 1) {
                if (getTopFragment() instanceof MessageMainModuleFragment) {
                    ((MessageMainModuleFragment) getTopFragment()).updatePage(page);
                } else {
                    start(MessageMainModuleFragment.newInstance(page));
                }
            }
            if (page == 2) {
                String fragment = bundle.getString("fragment");
                // A missing id gives -1, which fails the id > -1 check.
                int id = bundle.getInt("id", -1);
                if ("SystemMessageDetailsFragment".equals(fragment) && id > -1) {
                    start(SystemMessageDetailsFragment.newInstance(id), Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    // With no usable detail target, a notice list already on top is refreshed
                    // rather than stacked a second time.
                    if (getTopFragment() instanceof NoticeFragment) {
                        ((NoticeFragment) getTopFragment()).onRefresh();
                    } else {
                        start(NoticeFragment.newInstance(), Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }
            }
        }
    }
}
