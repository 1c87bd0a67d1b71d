/*
 * Drives the web container activity under Robolectric through the same route the app uses, then
 * reads the shadowed web view to see which URL or HTML it loaded, which title the toolbar shows,
 * and which layout replaces the web view when there is nothing, or nothing loadable, to show. The
 * script bridge registered on the web view is pulled out and called directly, as a page script
 * would call it. WeChat requests are caught by swapping a reflective proxy into the share
 * manager's IWXAPI field, so shares and mini-program launches can be checked without the WeChat
 * app. setUp starts the app, and tearDown logs out so a token set by one test does not reach the
 * next.
 */
package top.torrovio.feature.webcontainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.feature.R;
import top.torrovio.feature.nav.NavController;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.feature.webcontainer.interfaces.WebInterface;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.testing.TestSupport;
import top.torrovio.weblib.TBSWebView;

/** The web container (url with token, rich text, empty and error), its script bridge, the WeChat share and mini programs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebContainerTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  /**
   * The Robolectric application; its shadow records the activities started by routing and by
   * bridge calls, which open() and the dial check read back.
   */
  private final Application mApp = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() {
    // Starts the app afresh for each test, before any route is opened.
    TestSupport.startApp();
  }

  @After
  public void tearDown() {
    // Logging out clears the token that some tests set, so later tests open the container without
    // one.
    ServiceFactory.getInstance().getAccountService().logout();
  }

  @Test
  public void urlLoadsWithTheTokenTitleFromThePageBackWalksHistory() {
    // The token must be set before opening, because the first URL the web view loads already
    // carries it.
    ServiceFactory.getInstance().getAccountService().updateToken("t0k");
    WebContainerActivity activity = open("url", "https://h5.property.example:8088/notice?x=1");
    TBSWebView web = activity.findViewById(R.id.webView);
    // Expected first load: the page's own query is kept and Authorization and CommunityId are
    // appended after an ampersand, e.g. ...notice?x=1&Authorization=t0k&CommunityId=<current
    // community id>.
    String first = "https://h5.property.example:8088/notice?x=1&Authorization=t0k&CommunityId="
        + ServiceFactory.getInstance().getCommunityService().getCommunityId();
    assertEquals(first, shadowOf(web).getLastLoadedUrl());

    // A blank-page title is not shown, so the toolbar keeps the default 结果; a real page title then
    // replaces it.
    shadowOf(web).getWebChromeClient().onReceivedTitle(web, "about:blank");
    assertEquals("结果", title(activity));
    shadowOf(web).getWebChromeClient().onReceivedTitle(web, "社区公告");
    assertEquals("社区公告", title(activity));

    // History as a tap on a link in the page leaves it.
    shadowOf(web).pushEntryToHistory(first);
    shadowOf(web).pushEntryToHistory("https://h5.property.example:8088/notice/1");
    // Back returns true, so the activity consumes it, and it steps the web view's history back to
    // the first URL instead of closing the page.
    assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    assertEquals(first, web.getUrl());
  }

  @Test
  public void aForeignHostGetsNeitherTheTokenNorTheBridge() {
    ServiceFactory.getInstance().getAccountService().updateToken("t0k");
    // The container's host appears only inside the next parameter; the URL's own host is
    // other.example, so the URL loads unchanged and no testInterface bridge is added.
    WebContainerActivity activity = open("url", "https://other.example/?next=https://h5.property.example:8088/");
    TBSWebView web = activity.findViewById(R.id.webView);
    assertEquals("https://other.example/?next=https://h5.property.example:8088/", shadowOf(web).getLastLoadedUrl());
    assertNull(shadowOf(web).getJavascriptInterface("testInterface"));
  }

  @Test
  public void strShowsAsRichTextUnderTheGivenTitle() {
    // Extras come in key/value pairs: str carries the HTML and webViewTitle the toolbar text.
    WebContainerActivity activity = open("str", "<p>人脸采集协议正文</p>", "webViewTitle", "人脸识别协议");
    TBSWebView web = activity.findViewById(R.id.webView);
    // The check uses contains, so any markup placed around the fragment before loadDataWithBaseURL
    // does not matter.
    assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>人脸采集协议正文</p>"));
    // With a blank page title the given webViewTitle stays, not the default 结果.
    shadowOf(web).getWebChromeClient().onReceivedTitle(web, "about:blank");
    assertEquals("人脸识别协议", title(activity));
  }

  @Test
  public void nothingShowsTheEmptyLayoutAndANonHttpUrlTheErrorLayout() {
    // With no extras at all the empty-state layout is inflated and there is no view with the
    // webView id.
    WebContainerActivity empty = open();
    assertNotNull(empty.findViewById(R.id.status_empty_img));
    assertNull(empty.findViewById(R.id.webView));

    // A URL without an http scheme gets the error layout, again with no web view.
    WebContainerActivity error = open("url", "h5.example/notice");
    assertNotNull(error.findViewById(R.id.status_error_click));
    assertNull(error.findViewById(R.id.webView));
  }

  @Test
  public void bridgeMethodsDoWhatAPageAsks() {
    WebContainerActivity activity = open("url", "https://h5.property.example:8088/wheel");
    WebInterface bridge = bridge(activity);

    bridge.openWebPage("https://h5.property.example:8088/rules");
    // openWebPage routes back to the container itself, passing the URL in the url extra.
    assertEquals("https://h5.property.example:8088/rules", TestSupport.routedTo("/feature/WebContainerActivity").getString("url"));

    // call opens the dialer with a tel: URI; it does not place the call.
    bridge.call("10086");
    Intent dial = shadowOf(mApp).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:10086", dial.getDataString());

    // The string 2 reaches the main activity as the int type extra, together with the
    // MemberApplyFragment name.
    bridge.openMember("2");
    Bundle member = TestSupport.routedTo("/mainmodule/MainActivity");
    assertEquals(2, member.getInt("type"));
    assertEquals("MemberApplyFragment", member.getString("fragment"));
    // A type that is not a number ends in the 出错了 toast; the main looper is idled so the posted
    // toast exists before it is read.
    bridge.openMember("gold");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("出错了", ShadowToast.getTextOfLatestToast());

    // With true the toolbar goes GONE and emptyView becomes VISIBLE.
    bridge.hideToolBar("true");
    assertEquals(View.GONE, activity.findViewById(R.id.feature_fixstatusbartoolbar).getVisibility());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());

    bridge.closePage();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void wheelShareSendsTheWebPageWithItsThumbnail() throws Exception {
    WebContainerActivity activity = open("url", "https://h5.property.example:8088/wheel");
    WebInterface bridge = bridge(activity);
    // A real PNG in the cache directory gives the share a thumbnail path it can decode, which is
    // why thumbData is non-null below.
    File thumb = new File(mApp.getCacheDir(), "thumb.png");
    try (FileOutputStream out = new FileOutputStream(thumb)) {
      Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // The page passes JSON with title, summary, shareLink and thumbnail; summary becomes the
    // message description and shareLink the webpage URL.
    bridge.getWheelShare("{\"title\":\"幸运大转盘\",\"summary\":\"每日抽奖\",\"shareLink\":\"https://h5.property.example:8088/wheel\","
        + "\"thumbnail\":\"" + thumb.getPath() + "\"}");
    // The thumbnail loads on Glide's threads, so the request is sent after this swap.
    List<BaseReq> sent = record((WXShareManager) fieldOfType(bridge, WXShareManager.class).get(bridge));
    // Polls until the proxy records a request, since sending waits for the thumbnail load off the
    // main thread.
    TestSupport.await(() -> !sent.isEmpty());

    SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
    // WXSceneSession is the chat-session scene of the WeChat SDK.
    assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
    assertEquals("https://h5.property.example:8088/wheel", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    assertEquals("幸运大转盘", req.message.title);
    assertEquals("每日抽奖", req.message.description);
    assertNotNull(req.message.thumbData);
  }

  @Test
  public void badShareDataFromThePageThreadToastsOnTheMainThread() throws Exception {
    WebInterface bridge = bridge(open("url", "https://h5.property.example:8088/wheel"));
    // A page calls the bridge from a thread other than main; malformed JSON must still end in a
    // toast, and the test waits for it because it arrives through the main thread.
    Thread page = new Thread(() -> bridge.getWheelShare("{bad"));
    page.start();
    page.join();
    TestSupport.await(() -> "出错了".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void navigateToMiniLaunchesTheReleasedMiniProgram() throws Exception {
    // A fresh manager is enough here, because navigateToMini takes the manager as an argument
    // rather than finding one.
    WXShareManager manager = new WXShareManager();
    List<BaseReq> sent = record(manager);
    NavController.navigateToMini("gh_0123456789ab", "pages/index/index", manager);

    // Read at once with no wait, so this relies on the request being sent on the calling thread.
    WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) sent.get(0);
    assertEquals("gh_0123456789ab", req.userName);
    assertEquals("pages/index/index", req.path);
    assertEquals(WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE, req.miniprogramType);
  }

  /** Opens the container as the app does, through its route, and builds the started activity. */
  private WebContainerActivity open(String... extras) {
    Bundle bundle = new Bundle();
    // Extras are read as key, value, key, value; an odd count throws
    // ArrayIndexOutOfBoundsException on the last key.
    for (int i = 0; i < extras.length; i += 2) {
      bundle.putString(extras[i], extras[i + 1]);
    }
    // Routing goes through ARouterNavigator as the app does; the intent it started is then taken
    // from the application shadow and built with setup(), which runs create, start and resume.
    ARouterNavigator.navigationWebContainer(bundle);
    Intent intent = shadowOf(mApp).getNextStartedActivity();
    return Robolectric.buildActivity(WebContainerActivity.class, intent).setup().get();
  }

  private static String title(WebContainerActivity activity) {
    return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
  }

  private static WebInterface bridge(WebContainerActivity activity) {
    // The bridge is registered under the name testInterface; this returns null for a foreign host,
    // as aForeignHostGetsNeitherTheTokenNorTheBridge shows.
    return (WebInterface) shadowOf((TBSWebView) activity.findViewById(R.id.webView)).getJavascriptInterface("testInterface");
  }

  /** Puts a recording IWXAPI in the manager: no WeChat app is installed on this host to take the request. */
  private static List<BaseReq> record(WXShareManager manager) throws Exception {
    List<BaseReq> sent = new ArrayList<>();
    // Every IWXAPI call lands in this handler; only sendReq calls are recorded, with their
    // request.
    Object api = Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class}, (proxy, method, args) -> {
      if (method.getName().equals("sendReq")) {
        sent.add((BaseReq) args[0]);
      }
      // Boolean methods get true and int methods get 0, so no primitive return unboxes a null and
      // throws; every other method gets null.
      return method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? 0 : null;
    });
    // Replaces the manager's IWXAPI in place, so this must happen before the request is sent.
    fieldOfType(manager, IWXAPI.class).set(manager, api);
    return sent;
  }

  private static Field fieldOfType(Object owner, Class<?> type) {
    // Takes the first field declared on the owner's own class whose type is exactly the given one;
    // inherited fields and subtypes are not matched, and a miss fails the test with both names.
    for (Field field : owner.getClass().getDeclaredFields()) {
      if (field.getType() == type) {
        field.setAccessible(true);
        return field;
      }
    }
    throw new AssertionError("no " + type.getSimpleName() + " in " + owner.getClass().getSimpleName());
  }
}
