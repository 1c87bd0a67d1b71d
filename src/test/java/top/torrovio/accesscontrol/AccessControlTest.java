/*
 * Robolectric tests of the door access module against the fake server data. setUp logs in through
 * the real login API and sets the current community. Each test opens AccessControlMainActivity
 * through ARouter with the extras the main screen uses. open turns the route into the started
 * Intent, runs the activity to the resumed state and records its controller in mOpened, so
 * mOpened.get(n) is the nth page a test opened. The tests wait with TestSupport.await for network
 * results, then check the top fragment, its views, toasts and dialogs. The Bluetooth tests add a
 * shadowed adapter, bonded devices and a fake GATT lock.
 */
package top.torrovio.accesscontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.feature.search.SearchTest.row;
import static top.torrovio.testing.TestSupport.await;
import static top.torrovio.testing.TestSupport.texts;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torrovio.smartaccesscontrol.utlis.KBle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import me.yokeyword.fragmentation.ISupportFragment;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;

import top.torrovio.accesscontrol.subfragment.BleDoorFragment;
import top.torrovio.accesscontrol.subfragment.HomeFragment;
import top.torrovio.accesscontrol.subfragment.PasswordDoorFragment;
import top.torrovio.accesscontrol.subfragment.PasswordDoorHistoryFragment;
import top.torrovio.accesscontrol.subfragment.QrDoorFragment;
import top.torrovio.accesscontrol.subfragment.VisitorFragment;
import top.torrovio.accesscontrol.subfragment.VisitorHistoryFragment;
import top.torrovio.accesscontrol.widget.SharePasswordDialog;
import top.torrovio.accesscontrol.widget.ShareQRCodeDialog;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.testing.TestSupport;

