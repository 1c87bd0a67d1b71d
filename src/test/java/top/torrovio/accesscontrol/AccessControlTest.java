package top.torrovio.accesscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.feature.search.SearchTest.row;
import static top.torrovio.testing.TestSupport.await;
import static top.torrovio.testing.TestSupport.texts;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import top.torrovio.accesscontrol.subfragment.BleDoorFragment;
import top.torrovio.accesscontrol.subfragment.HomeFragment;
import top.torrovio.accesscontrol.subfragment.PasswordDoorFragment;
import top.torrovio.accesscontrol.subfragment.QrDoorFragment;
import top.torrovio.accesscontrol.subfragment.VisitorFragment;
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

  private final List<ActivityController<AccessControlMainActivity>> mOpened = new ArrayList<>();

  @Before
  public void setUp() {
    TestSupport.startApp();
    logIn("13800138000");
    ServiceFactory.getInstance().getCommunityService().setCommunityNameAndId("滨江花园", 1);
  }

  @After
  public void tearDown() {
    for (ActivityController<AccessControlMainActivity> opened : mOpened) {
      opened.pause().stop().destroy();
    }
  }

  static void logIn(String phone) {
    ServiceFactory.getInstance().getAccountService().setUserInfoEntity(NetWorkManager.getInstance().getApiService(LoginApi.class)
        .loginWithPassword(ParamsBuilder.builder().put("phoneNo", phone).put("password", "123456").buildBody())
        .blockingFirst().getData());
  }

  /** The door page as MainModuleFragment's key button opens it. */
  AccessControlMainActivity open(String fragment, String doorKey, boolean needHouseList, boolean directShowQrcode, boolean needDoorList) {
    ARouter.getInstance().build("/accesscontrol/AccessControlMainActivity").withString("fragment", fragment)
        .withString("doorKey", doorKey).withBoolean("needHouseList", needHouseList)
        .withBoolean("directShowQrcode", directShowQrcode).withBoolean("needDoorList", needDoorList).navigation();
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    ActivityController<AccessControlMainActivity> controller = Robolectric.buildActivity(AccessControlMainActivity.class, intent).setup();
    mOpened.add(controller);
    return controller.get();
  }

  /** The door list once it shows the community's doors. */
  static RecyclerView doors(AccessControlMainActivity activity) {
    HomeFragment home = (HomeFragment) activity.getTopFragment();
    await(() -> home.mBinding.accesscontrolDoorRecyclerView.getAdapter().getItemCount() == 3);
    return home.mBinding.accesscontrolDoorRecyclerView;
  }

  @Test
  public void activityLoadsThePageItsFragmentExtraNames() {
    String[] names = {"QrDoorFragment", "BleDoorFragment", "VisitorFragment", "RemoteDoorFragment", "PasswordDoorFragment", "", "Other"};
    Class<?>[] pages = {QrDoorFragment.class, BleDoorFragment.class, VisitorFragment.class, HomeFragment.class,
        PasswordDoorFragment.class, HomeFragment.class, null};
    for (int i = 0; i < names.length; i++) {
      ISupportFragment top = open(names[i], "remoteDoor", false, false, false).getTopFragment();
      assertEquals(names[i], pages[i], top == null ? null : top.getClass());
    }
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
      row(doors(activity), 1).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(kinds[i], pages[i], activity.getTopFragment().getClass());
    }
    // 钱江新城公寓 has no doors: the empty layout, with the server's message.
    ServiceFactory.getInstance().getCommunityService().setCommunityNameAndId("钱江新城公寓", 3);
    HomeFragment home = (HomeFragment) open("", "remoteDoor", false, false, false).getTopFragment();
    await(() -> home.getView().findViewById(R.id.status_empty_click) != null);
  }

  @Test
  public void remoteOpeningSendsTheDoorAndToastsTheAnswer() {
    row(doors(open("RemoteDoorFragment", "remoteDoor", false, false, true)), 0).performClick();
    await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    // 李四 has no house in 西溪花苑: its door lists, but the server refuses to open it.
    logIn("13900139000");
    ServiceFactory.getInstance().getCommunityService().setCommunityNameAndId("西溪花苑", 2);
    HomeFragment home = (HomeFragment) open("RemoteDoorFragment", "remoteDoor", false, false, true).getTopFragment();
    await(() -> home.mBinding.accesscontrolDoorRecyclerView.getAdapter().getItemCount() == 1);
    row(home.mBinding.accesscontrolDoorRecyclerView, 0).performClick();
    await(() -> "您在本小区没有绑定房屋".equals(ShadowToast.getTextOfLatestToast()));
  }
}
