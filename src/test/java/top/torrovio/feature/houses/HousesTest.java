/*
 * Checks the house pickers, the MyHouseActivity result and the MyPropertyActivity person dialog
 * against the test server, as a logged-in user. Before each test, logIn starts the app, posts a
 * password login over plain HTTP, hands the token from the reply to the account service, and
 * stores a current community. Each test then drives real activities or fragments and uses
 * TestSupport.await to wait for their asynchronous answers before asserting. logIn is public so
 * other test classes can reuse the same session setup.
 */
package top.torrovio.feature.houses;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.feature.search.SearchTest.row;
import static top.torrovio.feature.search.SearchTest.shownList;
import static top.torrovio.feature.search.SearchTest.started;
import static top.torrovio.testing.TestSupport.await;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import top.torrovio.feature.R;
import top.torrovio.feature.houses.dialog.SelectHouseCommonDialogMgr;
import top.torrovio.feature.houses.dialog.SelectHouseDialogMgr;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.feature.property.MyPropertyActivity;
import top.torrovio.feature.property.MyPropertyDialogFragment;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.testing.TestSupport;

/**
 * Houses for 张三 (server-data.json): in 滨江花园 he owns 101 and lives in 201 with 李四 in 101,
 * in 西溪花苑 he owns 301, in 钱江新城公寓 he has none.
 */
@RunWith(RobolectricTestRunner.class)
public class HousesTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  @Before
  public void logIn() throws Exception {
    TestSupport.startApp();
    // Logs in at the HTTP level rather than through the login screen, so these tests do not depend
    // on that UI.
    HttpURLConnection http = (HttpURLConnection) new URL(TestSupport.server().baseUrl() + "login/password").openConnection();
    http.setRequestMethod("POST");
    http.setDoOutput(true);
    http.setRequestProperty("Content-Type", "application/json");
    // Try-with-resources closes the body before the reply is read; getInputStream then sends the
    // request and blocks until the answer arrives.
    try (OutputStream out = http.getOutputStream()) {
      out.write("{\"phoneNo\":\"13800138000\",\"password\":\"123456\"}".getBytes(StandardCharsets.UTF_8));
    }
    String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    // The greedy regex keeps the last "token" value: a reply of {"data":{"token":"abc"}} yields
    // abc. If nothing matches, including a reply with line breaks, which '.' does not cross, the
    // whole reply is passed on unchanged.
    ServiceFactory.getInstance().getAccountService().updateToken(answer.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1"));
    // Stores the community as id, name and address joined by '|', the same form SearchTest reads
    // back under this key.
    PreferencesManager.putObject("community_name", "1|滨江花园|滨江区江南大道100号");
  }

  @Test
  public void pickersAnswerNoneOneOrSeveral() {
    // The managers need a fragment, not an activity. commitNow attaches this view-less fragment at
    // once, so its child fragment manager can hold the dialogs.
    FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
    Fragment fragment = new Fragment();
    host.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
    // The callbacks append here, so the list's order is the order in which the answers arrived.
    List<String> seen = new ArrayList<>();
    SelectHouseDialogMgr access = new SelectHouseDialogMgr(fragment);
    access.setCallback(new SelectHouseDialogMgr.Callback() {
      public void onHouseIdSelected(int houseId) { seen.add("access " + houseId); }
      public void onError(String errMsg) { seen.add("access " + errMsg); }
      public void onCancel() { seen.add("access cancel"); }
    });
    SelectHouseCommonDialogMgr common = new SelectHouseCommonDialogMgr(fragment);
    common.setCallback(new SelectHouseCommonDialogMgr.Callback() {
      public void onHouseSelected(MyHouses house) { seen.add("common " + house.getPropertyMsg()); }
      public void onError(String errMsg) { seen.add("common " + errMsg); }
      public void onCancel() { seen.add("common cancel"); }
    });
    // Each call in turn: none, one, none, one, then several (a dialog with the first chosen; confirm hands it back).
    Runnable[] calls = {() -> access.exec(3), () -> access.exec(2), () -> common.exec(2, 3), () -> common.exec(1, 1),
        () -> confirm(fragment, () -> access.exec(1)), () -> confirm(fragment, () -> common.exec(2, 1))};
    // Each call runs only after the previous callback has arrived. This keeps exactly one entry
    // per call in order; without the wait, asynchronous answers could interleave.
    for (int i = 0; i < calls.length; i++) {
      // A copy of i, because the lambda below needs an effectively final value.
      int n = i + 1;
      calls[i].run();
      await(() -> seen.size() == n);
    }
    // In order: the empty-list message, house 301, the empty-list message, then house 101 three
    // times.
    assertEquals(Arrays.asList("access 获取到的房屋列表为空", "access 301", "common 获取到的房屋列表为空", "common 1幢1单元101室",
        "access 101", "common 1幢1单元101室"), seen);
  }

  /**
   * Runs exec, waits until the picker dialog is the first child fragment and has its view, taps
   * its confirm button, then waits until no child fragment is left. It expects the child manager
   * to be empty on entry, because it reads the dialog at index 0.
   */
  private static void confirm(Fragment host, Runnable exec) {
    exec.run();
    await(() -> !host.getChildFragmentManager().getFragments().isEmpty()
        && ((DialogFragment) host.getChildFragmentManager().getFragments().get(0)).getView() != null);
    host.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.button_confirm).performClick();
    // Waiting for removal leaves the child manager empty for the next confirm call.
    await(() -> host.getChildFragmentManager().getFragments().isEmpty());
  }

  @Test
  public void chosenHouseComesBackAsMyHouse() {
    // The route's intent gets the extras MyHouseActivity reads, here for community 1.
    Intent intent = started("/feature/MyHouseActivity").putExtra("repair_type", 2).putExtra("communityId", 1);
    MyHouseActivity activity = Robolectric.buildActivity(MyHouseActivity.class, intent).setup().get();
    // Waits until the list has its two rows, so row 1 exists before it is tapped.
    RecyclerView list = shownList(activity, R.id.recycle_view, 2);
    row(list, 1).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    // The second row of the seeded houses has house id 201, returned as the serializable extra
    // my_house.
    assertEquals(201, ((MyHouses) shadowOf(activity).getResultIntent().getSerializableExtra("my_house")).getHouseId());
  }

  @Test
  public void personOpensDialogWhoseButtonMovesThemOut() {
    MyPropertyActivity activity = Robolectric.buildActivity(MyPropertyActivity.class, started("/feature/MyPropertyActivity")).setup().get();
    // Waits for three rows; after the dialog's button is pressed the list must drop to two.
    RecyclerView list = shownList(activity, R.id.recycle_view, 3);
    row(list, 1).performClick();
    await(() -> activity.getSupportFragmentManager().findFragmentByTag("") instanceof MyPropertyDialogFragment);
    MyPropertyDialogFragment dialog = (MyPropertyDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
    assertEquals("李四", ((TextView) dialog.getView().findViewById(R.id.feature_name)).getText().toString());
    assertEquals("电话：13900139000", ((TextView) dialog.getView().findViewById(R.id.feature_title)).getText().toString());
    // The dialog button removes that person, which the shrinking row count below confirms.
    dialog.getView().findViewById(R.id.feature_button).performClick();
    await(() -> list.getAdapter().getItemCount() == 2);
  }
}
