/*
 * Tests the settings pages, each reached by routing to /setting/SettingMainActivity and building
 * the started intent into mController, then waiting for the expected top fragment. SMS codes are
 * taken from the lines that the login API prints to System.out, which issued() captures. This lets
 * logins, the phone change and the password reset use the codes actually issued. setUp logs out
 * first, so each test starts signed out.
 */
package top.torrovio.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.testing.TestSupport.await;
import static top.torrovio.testing.TestSupport.texts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.AccountService;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.CleanDataUtils;
import top.torrovio.setting.subfragment.AboutUsFragment;
import top.torrovio.setting.subfragment.AccountFragment;
import top.torrovio.setting.subfragment.ChangeNicknameFragment;
import top.torrovio.setting.subfragment.HomeFragment;
import top.torrovio.setting.subfragment.PersonInfoFragment;
import top.torrovio.testing.TestSupport;

/**
 * Settings, each page opened through /setting/SettingMainActivity as the Mine page opens
 * it. Accounts that a test changes are new ones, made by an SMS-code login, so the seed users stay
 * as they are for the other tests.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  /**
   * The same account service the app reads, so setting or clearing the user here changes what the
   * pages show.
   */
  private final AccountService mAccount = ServiceFactory.getInstance().getAccountService();
  private LoginApi mLoginApi;
  /**
   * Set by open and read by top and the result helpers. A later open replaces it.
   */
  private ActivityController<SettingMainActivity> mController;

  @Before
  public void setUp() {
    TestSupport.startApp();
    // Logs out before each test, so a login left by another test class does not carry over.
    mAccount.logout();
    mLoginApi = NetWorkManager.getInstance().getApiService(LoginApi.class);
  }

  /** Runs action and returns the SMS code the stand-in logged for phone meanwhile. */
  private static String issued(String phone, Runnable action) {
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    PrintStream out = System.out;
    // Output is captured only while action runs and its code line is awaited. The finally block
    // puts the old stream back even if the wait fails.
    System.setOut(new PrintStream(log, true));
    try {
      action.run();
      // The code may be printed after action returns, so the test waits for the line.
      await(() -> log.toString().contains("SMS code for " + phone + ": "));
    } finally {
      System.setOut(out);
    }
    // phone goes into the regex unescaped, which works because it holds only digits. The first
    // match's digits are returned; for example, a line ending ": 4821" yields "4821".
    Matcher code = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(log.toString());
    assertTrue(code.find());
    return code.group(1);
  }

  /** Signs in as phone by SMS code; the stand-in makes a new account for a new number. */
  private void logInNew(String phone) {
    // blockingFirst waits for the code request to answer, so the code has been printed before the
    // login below uses it.
    String code = issued(phone, () -> mLoginApi.getVerificationCode(ParamsBuilder.builder().buildBody(), phone).blockingFirst());
    // Storing the returned user in the account service is what makes the app treat this account as
    // logged in.
    mAccount.setUserInfoEntity(mLoginApi.loginWithCode(ParamsBuilder.builder().put("phoneNo", phone).put("code", code)
        .buildBody()).blockingFirst().getData());
  }

  /** What the stand-in answers when a code is asked for phone: "该手机号未注册" once its account is gone. */
  private String codeAnswer(String phone) {
    // Returns the message that the reset-code request answers with for phone.
    return mLoginApi.getResetVerificationCode(ParamsBuilder.builder().buildBody(), phone).blockingFirst().getMsg();
  }

  private <T> T open(String fragment, Class<T> page) {
    Postcard postcard = ARouter.getInstance().build("/setting/SettingMainActivity");
    if (fragment != null) {
      // With no fragment extra, the activity shows its home page.
      postcard.withString("fragment", fragment);
    }
    postcard.navigation();
    // Takes the intent that the navigation started, so the activity is built from exactly what the
    // router sent.
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    mController = Robolectric.buildActivity(SettingMainActivity.class, intent).setup();
    // Idles so that the activity's fragment transactions run before the top fragment is checked.
    shadowOf(Looper.getMainLooper()).idle();
    return top(page);
  }

  private <T> T top(Class<T> page) {
    await(() -> page.isInstance(mController.get().getTopFragment()));
    return page.cast(mController.get().getTopFragment());
  }

  /** A tap after the NoDoubleClickListener's one-second guard. */
  private static void click(View view) {
    // Advances the clock by one second, so the guard accepts this tap after the previous one.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void confirm() {
    // Presses the right-hand button of the most recent app dialog.
    ShadowDialog.getLatestDialog().findViewById(top.torrovio.foundation.R.id.dialog_right).performClick();
  }

  /** Types value into the input dialog that comes up next and confirms it. */
  private static void answer(String value) {
    // Waits until an AlertDialog is both latest and showing, since it may only come up after a
    // request has answered.
    await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    Dialog input = ShadowDialog.getLatestDialog();
    ((EditText) ((ViewGroup) input.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(value);
    ((AlertDialog) input).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
  }

  @Test
  public void logoutAndCancellationClearTheAccount() {
    logInNew("13617170001");
    // Sets the bind flag so the test can show that logout clears it.
    PreferencesManager.putObject("is_bind", true);
    HomeFragment home = open(null, HomeFragment.class);
    assertTrue(texts(home.mBinding.getRoot()).containsAll(List.of("注销账号", "退出登录")));
    click(home.mBinding.settingLogout);
    await(() -> !mAccount.isLogin());
    assertEquals(null, mAccount.getUserInfoEntity());
    assertFalse(PreferencesManager.getBoolean("is_bind"));
    // When logged out, the home page hides account cancellation and its logout row reads as a
    // login entry.
    assertEquals(View.GONE, home.mBinding.settingZhuxiao.getVisibility());
    assertTrue(texts(home.mBinding.settingLogout).contains("登录"));

    logInNew("13617170001");
    // Idles so the home page reacts to the new login and shows the cancel row again.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, home.mBinding.settingZhuxiao.getVisibility());
    click(home.mBinding.settingZhuxiao);
    confirm();
    await(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(mAccount.isLogin());
    // After cancellation the number counts as unregistered.
    assertEquals("该手机号未注册", codeAnswer("13617170001"));
  }

  @Test
  public void clearingTheCacheEmptiesItAndShowsZero() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // A 3000-byte file makes the cache size non-zero before the page opens.
    Files.write(new File(context.getCacheDir(), "setting-test").toPath(), new byte[3000]);
    // Computed before the page opens, so the same string can be matched against what the page
    // shows.
    String size = CleanDataUtils.getTotalCacheSize(context);
    assertNotEquals("0B", size);
    HomeFragment home = open(null, HomeFragment.class);
    await(() -> texts(home.mBinding.settingPersonCache).contains(size));
    click(home.mBinding.settingPersonCache);
    confirm();
    await(() -> texts(home.mBinding.settingPersonCache).contains("0B"));
    // The cache dir is empty after clearing, not just its shown size.
    assertEquals(0, context.getCacheDir().list().length);
    assertNotEquals("清除缓存失败", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aboutShowsTheVersionAndOpensThePrivacyPage() {
    click(open(null, HomeFragment.class).mBinding.settingAbout);
    AboutUsFragment about = top(AboutUsFragment.class);
    assertTrue(texts(about.mBinding.settingVersion).contains("v1.0.1"));
    click(about.mBinding.settingPrivacy);
    // routedTo gives the extras of the route to the web container, whose title names the privacy
    // page.
    assertEquals("用户隐私协议", TestSupport.routedTo("/feature/WebContainerActivity").getString("webViewTitle"));
  }

  @Test
  public void nameSexAndAvatarAreSavedAndShownAgain() throws Exception {
    logInNew("13617170002");
    PersonInfoFragment info = open("PersonInfoFragment", PersonInfoFragment.class);
    // A new account shows the not-yet-set label for the real name.
    await(() -> texts(info.mBinding.settingRealName).contains("去设置"));
    click(info.mBinding.settingChangeName);
    ChangeNicknameFragment name = top(ChangeNicknameFragment.class);
    name.mBinding.settingNameEdit.setText("小明");
    click(name.mBinding.settingSave);
    // Waits to be back on the info page before checking the new nickname there.
    top(PersonInfoFragment.class);
    assertTrue(texts(info.mBinding.settingChangeName).contains("小明"));
    click(info.mBinding.settingSexChoose);
    ViewGroup choices = ShadowDialog.getLatestDialog().findViewById(top.torrovio.foundation.R.id.choose_container);
    // The second sex choice is the one checked as "女" below.
    choices.getChildAt(1).performClick();
    await(() -> texts(info.mBinding.settingSexChoose).contains("女"));

    // Destroys the activity and opens the page again, so the name and sex shown next must have
    // been saved, not just kept in views.
    mController.pause().stop().destroy();
    PersonInfoFragment again = open("PersonInfoFragment", PersonInfoFragment.class);
    await(() -> texts(again.mBinding.settingChangeName).contains("小明"));
    assertTrue(texts(again.mBinding.settingSexChoose).contains("女"));
    assertEquals("小明", mAccount.getUserInfoEntity().getNickName());

    click(again.mBinding.settingAvatarName);
    ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(top.torrovio.foundation.R.id.choose_container)).getChildAt(1).performClick();
    // Grants permissions after choosing the second avatar option, so the gallery request can
    // start.
    TestSupport.answerPermissions(true);
    Intent[] gallery = new Intent[1];
    // Polls the queued for-result intents and keeps only an ACTION_GET_CONTENT one, skipping
    // others such as permission requests. The one-slot array lets the lambda store it.
    await(() -> {
      ShadowActivity.IntentForResult next = shadowOf(mController.get()).getNextStartedActivityForResult();
      if (next != null && Intent.ACTION_GET_CONTENT.equals(next.intent.getAction())) {
        gallery[0] = next.intent;
      }
      return gallery[0] != null;
    });
    File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.png");
    Files.write(picture.toPath(), new byte[] {1, 2, 3});
    // Answers the gallery request with a file URI to a small file in the app's files dir.
    shadowOf(mController.get()).receiveResult(gallery[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    // String.valueOf keeps a null avatar from throwing while the upload is still pending.
    await(() -> String.valueOf(mAccount.getUserInfoEntity().getAvatar()).endsWith("me.png"));
  }

  @Test
  public void phoneAndPasswordAreChangedWithTheIssuedCodes() {
    logInNew("13617170003");
    click(open(null, HomeFragment.class).mBinding.settingAccount);
    AccountFragment account = top(AccountFragment.class);
    await(() -> texts(account.mBinding.settingPhone).contains("13617170003"));
    // Tapping the phone row sends a code to the current number, and that code is typed into the
    // dialog.
    String current = issued("13617170003", () -> click(account.mBinding.settingPhone));
    answer(current);
    // Entering the new number sends a code to it, and that code is answered next.
    String fresh = issued("13617170004", () -> answer("13617170004"));
    answer(fresh);
    await(() -> texts(account.mBinding.settingPhone).contains("13617170004"));
    assertEquals("13617170004", mAccount.getUserInfoEntity().getPhone());
    // The old number counts as unregistered once the account has moved to the new one.
    assertEquals("该手机号未注册", codeAnswer("13617170003"));

    click(account.mBinding.settingSetPassword);
    // A blank password is rejected with a toast.
    answer(" ");
    await(() -> "请输入密码".equals(ShadowToast.getTextOfLatestToast()));
    click(account.mBinding.settingSetPassword);
    answer("abc123");
    // Polled because the password is saved asynchronously.
    await(() -> signsIn("13617170004", "abc123"));
    // The reset tap sends a code to the current number; it is answered, then the new password is
    // typed.
    answer(issued("13617170004", () -> click(account.mBinding.settingResetPassword)));
    answer("xyz789");
    await(() -> signsIn("13617170004", "xyz789"));
    // The earlier password no longer signs in.
    assertFalse(signsIn("13617170004", "abc123"));
  }

  private boolean signsIn(String phone, String password) {
    // True when a password login for phone succeeds; blockingFirst waits for the answer.
    return mLoginApi.loginWithPassword(ParamsBuilder.builder().put("phoneNo", phone).put("password", password).buildBody())
        .blockingFirst().isSuccess();
  }
}
