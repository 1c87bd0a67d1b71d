/*
 * Checks the foundation data layer beneath the screens: how NetWorkDelegate sorts responses into
 * success and failure, which URL and headers a real HTTP request carries, how AccountService
 * reports login, and what PreferencesManager writes to disk. setUp makes both the RxJava io
 * scheduler and the Android main scheduler trampoline, so each request reaches its callback before
 * the next statement runs. tearDown restores the schedulers and resets the shared state the tests
 * change: the base URL override, the community service and the login.
 */
package top.torrovio.foundation;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.QueuedWork;
import android.content.Context;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import top.torrovio.feature.search.ICommunityService;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.interceptor.BaseUrlInterceptor;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.AccountService;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.service.serviceempty.EmptyCommunityService;

/** The rules the jobs rest on: success, auth headers, the server switch, login state, stored preferences. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataLayerTest {

  private final Context mContext = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() {
    // Initialised before anything else, because the account service keeps its token in these
    // preferences.
    PreferencesManager.init(mContext);
    // Trampoline runs work on the calling thread, so enqueue finishes synchronously and the calls
    // list is complete when asserted.
    RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
  }

  @After
  public void tearDown() {
    RxJavaPlugins.reset();
    RxAndroidPlugins.reset();
    // BASE_URL is static; left set, later requests would go to the local server this class stops.
    BaseUrlInterceptor.BASE_URL = null;
    ServiceFactory.getInstance().setCommunityService(new EmptyCommunityService());
    ServiceFactory.getInstance().getAccountService().logout();
  }

  @Test
  public void onlyCode200IsSuccessAndFailuresCarryABean() {
    List<String> calls = new ArrayList<>();
    // Each callback becomes one string, so both order and content are checked by a single
    // assertion.
    NetWorkDelegate.BaseEnqueueCall<String> call = new NetWorkDelegate.BaseEnqueueCall<String>() {
      @Override
      public void onSuccess(ResponseBean<String> response) {
        calls.add("ok " + response.getData());
      }

      @Override
      public void onFailure(Throwable throwable, ResponseBean<String> response) {
        calls.add("fail " + response.getCode() + " " + response.getMsg() + " " + throwable.getMessage());
      }
    };
    CompositeDisposable disposables = new CompositeDisposable();
    NetWorkDelegate.enqueue(mContext, disposables, answer(200, "成功", "d"), call, false);
    NetWorkDelegate.enqueue(mContext, disposables, answer(500, "密码错误", null), call, false);
    NetWorkDelegate.enqueue(mContext, disposables, Observable.error(new IOException("timeout")), call, false);
    // Trace: code 200 goes to onSuccess with data d; 500 goes to onFailure, with the server
    // message as both the bean's msg and the throwable's message; a transport error goes to
    // onFailure with a bean of code -1 and a fixed network message, while the throwable keeps its
    // own message, timeout.
    assertEquals(Arrays.asList("ok d", "fail 500 密码错误 密码错误", "fail -1 网络异常，请检查网络后重试 timeout"), calls);
  }

  @Test
  public void requestCarriesTokenAndCommunityToTheSwitchedServer() throws IOException {
    List<String> seen = Collections.synchronizedList(new ArrayList<>());
    // Port 0 picks a free loopback port; the handler records method, path, Authorization and
    // Community-Id for each request and answers code 200.
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
          + exchange.getRequestHeaders().getFirst("Authorization") + " " + exchange.getRequestHeaders().getFirst("Community-Id"));
      byte[] body = "{\"code\":200,\"msg\":\"ok\",\"data\":null}".getBytes(UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    try {
      // The configured base ends in /api/, but the recorded paths start with /v2/api/, showing
      // that BASE_URL set below overrides it.
      NetWorkManager.getInstance().setBaseURL("https://app-api.example:8088/api/");
      NetWorkManager.getInstance().init(mContext);
      BaseUrlInterceptor.BASE_URL = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
          + server.getAddress().getPort() + "/v2/api/";
      // Stored as id|name|address; the Community-Id header carries the first part, 12.
      PreferencesManager.putObject("community_name", "12|花园小区|幸福路1号");
      ServiceFactory.getInstance().setCommunityService(new ICommunityService());
      // With a token Authorization is Bearer tok; after logout the header is absent and reads
      // null, while Community-Id stays 12.
      ServiceFactory.getInstance().getAccountService().updateToken("tok");
      assertTrue(ObservableUtils.createStatistics(7).blockingFirst().isSuccess());
      ServiceFactory.getInstance().getAccountService().logout();
      // blockingFirst waits for the response, so both requests are recorded before the list is
      // checked.
      ObservableUtils.createStatistics(8).blockingFirst();
      assertEquals(Arrays.asList("POST /v2/api/statistics/banner/7 Bearer tok 12",
          "POST /v2/api/statistics/banner/8 null 12"), seen);
    } finally {
      server.stop(0);
    }
  }

  @Test
  public void loginStateFollowsTokenAndLogout() {
    AccountService account = ServiceFactory.getInstance().getAccountService();
    List<Boolean> states = new ArrayList<>();
    // observeForever can deliver the current value at once; clearing right after keeps only the
    // changes made below.
    account.observeLoginStatus().observeForever(states::add);
    states.clear();
    assertFalse(account.isLogin());
    // With no user the id reads -1.
    assertEquals(-1, account.getUserId());
    // Setting a user entity that carries a token logs in, and userId comes from its id, 8.
    account.setUserInfoEntity(new Gson().fromJson("{\"id\":8,\"token\":\"t1\",\"nickName\":\"张三\"}", UserInfoEntity.class));
    assertTrue(account.isLogin());
    assertEquals(8, account.getUserId());
    account.updateToken("t2");
    // Storing the same entity again after updateToken keeps the new token and the other fields.
    account.setUserInfoEntity(account.getUserInfoEntity());
    assertEquals("t2", account.getToken());
    assertEquals("张三", account.getUserInfoEntity().getNickName());
    account.logout();
    assertFalse(account.isLogin());
    assertNull(account.getUserInfoEntity());
    // The observer sees true twice and then false from logout.
    assertEquals(Arrays.asList(true, true, false), states);
  }

  @Test
  public void preferencesAreOnDiskForTheNextStart() throws IOException {
    // Reading without a default gives the same as a default of false, so an unset boolean reads
    // false.
    assertEquals(PreferencesManager.getBoolean("has_show_privacy_new"), PreferencesManager.getBoolean("has_show_privacy_new", false));
    PreferencesManager.putObject("has_show_privacy_new", true);
    PreferencesManager.putObject("count_down", 3);
    ServiceFactory.getInstance().getAccountService().updateToken("tok");
    // SharedPreferences writes finish in the background; waitToFinish blocks until queued writes
    // reach the file.
    QueuedWork.waitToFinish();
    String xml = new String(Files.readAllBytes(new File(mContext.getDataDir(), "shared_prefs/foundation_preferences.xml").toPath()), UTF_8);
    assertTrue(xml, xml.contains("<boolean name=\"has_show_privacy_new\" value=\"true\" />"));
    assertTrue(xml, xml.contains("<int name=\"count_down\" value=\"3\" />"));
    assertTrue(xml, xml.contains("<string name=\"token\">tok</string>"));
    // Initialising again reads the values back from the file, as on the next app start.
    PreferencesManager.init(mContext);
    assertTrue(PreferencesManager.getBoolean("has_show_privacy_new"));
    assertEquals(3, PreferencesManager.getInt("count_down", 5));
  }

  private static Observable<ResponseBean<String>> answer(int code, String msg, String data) {
    // Builds a finished response, so enqueue gets it with no network involved.
    ResponseBean<String> bean = new ResponseBean<>();
    bean.setCode(code);
    bean.setMsg(msg);
    bean.setData(data);
    return Observable.just(bean);
  }
}
