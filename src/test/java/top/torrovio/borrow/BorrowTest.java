/*
 * Walks the borrowing and trusteeship pages the way a user does. home() follows the app's route to
 * BorrowMainActivity, builds it from the started Intent and waits for its four service cards.
 * form() opens a card and confirms the house dialog that the form shows first. Activities collect
 * in mOpened, and top() reads the top fragment of the last one, so awaitTop can follow each push
 * and pop. Time pickers, the house page and the photo picker are answered through Robolectric
 * shadows, and each submitted form is then checked in its history list and detail page.
 */
package top.torrovio.borrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.testing.TestSupport.await;
import static top.torrovio.testing.TestSupport.texts;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;

import top.torrovio.borrow.entity.BorrowListItemEntity;
import top.torrovio.borrow.subfragment.BorrowApplyDetailFragment;
import top.torrovio.borrow.subfragment.BorrowApplyFragment;
import top.torrovio.borrow.subfragment.BorrowApplyListFragment;
import top.torrovio.borrow.subfragment.GoodsListFragment;
import top.torrovio.borrow.subfragment.TrusteeshipDetailFragment;
import top.torrovio.borrow.subfragment.TrusteeshipFragment;
import top.torrovio.borrow.subfragment.TrusteeshipListFragment;
import top.torrovio.feature.houses.MyHouseApi;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.testing.TestSupport;

/**
 * Borrowing and trusteeship for 张三 in 滨江花园 (server-data.json: four cards; goods 人字梯 lent to
 * 李四, 电钻, 雨伞 ...; one returned umbrella and one taken-away parcel of 张三's). 张三 has two houses
 * there, so each form opens the house dialog, confirmed on its first house.
 */
