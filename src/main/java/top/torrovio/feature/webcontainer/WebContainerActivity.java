/*
 * Shows one web page or a block of rich text in a full-screen container, with a close-icon toolbar
 * and an empty or error layout when there is nothing valid to load. Router injection fills url,
 * str, webViewTitle and type, and onCreate then takes exactly one path. A url without http shows
 * the error layout. A url on another host is loaded plain. A url on one of the app's own hosts
 * also gets the account token, the community id and the script bridge. Otherwise str is rendered
 * as rich text, and with neither set the empty layout shows. WebInterface is the bridge object;
 * pages call back through it into hideToolbar, and onDestroy releases both the web view and the
 * bridge.
 */
package top.torrovio.feature.webcontainer;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;
import top.torrovio.feature.webcontainer.interfaces.WebInterface;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.interceptor.BaseUrlInterceptor;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.weblib.TBSWebView;

public class WebContainerActivity extends BaseSupportActivity {
    /**
     * Filled by ARouter's inject call in onCreate from launch extras of the same name; a non-empty
     * url takes precedence over str.
     */
    @Autowired()
    public String url;
    @Autowired()
    public String str;
    @Autowired()
    public String webViewTitle;

    /**
     * Only compared against the turntable route in isPoints; any other value, null included,
     * leaves the toolbar without its right history icon.
     */
    @Autowired()
    public String type;

    private TBSWebView mWebView;