/**
 * Door access for 张三 in 滨江花园 (server-data.json: doors 东门, 1幢单元门, 2幢单元门; houses 101 and 201),
 * the pages opened through ARouter as the main screen's key button opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessControlTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  /**
   * JUnit makes a new test object for each method, so this list starts empty in each test and
   * keeps the controllers in the order open made them.
   */
  private final List<ActivityController<AccessControlMainActivity>> mOpened = new ArrayList<>();

  @Before
  public void setUp() {
    // Every test starts from the same state: the app started, the first user logged in and
    // community 1 chosen. Tests that switch user or community do it afterwards.
    TestSupport.startApp();
    logIn("13800138000");
    ServiceFactory.getInstance().getCommunityService().setCommunityNameAndId("滨江花园", 1);
  }

  static void logIn(String phone) {
    // blockingFirst waits for the login reply on the test thread, so the account is stored before
    // the caller goes on. Every test user has the same password.
    ServiceFactory.getInstance().getAccountService().setUserInfoEntity(NetWorkManager.getInstance().getApiService(LoginApi.class)
        .loginWithPassword(ParamsBuilder.builder().put("phoneNo", phone).put("password", "123456").buildBody())
        .blockingFirst().getData());
  }

  /** The door page as MainModuleFragment's key button opens it. */
  AccessControlMainActivity open(String fragment, String doorKey, boolean needHouseList, boolean directShowQrcode, boolean needDoorList) {
    // navigation only asks the application to start the activity. Robolectric records that Intent
    // instead of launching it, so the test takes it back and builds the activity itself.
    ARouter.getInstance().build("/accesscontrol/AccessControlMainActivity").withString("fragment", fragment)
        .withString("doorKey", doorKey).withBoolean("needHouseList", needHouseList)
        .withBoolean("directShowQrcode", directShowQrcode).withBoolean("needDoorList", needDoorList).navigation();
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // setup drives the activity through create, start, resume and visible, so its root fragment is
    // already loaded when the top fragment is read.
    ActivityController<AccessControlMainActivity> controller = Robolectric.buildActivity(AccessControlMainActivity.class, intent).setup();
    mOpened.add(controller);
    return controller.get();
  }

  /** The door list once it shows the community's doors. */
  static RecyclerView doors(AccessControlMainActivity activity) {
    HomeFragment home = (HomeFragment) activity.getTopFragment();
    // Waits until the list holds three rows, the door count of community 1 in the fake data.
    await(() -> home.mBinding.accesscontrolDoorRecyclerView.getAdapter().getItemCount() == 3);
    return home.mBinding.accesscontrolDoorRecyclerView;
  }

  @Test
  public void activityLoadsThePageItsFragmentExtraNames() {
    // names and pages are paired by index. "RemoteDoorFragment" and the empty name both give the
    // door list, and an unknown name gives no top fragment, hence the null.
    String[] names = {"QrDoorFragment", "BleDoorFragment", "VisitorFragment", "RemoteDoorFragment", "PasswordDoorFragment", "", "Other"};
    Class<?>[] pages = {QrDoorFragment.class, BleDoorFragment.class, VisitorFragment.class, HomeFragment.class,
        PasswordDoorFragment.class, HomeFragment.class, null};
    for (int i = 0; i < names.length; i++) {
      ISupportFragment top = open(names[i], "remoteDoor", false, false, false).getTopFragment();
      assertEquals(names[i], pages[i], top == null ? null : top.getClass());
    }
    // mOpened.get(3) is the activity opened for "RemoteDoorFragment", the fourth name. Its door
    // list must show the remote-opening label.
    HomeFragment home = (HomeFragment) mOpened.get(3).get().getTopFragment();
    assertTrue(texts(home.getView()).contains("远程开门"));
  }

  @Test
  public void doorListShowsTheDoorsAndRoutesATapByKind() {
    assertEquals(Arrays.asList("东门", "1幢单元门", "2幢单元门"), texts(doors(open("", "qrCode", true, false, false))));
    String[] kinds = {"qrCode", "blueTooth", "visitors", "password", ""};
    Class<?>[] pages = {QrDoorFragment.class, BleDoorFragment.class, VisitorFragment.class, PasswordDoorFragment.class, HomeFragment.class};
    for (int i = 0; i < kinds.length; i++) {
      AccessControlMainActivity activity = open("", kinds[i], false, false, false);
      // Row 1 is the second door. The doorKey extra, not the door, decides which page the tap
      // opens, and an empty key leaves the door list on top.
      row(doors(activity), 1).performClick();
      // The new page is started through the main looper. Idling it lets the fragment transaction
      // run before the top fragment is read.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(kinds[i], pages[i], activity.getTopFragment().getClass());
    }
    // 钱江新城公寓 has no doors: the empty layout.
    ServiceFactory.getInstance().getCommunityService().setCommunityNameAndId("钱江新城公寓", 3);
    HomeFragment home = (HomeFragment) open("", "remoteDoor", false, false, false).getTopFragment();
    // A community with no doors must show the empty-state layout, found by its status_empty_click
    // view, and the toast checked next.
    await(() -> home.getView().findViewById(R.id.status_empty_click) != null);
    assertEquals("本小区暂无门禁", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void remoteOpeningSendsTheDoorAndToastsTheAnswer() {
    // With needDoorList true and the remote key, tapping row 0 asks the server to open that door,
    // and the test waits for the success toast.
    row(doors(open("RemoteDoorFragment", "remoteDoor", false, false, true)), 0).performClick();
    await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    // 李四 has no house in 西溪花苑: its door lists, but the server refuses to open it.
    logIn("13900139000");
    // After logging in as the second user, this community's list must show exactly one door, and
    // the tap must toast the server's refusal.
    ServiceFactory.getInstance().getCommunityService().setCommunityNameAndId("西溪花苑", 2);
    HomeFragment home = (HomeFragment) open("RemoteDoorFragment", "remoteDoor", false, false, true).getTopFragment();
    await(() -> home.mBinding.accesscontrolDoorRecyclerView.getAdapter().getItemCount() == 1);
    row(home.mBinding.accesscontrolDoorRecyclerView, 0).performClick();
    await(() -> "您在本小区没有绑定房屋".equals(ShadowToast.getTextOfLatestToast()));
  }

  /** Bluetooth on and allowed, with LE, as on a phone whose user granted the page's permissions. */
  static BluetoothAdapter bluetooth() {
    Application app = RuntimeEnvironment.getApplication();
    // The location and Bluetooth permissions are granted up front, so the page has no permission
    // prompt to wait on.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    // The adapter reports Bluetooth as switched on, so the page can go straight to scanning.
    shadowOf(adapter).setEnabled(true);
    return adapter;
  }

  /** Waits for the next toast to say text. */
  static void toast(String text) {
    // Waits until the latest toast carries this exact text.
    await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    // Clearing the latest toast means the next call with the same text waits for a new toast
    // instead of matching this one.
    ShadowToast.reset();
  }

  @Test
  public void anjiaControllerWritesTheKeyAndReadsTheLocksReply() {
    BluetoothAdapter adapter = bluetooth();
    BluetoothDevice lock = adapter.getRemoteDevice("00:11:22:33:44:55");
    shadowOf(lock).setName("AJ-BJ-1");
    // port both notifies and accepts writes without response. readOnly, added below, can only be
    // read, and is used to check that notifications are refused on it.
    BluetoothGattCharacteristic port = new BluetoothGattCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),
        BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
    // 0x2902 is the standard Client Characteristic Configuration descriptor, the one a client
    // writes to turn notifications on.
    port.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
    BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
    service.addCharacteristic(port);
    BluetoothGattCharacteristic readOnly = new BluetoothGattCharacteristic(UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb"),
        BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
    service.addCharacteristic(readOnly);
    // The lock's side of each connection the app makes: the serial service, and the frames written to it.
    List<byte[]> written = new CopyOnWriteArrayList<>();
    // One-element arrays let the lambda and the wrapper callback below store this round's
    // connection and the app's own callback.
    BluetoothGatt[] gatt = new BluetoothGatt[1];
    BluetoothGattCallback[] app = new BluetoothGattCallback[1];
    // Runs for each connection the app makes to the lock. It offers the service, allows
    // notifications on both characteristics, and wraps the app's callback so every write is
    // recorded before being passed on.
    shadowOf(lock).setGattConnectionInterceptor(connection -> {
      ShadowBluetoothGatt side = shadowOf(connection);
      side.addDiscoverableService(service);
      side.allowCharacteristicNotification(port);
      side.allowCharacteristicNotification(readOnly);
      app[0] = side.getGattCallback();
      side.setGattCallback(new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
          app[0].onConnectionStateChange(g, status, state);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
          app[0].onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
          app[0].onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
          // Cloned, so a later setValue on the same characteristic cannot change the frame already
          // recorded.
          written.add(characteristic.getValue().clone());
          app[0].onCharacteristicWrite(g, characteristic, status);
        }
      });
      gatt[0] = connection;
    });
    // A scan hit for the lock with a signal of -50 and no scan record.
    ScanResult found = new ScanResult(lock, null, -50, 0);
    AccessControlMainActivity activity = open("", "blueTooth", false, false, true);
    row(doors(activity), 1).performClick(); // 1幢单元门, an Anjia lock
    shadowOf(Looper.getMainLooper()).idle();
    BleDoorFragment page = (BleDoorFragment) activity.getTopFragment();

    // Bytes 1 to 20. Twenty bytes split into one full 16-byte frame and a 4-byte tail padded with
    // 12 zeros, which is what the asserts below expect.
    byte[] key = new byte[20];
    for (int i = 0; i < key.length; i++) {
      key[i] = (byte) (i + 1);
    }
    // Two rounds. Reply value 1 must fail and show the retry button, whose click starts the second
    // round. Value 0 must then open the door.
    for (int answer : new int[] {1, 0}) {
      ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
      // Each round first waits for the page to be scanning again.
      await(() -> !scanner.getScanCallbacks().isEmpty());
      // Both are cleared, so the waits below see only this round's connection and frames.
      gatt[0] = null;
      written.clear();
      scanner.getScanCallbacks().forEach(callback -> callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, found));
      await(() -> gatt[0] != null);
      // Reports the link to the lock's address as connected; the test then waits for the app's two
      // key frames.
      shadowOf(gatt[0]).notifyConnection(lock.getAddress());
      await(() -> written.size() == 2);
      // The key in two 16-byte frames, the last padded with zeros.
      assertArrayEquals(Arrays.copyOf(key, 16), written.get(0));
      assertArrayEquals(Arrays.copyOf(Arrays.copyOfRange(key, 16, 20), 16), written.get(1));
      // Notifications are set only on a characteristic that notifies.
      assertFalse(KBle.getInstance().setRead(service.getUuid(), readOnly.getUuid()));
      // The lock's reply. Only the fourth byte changes between rounds, and it takes the value the
      // loop is testing.
      port.setValue(new byte[] {(byte) 0xCC, (byte) 0xCC, (byte) 0xCC, (byte) answer, 0x02, 0x00, 0x00, (byte) 0xFF, (byte) 0xFF});
      // Passed straight to the app's callback, as a notification from the lock would be.
      app[0].onCharacteristicChanged(gatt[0], port);
      if (answer == 1) {
        toast("开门失败,点击重试");
        assertEquals(View.VISIBLE, page.mBinding.accesscontrolExit.getVisibility());
        // The retry starts a new scan, which the next round of the loop waits for.
        page.mBinding.accesscontrolExit.performClick();
      }
    }
    toast("开门成功");
    assertEquals(View.GONE, page.mBinding.accesscontrolExit.getVisibility());
  }

  @Test
  public void ajbLeelenAndHikvisionOpenTheDoorsInReachAndNoBluetoothClosesThePage() {
    BluetoothAdapter adapter = bluetooth();
    Set<BluetoothDevice> bonded = new HashSet<>();
    // No bonded devices at first, so the first AJB attempt finds no door in reach and fails.
    shadowOf(adapter).setBondedDevices(bonded);
    // AJB, 滨江花园's own system: 东门 out of reach fails, then opens on retry once bonded.
    BleDoorFragment ajb = (BleDoorFragment) open("BleDoorFragment", "blueTooth", false, false, false).getTopFragment();
    toast("开门失败,点击重试");
    await(() -> ajb.mBinding.accesscontrolLottieanimationview.getComposition() != null);
    assertTrue(texts(ajb.getView()).contains("请靠近门禁：东门"));
    for (String name : new String[] {"AJB-BJ-EAST", "LY-BJ-2", "HK-XX-S"}) {
      // The address counts up with the set's size: 00:00:00:00:00:00, then :01 and :02 for the
      // three names.
      BluetoothDevice door = adapter.getRemoteDevice(String.format("00:00:00:00:00:%02d", bonded.size()));
      shadowOf(door).setName(name);
      bonded.add(door);
    }
    shadowOf(adapter).setBondedDevices(bonded);
    // The retry now finds the bonded AJB door and opens it.
    ajb.mBinding.accesscontrolExit.performClick();
    toast("开门成功");
    // Leelen: 2幢单元门 from the door list.
    AccessControlMainActivity list = open("", "blueTooth", false, false, true);
    // Row 2 is the third door, which must open through its Leelen device.
    row(doors(list), 2).performClick();
    toast("开门成功");
    // Hikvision: 西溪花苑's system.
    ServiceFactory.getInstance().getCommunityService().setCommunityNameAndId("西溪花苑", 2);
    // Opening the Bluetooth page in community 2 must open its door through the Hikvision device.
    open("BleDoorFragment", "blueTooth", false, false, false);
    toast("开门成功");

    // With Bluetooth reported as unsupported, the page must show a dialog instead of scanning and
    // hide the retry button. The dialog's right button must finish the activity.
    ShadowBluetoothAdapter.setIsBluetoothSupported(false);
    AccessControlMainActivity none = open("BleDoorFragment", "blueTooth", false, false, false);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(texts(dialog.getWindow().getDecorView()).contains("当前设备不支持蓝牙，无法使用蓝牙开门"));
    assertEquals(View.GONE, ((BleDoorFragment) none.getTopFragment()).mBinding.accesscontrolExit.getVisibility());
    dialog.findViewById(R.id.dialog_right).performClick();
    assertTrue(none.isFinishing());
  }

  @Test
  public void qrPageDrawsTheCodeForTheChosenHouse() throws Exception {
    QrDoorFragment page = (QrDoorFragment) open("QrDoorFragment", "qrCode", true, false, false).getTopFragment();
    // 张三 has two houses in 滨江花园: the picker offers them, the first chosen.
    await(() -> !page.getChildFragmentManager().getFragments().isEmpty()
        && page.getChildFragmentManager().getFragments().get(0).getView() != null);
    // The house picker is a child fragment. Confirming it without scrolling keeps the first house.
    page.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.button_confirm).performClick();
    await(() -> page.mBinding.accesscontrolQr.getDrawable() != null);
    Bitmap code = ((BitmapDrawable) page.mBinding.accesscontrolQr.getDrawable()).getBitmap();
    // The code bitmap is drawn at the image view's height.
    assertEquals(page.mBinding.accesscontrolQr.getLayoutParams().height, code.getHeight());
    int[] pixels = new int[code.getWidth() * code.getHeight()];
    code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
    // PURE_BARCODE tells ZXing that the image holds only the code and nothing around it, so the
    // reader can decode it without searching for it first.
    String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
        new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))),
        java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, true)).getText();
    // The decoded text is the failure message, so a wrong prefix shows what was actually encoded.
    assertTrue(text, text.startsWith("ACQR|1|101|1|"));
  }

  @Test
  public void visitorPassIsCreatedSharedAndReopenedFromItsHistory() {
    VisitorFragment page = (VisitorFragment) open("VisitorFragment", "visitors", false, false, false).getTopFragment();
    // Formatted as yyyy-MM-dd, to compare with the date field once the picker is confirmed.
    String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    page.mBinding.accesscontrolTimePick.performClick();
    ((DefaultPickerDialog) ShadowDialog.getLatestDialog()).getBtnConfirm().performClick();
    assertEquals(today, page.mBinding.accesscontrolTime.getText().toString());
    page.mBinding.accesscontrolEdittext.setText("王五");
    page.mBinding.commit.performClick();
    await(() -> ShadowDialog.getLatestDialog() instanceof ShareQRCodeDialog);
    Dialog pass = ShadowDialog.getLatestDialog();
    assertTrue(texts(pass.getWindow().getDecorView()).containsAll(Arrays.asList("滨江花园", "王五", today)));
    await(() -> ((ImageView) pass.findViewById(R.id.accesscontrol_qr_code)).getDrawable() != null);
    pass.dismiss();

    // The collapsing bar's right text opens the history. After the looper is idled, the history is
    // the top fragment of the first activity opened.
    page.mCollapsingAppBar.findViewById(R.id.collapsing_right_text).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    VisitorHistoryFragment history = (VisitorHistoryFragment) mOpened.get(0).get().getTopFragment();
    await(() -> history.mBaseQuickAdapter.getItemCount() > 0);
    View first = row(history.mBinding.accesscontrolRecyclerView, 0);
    // A history row shows the name, then the date, then the community.
    assertEquals(Arrays.asList("王五", today, "滨江花园"), texts(first));
    first.performClick();
    // Tapping the row opens a new share dialog, not the one dismissed above.
    assertTrue(ShadowDialog.getLatestDialog() != pass && ShadowDialog.getLatestDialog() instanceof ShareQRCodeDialog);
  }

  @Test
  public void visitorPasswordIsCreatedAndListedInItsHistory() {
    PasswordDoorFragment page = (PasswordDoorFragment) open("PasswordDoorFragment", "password", false, false, false).getTopFragment();
    page.mBinding.accesscontrolEdittext.setText("赵六");
    page.mBinding.commit.performClick();
    await(() -> ShadowDialog.getLatestDialog() instanceof SharePasswordDialog);
    String code = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.accesscontrol_password_code)).getText().toString();
    // The shared password must be exactly six digits.
    assertTrue(code, code.matches("[0-9]{6}"));

    page.mCollapsingAppBar.findViewById(R.id.collapsing_right_text).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    PasswordDoorHistoryFragment history = (PasswordDoorHistoryFragment) mOpened.get(0).get().getTopFragment();
    await(() -> history.mBaseQuickAdapter.getItemCount() > 0);
    // Only the first two texts of the row are compared: the name, then the password.
    assertEquals(Arrays.asList("赵六", code), texts(row(history.mBinding.accesscontrolRecyclerView, 0)).subList(0, 2));
  }
}