@RunWith(RobolectricTestRunner.class)
public class BorrowTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  /**
   * Only the last controller is read by top(). A second open() in a test moves top() onto the new
   * activity.
   */
  private final List<ActivityController<BorrowMainActivity>> mOpened = new ArrayList<>();

  @Before
  public void logIn() throws Exception {
    TestSupport.startApp();
    TestSupport.logIn();
  }

  /** Starts the activity the app's navigation asked for; returns it. */
  private BorrowMainActivity open(Intent intent) {
    // setup() takes the activity to resumed, so the root page its extras select is loaded before
    // the caller reads getTopFragment().
    ActivityController<BorrowMainActivity> controller = Robolectric.buildActivity(BorrowMainActivity.class, intent).setup();
    mOpened.add(controller);
    return controller.get();
  }

  /** The borrow home, opened as the main screen's service entry opens it, once its cards are in. */
  private BorrowHomeFragment home() {
    // The route call only records an activity start. Idling the main looper lets it run, so the
    // Intent, with any extras the route added, can be taken from the shadow application.
    ARouterNavigator.navigationTo("/borrow/BorrowMainActivity");
    shadowOf(Looper.getMainLooper()).idle();
    BorrowMainActivity activity = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    BorrowHomeFragment home = (BorrowHomeFragment) activity.getTopFragment();
    // Four cards is the full menu. Waiting for all of them means later row calls can find every
    // position.
    await(() -> home.mBinding.cardRecycleView.getAdapter().getItemCount() == 4);
    return home;
  }

  private ISupportFragment top() {
    return mOpened.get(mOpened.size() - 1).get().getTopFragment();
  }

  @SuppressWarnings("unchecked")
  private <T> T awaitTop(Class<T> page) {
    // Polls because pushes and pops are committed later on the main looper. The unchecked cast
    // relies on the wait having seen that type on top.
    await(() -> page.isInstance(top()));
    return (T) top();
  }

  /** A tap a second after the last one, as a user taps (the app drops quicker repeats). */
  private static void tap(View view) {
    // Idling also runs anything the previous step posted, so the click reaches a settled page.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    view.performClick();
  }

  private static View row(RecyclerView list, int position) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** Opens the home card at position and confirms the house dialog its form opens. */
  private <T extends Fragment> T form(int position, Class<T> page) {
    // Each call opens a fresh home(), so every form sits in its own new activity.
    tap(row(home().mBinding.cardRecycleView, position));
    T form = awaitTop(page);
    // The house dialog is the form's first child fragment. Its view must exist before its confirm
    // button can be found.
    await(() -> !form.getChildFragmentManager().getFragments().isEmpty()
        && ((DialogFragment) form.getChildFragmentManager().getFragments().get(0)).getView() != null);
    // Confirming keeps the first house, after which the form shows that house's address and the
    // contact line.
    form.getChildFragmentManager().getFragments().get(0).getView().findViewById(top.torrovio.feature.R.id.button_confirm).performClick();
    await(() -> texts(form.getView()).containsAll(Arrays.asList("1幢1单元101室", "张三 13800138000")));
    return form;
  }

  /** Opens a time picker by tapping its row and confirms the time it offers (now). */
  private static void pickTime(View row) {
    // Assumes the latest dialog is the picker this row just opened. Confirming it takes the time
    // it offers.
    tap(row);
    ((DefaultPickerDialog) ShadowDialog.getLatestDialog()).getBtnConfirm().performClick();
  }

  private static int stateColour(View root) {
    // Reads the status text colour from a list row or a detail view, so a row and its detail can
    // be compared.
    return ((TextView) root.findViewById(R.id.state)).getCurrentTextColor();
  }

  @Test
  public void eachCardOpensItsPageAndTheHostOpensTheDetailItsExtrasName() {
    // Entry i is the page that card i must open, in the home's card order.
    List<Class<?>> pages = Arrays.asList(BorrowApplyFragment.class, TrusteeshipFragment.class,
        BorrowApplyListFragment.class, TrusteeshipListFragment.class);
    BorrowHomeFragment home = home();
    // Lists every text on the home page in layout order, including the back button and title, so
    // an extra or reordered text fails.
    assertEquals(Arrays.asList("返回", "物品借用", "请选择您需要的服务", "借用申请", "物品托管", "借用记录", "托管记录"), texts(home.getView()));
    // Each card is opened, its page popped, and home awaited again before the next card, so every
    // tap starts from home.
    for (int i = 0; i < pages.size(); i++) {
      tap(row(home.mBinding.cardRecycleView, i));
      awaitTop(pages.get(i));
      ((SupportFragment) top()).pop();
      awaitTop(BorrowHomeFragment.class);
    }

    // Built directly from extras instead of a route: "fragment" names the root page and "id" the
    // trusteeship to load.
    TrusteeshipDetailFragment detail = (TrusteeshipDetailFragment) open(new Intent(RuntimeEnvironment.getApplication(), BorrowMainActivity.class)
        .putExtra("fragment", "TrusteeshipDetailFragment").putExtra("id", 1)).getTopFragment();
    await(() -> texts(detail.getView()).containsAll(Arrays.asList("托管物品：快递包裹", "备注：放在物业前台", "已取走")));
    // The grid's children are rows, as the last test shows, so one child means one row of photos.
    assertEquals(1, detail.mBinding.imageGridLayout.getChildCount());
  }

  @Test
  public void aBorrowWithChosenGoodsIsListedWithItsStatusColour() {
    BorrowApplyFragment apply = form(0, BorrowApplyFragment.class);
    assertTrue(texts(apply.getView()).contains("借用物品请按时归还；托管物品请在预计取走日期前取走。"));
    // Committing without goods is refused before anything else on the form is checked.
    tap(apply.mBinding.commit);
    await(() -> "请选择借用物品".equals(ShadowToast.getTextOfLatestToast()));

    tap(apply.mBinding.borrowContent);
    GoodsListFragment goods = awaitTop(GoodsListFragment.class);
    // The default menu shows two goods. Row 1 can be lent, and choosing it pops back to the form
    // with its name filled in.
    await(() -> goods.mBinding.goodsList.getAdapter().getItemCount() == 2);
    tap(row(goods.mBinding.goodsList, 1));
    awaitTop(BorrowApplyFragment.class);
    assertTrue(texts(apply.getView()).contains("电钻"));
    // Both times are left at what the pickers offer; the test sets neither.
    pickTime(apply.mBinding.borrowTime);
    pickTime(apply.mBinding.borrowReturnTime);
    tap(apply.mBinding.commit);
    // A success shows a toast and pops back to home, so both are awaited together.
    await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()) && top() instanceof BorrowHomeFragment);

    tap(row(((BorrowHomeFragment) top()).mBinding.cardRecycleView, 2));
    BorrowApplyListFragment history = awaitTop(BorrowApplyListFragment.class);
    // The new borrow is listed first, ahead of the one already in the data. Its pending status
    // colour differs from the returned row's, and only the returned row shows an actual return
    // date.
    await(() -> history.mBaseQuickAdapter.getData().size() == 2);
    BorrowListItemEntity made = history.mBaseQuickAdapter.getData().get(0);
    assertEquals(Arrays.asList("电钻", "待审核", "1幢1单元101室"), Arrays.asList(made.getName(), made.getStatus(), made.getHouseName()));
    assertEquals(0xFF437CFD, stateColour(row(history.mRecyclerView, 0)));
    assertEquals(0xFF646874, stateColour(row(history.mRecyclerView, 1)));
    assertTrue(texts(row(history.mRecyclerView, 1)).contains("实际归还日期：2024-04-21 17:30"));

    tap(row(history.mRecyclerView, 0));
    BorrowApplyDetailFragment detail = awaitTop(BorrowApplyDetailFragment.class);
    await(() -> texts(detail.getView()).containsAll(Arrays.asList("借用物品：电钻", "张三, 13800138000", "实际归还日期：")));
    // The detail uses the same status colour as the list row for the same state.
    assertEquals(0xFF437CFD, stateColour(detail.getView()));
  }

  @Test
  public void goodsThatCanNotBeChosenIsRefused() {
    BorrowApplyFragment apply = form(0, BorrowApplyFragment.class);
    tap(apply.mBinding.borrowContent);
    GoodsListFragment goods = awaitTop(GoodsListFragment.class);
    // The menu has three categories. Item 0 of the default goods list cannot be chosen, so tapping
    // it only shows a toast and leaves the goods page on top.
    await(() -> goods.mBinding.menuList.getAdapter().getItemCount() == 3);
    tap(row(goods.mBinding.goodsList, 0));
    await(() -> "该物品暂不可借用".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(top() instanceof GoodsListFragment);

    // Menu entry 2 narrows the list to one item, which is also refused. The toast count of 2 shows
    // that a second toast appeared, not the first one read again.
    tap(row(goods.mBinding.menuList, 2));
    await(() -> goods.mBinding.goodsList.getAdapter().getItemCount() == 1);
    assertEquals(List.of("折叠桌"), texts(row(goods.mBinding.goodsList, 0)));
    tap(row(goods.mBinding.goodsList, 0));
    await(() -> ShadowToast.shownToastCount() == 2);
    assertEquals("该物品暂不可借用", ShadowToast.getTextOfLatestToast());
    assertTrue(top() instanceof GoodsListFragment);
  }

  @Test
  public void aTrusteeshipWithPhotosIsSubmittedAndItsDetailShowsThem() throws Exception {
    TrusteeshipFragment form = form(1, TrusteeshipFragment.class);
    Activity activity = form.getActivity();
    // Another house, from the house page the row opens (its answer comes through the host activity).
    tap(form.mBinding.userInfo);
    // The house page is started for a result with repair_type 2. The test fetches the user's
    // second house directly from the API and delivers it as that result.
    assertEquals(2, TestSupport.routedTo("/feature/MyHouseActivity").getInt("repair_type"));
    MyHouses second = NetWorkManager.getInstance().getApiService(MyHouseApi.class).myHouseList(2, 1).blockingFirst().getData().get(1);
    // receiveResult needs the exact Intent the activity started, so that Intent is looked up by
    // the house page's class name.
    shadowOf(activity).receiveResult(TestSupport.startedForResult(activity, "top.torrovio.feature.houses.MyHouseActivity").intent,
        Activity.RESULT_OK, new Intent().putExtra("my_house", second));
    await(() -> texts(form.getView()).contains("2幢2单元201室"));
    form.mBinding.etContent.setText("旅行箱");
    // remark wraps its EditText, so the text is set through getEditText().
    form.mBinding.remark.getEditText().setText("周五下午来取");
    pickTime(form.mBinding.borrowTime);
    pickTime(form.mBinding.borrowReturnTime);

    ArrayList<String> photos = new ArrayList<>();
    // Two small files in the app cache give the picker result real paths; only the paths travel
    // back to the form.
    for (String name : new String[] {"front.png", "side.png"}) {
      File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
      try (FileOutputStream out = new FileOutputStream(photo)) {
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
      }
      photos.add(photo.getPath());
    }
    // Row 0 of addPhotos is the add cell. Tapping it asks for permissions, granted here, before
    // the photo picker is started for a result.
    tap(row(form.mBinding.addPhotos, 0));
    TestSupport.answerPermissions(true);
    ShadowActivity.IntentForResult picker = TestSupport.startedForResult(activity, "cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity");
    // The result carries the chosen paths in EXTRA_SELECTED_PHOTOS, and the form keeps them in the
    // order given.
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", photos));
    await(() -> form.mBinding.addPhotos.getData().size() == 2);
    assertTrue(form.mBinding.addPhotos.getData().get(0).endsWith("front.png"));

    tap(form.mBinding.commit);
    await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()) && top() instanceof BorrowHomeFragment);
    // The new trusteeship is listed first, with the house picked on the house page rather than the
    // dialog's default.
    tap(row(((BorrowHomeFragment) top()).mBinding.cardRecycleView, 3));
    TrusteeshipListFragment history = awaitTop(TrusteeshipListFragment.class);
    await(() -> history.mBaseQuickAdapter.getData().size() == 2);
    assertEquals("2幢2单元201室", history.mBaseQuickAdapter.getData().get(0).getHouseName());
    assertEquals(0xFF437CFD, stateColour(row(history.mRecyclerView, 0)));

    tap(row(history.mRecyclerView, 0));
    TrusteeshipDetailFragment detail = awaitTop(TrusteeshipDetailFragment.class);
    await(() -> texts(detail.getView()).containsAll(Arrays.asList("托管物品：旅行箱", "备注：周五下午来取", "待审核")));
    // The grid is shown only when the trusteeship has photos.
    assertEquals(View.VISIBLE, detail.mBinding.imageGridLayout.getVisibility());
    // One row of three cells: the two photos, which open the preview, and a filler.
    android.view.ViewGroup images = (android.view.ViewGroup) detail.mBinding.imageGridLayout.getChildAt(0);
    assertEquals(Arrays.asList(true, true, false),
        Arrays.asList(images.getChildAt(0).hasOnClickListeners(), images.getChildAt(1).hasOnClickListeners(), images.getChildAt(2).hasOnClickListeners()));
  }
}
