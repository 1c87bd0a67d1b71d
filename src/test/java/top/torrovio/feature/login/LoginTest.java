/*
 * Opens the login screen through its route and checks the extras it reads, password login,
 * SMS-code login and the agreement link. setUp logs out first, so each test starts logged out.
 * open turns the route into an activity and waits for LoginFragment. click moves the main-looper
 * clock on before each tap, and login fills both fields, taps and waits for a given toast.
 */
package top.torrovio.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.base.widget.VerificationDialog;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureActivityLoginBinding;
import top.torrovio.feature.login.subfragment.LoginFragment;
import top.torrovio.foundation.service.AccountService;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.testing.TestSupport;

/** Login: the route and its extras, password login, SMS-code login, the privacy page. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  /**
   * Taken from the shared ServiceFactory singleton, so login state carries across tests unless
   * setUp clears it.
   */
  private final AccountService mAccount = ServiceFactory.getInstance().getAccountService();
  private LoginActivity mActivity;
  private FeatureActivityLoginBinding mBinding;

  @Before
  public void setUp() {
    TestSupport.startApp();
    // Without this logout, a session left by an earlier test would make the isLogin checks pass or
    // fail regardless of this test.
    mAccount.logout();
  }

  /** Opens the login page through its route, as ARouterNavigator.navigationMain does. */
  private void open() {
    ARouter.getInstance().build("/login/LoginActivity").withString("login_type", "login")
        .withBoolean("main_exist", false).navigation();
    // Under Robolectric, navigation only records the start; this takes that intent, and each call
    // to open uses up one.
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    mActivity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    TestSupport.await(() -> mActivity.getTopFragment() instanceof LoginFragment);
    // Any view inside the layout leads to the screen's binding; the phone field is used as that
    // anchor.
    mBinding = DataBindingUtil.findBinding(mActivity.findViewById(R.id.phone));
  }

  /** A tap after the NoDoubleClickListener's one-second guard. */
  private void click(View view) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    view.performClick();
    // Runs the work posted by the tap, such as validation and toasts.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void login(String phone, String password, String toast) {
    mBinding.phone.setText(phone);
    mBinding.password.setText(password);
    click(mBinding.loginBtn);
    TestSupport.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void routeOpensLoginFragmentWithExtras() {
    open();
    assertEquals("login", mActivity.loginType);
    assertFalse(mActivity.mainExist);
  }

  @Test
  public void passwordLogin() {
    open();
    // While the agreement box is unchecked, even valid credentials stop at the agreement toast.
    login("13800138000", "123456", "请先同意相关协议");
    mBinding.agreeCheckbox.setChecked(true);
    login("138 0013", "123456", "获取验证码");
    login("138 0013 8000", "", "请输入密码");
    login("13800138000", "654321", "密码错误");
    assertFalse(mAccount.isLogin());
    // The correct password on the same screen finally logs in, and the activity finishes itself.
    mBinding.password.setText("123456");
    click(mBinding.loginBtn);
    TestSupport.await(mActivity::isFinishing);
    assertTrue(mAccount.isLogin());
    assertEquals("13800138000", mAccount.getUserInfoEntity().getPhone());
  }

  @Test
  public void codeLoginWithTheIssuedCode() {
    open();
    // Switching mode hides the password field, so tapping login asks for a code instead.
    click(mBinding.switchMode);
    assertEquals(View.GONE, mBinding.password.getVisibility());
    mBinding.agreeCheckbox.setChecked(true);
    mBinding.phone.setText("13900139000");
    click(mBinding.loginBtn);
    // The slider check comes up as a VerificationDialog; calling its callback stands in for a
    // passed check.
    VerificationDialog check = (VerificationDialog) ShadowDialog.getLatestDialog();
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    PrintStream out = System.out;
    // The server prints the issued code to standard output, so the output is captured here;
    // autoflush makes the text visible to the matcher.
    System.setOut(new PrintStream(log, true));
    try {
      check.callback("{\"ticket\":\"slider-ok\"}");
      // The wait stays inside the try, so the code is printed before output is restored.
      TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    } finally {
      System.setOut(out);
    }
    // Takes the digits after the number, which then go into the input dialog's first custom child.
    Matcher code = Pattern.compile("SMS code for 13900139000: (\\d+)").matcher(log.toString());
    assertTrue(code.find());
    Dialog input = ShadowDialog.getLatestDialog();
    ((EditText) ((ViewGroup) input.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(code.group(1));
    ((AlertDialog) input).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Login runs asynchronously after the positive button is tapped, so the test waits before
    // reading the user's phone.
    TestSupport.await(mAccount::isLogin);
    assertEquals("13900139000", mAccount.getUserInfoEntity().getPhone());
  }

  @Test
  public void agreementOpensPrivacyPage() {
    open();
    click(mBinding.agreement);
    // The tap starts an activity instead of navigating in place, so the started intent shows the
    // target and its title.
    Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals("top.torrovio.feature.webcontainer.WebContainerActivity", web.getComponent().getClassName());
    assertEquals("隐私政策", web.getStringExtra("webViewTitle"));
  }
}