    private StatusLayoutManager mStatusLayoutManager;
    private FixStatusBarToolbar mFixStatusBarToolbar;
    private WebInterface mWebInterface;
    private View mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.foundation_AppTheme);
        setContentView(R.layout.feature_web_container);
        // Injection must run before any routed field is read below; until then all four are null.
        ARouter.getInstance().inject(WebContainerActivity.this);
        mWebInterface = new WebInterface(this);
        mWebView = findViewById(R.id.webView);
        mEmptyView = findViewById(R.id.emptyView);

        mFixStatusBarToolbar = findViewById(R.id.feature_fixstatusbartoolbar);
        mFixStatusBarToolbar.setStatusBarHeight(NetWorkManager.getInstance().getStatusBarHeight(), R.drawable.foundation_close, -1, "");
        mFixStatusBarToolbar.setTitleColor(ResourceUtil.getColor(R.color.color_like_normal_080808));
        mFixStatusBarToolbar.setmFixStatusBarToolbarClick(new FixStatusBarToolbar.FixStatusBarToolbarClick() {
            @Override
            public void onBackClick() {
                onBackPressedSupport();
            }

            @Override
            public void onRightClick() {
                if (isPoints()) {
                    ARouter.getInstance().build("/feature/MyLotteryActivity").navigation();
                }
            }
        });

        if (isPoints()) {
            mFixStatusBarToolbar.setRightImg(R.drawable.foundation_history_gray);
        }

        if (!TextUtils.isEmpty(webViewTitle)) {
            mFixStatusBarToolbar.setTitle(webViewTitle);
        }

        // Wraps the web view so the empty and error layouts take its place; the click views of
        // both states are hidden.
        mStatusLayoutManager = new StatusLayoutManager.Builder(mWebView)
                .setDefaultEmptyClickViewVisible(false)
                .setDefaultErrorClickViewVisible(false)
                .build();
        // The || short-circuit means isOwnHost only runs with a non-empty url; rich text from str
        // always gets the bridge, and pages from other hosts never do.
        if (TextUtils.isEmpty(url) || isOwnHost()) {
            mWebView.addJavascriptInterface(mWebInterface, "testInterface");
        }
        mWebView.setTBSWebViewCallback(new TBSWebView.TBSWebViewCallback() {
            @Override
            public void onPageStarted() {

            }

            @Override
            public void collapsing(boolean isCollapsing, LinearLayout tbsLinearLayout) {

            }

            @Override
            public void onPageFinished() {
            }

            @Override
            public void onReceivedError(Exception error) {

            }

            @Override
            public void onReceivedTitle(String title) {
                // A title passed in by the caller always wins over the page's own title, and a
                // blank page shows the fixed result string instead of the literal about:blank.
                if (!TextUtils.isEmpty(webViewTitle)) {
                    return;
                }
                if (title.equals("about:blank")) {
                    mFixStatusBarToolbar.setTitle(ResourceUtil.getString(R.string.feature_result));
                } else {
                    mFixStatusBarToolbar.setTitle(title);
                }
            }

            @Override
            public void onImageClick(int position, LinkedList<String> paths, Rect rect) {
            }
        });

        if (!TextUtils.isEmpty(url)) {
            // Anything without http in it, for example a bare path, shows the error layout and
            // nothing is loaded.
            if (!url.contains("http") && !url.contains("https")) {
                mStatusLayoutManager.showErrorLayout();
                return;
            }
            if (!isOwnHost()) {
                mWebView.loadUrl(url);
                return;
            }
            // Only own-host pages get this far: the token goes in as a Bearer Authorization header
            // and the community id as a Community-Id header.
            Map<String, String> header = new HashMap<>();
            header.put("Authorization", "Bearer " + ServiceFactory.getInstance().getAccountService().getToken());
            header.put("Community-Id", String.valueOf(ServiceFactory.getInstance().getCommunityService().getCommunityId()));

            if (TextUtils.isEmpty(getHeaderStr())) {
                mWebView.loadUrl(url, header);
            } else {
                mWebView.loadUrl(url + getHeaderStr());
            }

        } else if (!TextUtils.isEmpty(str)) {
            mWebView.loadRichText(str);
        } else {
            mStatusLayoutManager.showEmptyLayout();
        }
    }

    /**
     * True only for the exact route string /Points/TurntableModule; it adds the history icon and
     * makes the right toolbar click open the lottery list.
     */
    private boolean isPoints() {
        return TextUtils.equals("/Points/TurntableModule", type);
    }

    /** Only the app's own servers (API, H5 pages, the switched server) get the token and the script bridge. */
    private boolean isOwnHost() {
        // A url with no host part yields null here, and the loop then returns false; only hosts
        // are compared, case-insensitively, so the scheme, port and path of the configured bases
        // are ignored, and a null base is skipped.
        String host = Uri.parse(url).getHost();
        for (String own : new String[]{NetWorkManager.getInstance().getBaseURL(), NetWorkManager.getInstance().getHttpVerify(), BaseUrlInterceptor.BASE_URL}) {
            if (host != null && own != null && host.equalsIgnoreCase(Uri.parse(own).getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a query suffix that starts with & when url already has a ? and with ? otherwise; for
     * a url ending in ?a=1, token t and community 5 it returns &Authorization=t&CommunityId=5. If
     * a service call throws, whatever was appended before the failure is returned.
     */
    private String getHeaderStr() {
        StringBuilder results = new StringBuilder();
        results.append(url.contains("?") ? "&" : "?");
        try {
            String token = ServiceFactory.getInstance().getAccountService().getToken();
            results.append("Authorization=");
            results.append(token);
            results.append("&");
            results.append("CommunityId=");
            results.append(ServiceFactory.getInstance().getCommunityService().getCommunityId());
        } catch (Exception ignored) {

        }
        return results.toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web history, and the activity's own back handling runs only
        // when there is no earlier page.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            //如果按下的是回退键且历史记录里确实还有页面
            if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                //返回上一个页面
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The web view and then the bridge are released before super, while both fields are still
        // set.
        mWebView.onDestroy();

        if (mWebInterface != null) {
            mWebInterface.destroy();
        }

        super.onDestroy();
    }

    /**
     * The toolbar is hidden for either value; true additionally shows the spacer view at
     * status-bar height through setStatusBar.
     */
    public void hideToolbar(boolean hide) {
        mFixStatusBarToolbar.setVisibility(View.GONE);
        if (hide) {
            setStatusBar();
        }
    }

    /**
     * Sizes the spacer to the status-bar height reported by NetWorkManager; the params are set
     * again so that the new height takes effect.
     */
    public void setStatusBar() {
        ViewGroup.LayoutParams layoutParams = mEmptyView.getLayoutParams();
        layoutParams.height = NetWorkManager.getInstance().getStatusBarHeight();
        mEmptyView.setLayoutParams(layoutParams);
        mEmptyView.setVisibility(View.VISIBLE);
    }
}
