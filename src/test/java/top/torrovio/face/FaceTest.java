/*
 * Tests the face module under Robolectric for several communities. `open` first closes the page
 * opened before, sets the community id through the community service, routes to FaceMainActivity
 * and builds it from the recorded intent. The tests cover list rows, the empty and error layouts,
 * deleting after a confirmation dialog, and the registration form's checks in field order. The
 * photo flow runs through permissions, the picker, the camera chooser, crop and upload. The
 * helpers lay lists out at phone size, submit past the double-tap guard, answer the latest toast,
 * and poll started intents for a class name or action.
 */
package top.torrovio.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.testing.TestSupport.await;
import static top.torrovio.testing.TestSupport.texts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import top.torrovio.face.subfragment.FaceInputFragment;
import top.torrovio.face.subfragment.FaceSuccessFragment;
import top.torrovio.face.subfragment.HomeFragment;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.testing.TestSupport;

/**
 * Faces for 张三 (server-data.json): in 滨江花园 he has 101 and 201, and 101 has the faces of
 * 张三 and 王小明; in 西溪花苑 he has 301 with no face; in 钱江新城公寓 no house.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  /**
   * Kept so the next `open` can destroy the previous page; `closeLast` does nothing before the
   * first `open`.
   */
  private ActivityController<FaceMainActivity> mController;

  @Before
  public void logIn() {
    TestSupport.startApp();
    TestSupport.logIn();
  }

  /** Closes the face page opened last, if any. */
  private void closeLast() {
    if (mController != null) {
      // Follows the lifecycle order, pausing and stopping before destroying.
      mController.pause().stop().destroy();
    }
  }

  /** The face page of a community, as the home screen's service grid opens it (the last one closed). */
  private FaceMainActivity open(int communityId) {
    closeLast();
    // The name is fixed; the tests vary only the id. Community 1 lists faces, 2 has none, 3 has no
    // house, and 99 answers an error.
    ServiceFactory.getInstance().getCommunityService().setCommunityNameAndId("小区", communityId);
    ARouter.getInstance().build("/face/FaceMainActivity").navigation();
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    mController = Robolectric.buildActivity(FaceMainActivity.class, intent).setup();
    return mController.get();
  }

  private static RecyclerView list(FaceMainActivity activity) {
    // Measured and laid out again on every call, so rows added or removed since the last call get
    // views.
    RecyclerView list = activity.findFragment(HomeFragment.class).mBinding.faceRecyclerView;
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    return list;
  }

  private static List<String> shown(Activity activity) {
    return texts(activity.findViewById(android.R.id.content));
  }

  @Test
  public void listShowsEachFaceOrTheEmptyOrErrorLayout() {
    FaceMainActivity activity = open(1);
    await(() -> list(activity).getAdapter().getItemCount() > 0);
    // A row's texts in layout order: name, relation and sex, validity, house, delete button.
    assertEquals(Arrays.asList("张三", "与户主关系：本人   性别：男", "门禁有效期：长期有效", "人 脸 识 别：1幢1单元101室", "删除"),
        texts(list(activity).findViewHolderForAdapterPosition(0).itemView));

    FaceMainActivity empty = open(2);
    await(() -> shown(empty).contains("暂无人脸采集记录"));

    FaceMainActivity error = open(99);
    await(() -> shown(error).contains("重新加载"));
    assertEquals("小区不存在", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void deleteAfterConfirmReloadsTheList() {
    FaceMainActivity activity = open(1);
    await(() -> list(activity).getAdapter().getItemCount() > 0);
    int count = list(activity).getAdapter().getItemCount();
    // Deletes the last row and keeps its name, so the rows left afterwards can be checked for it.
    View row = list(activity).findViewHolderForAdapterPosition(count - 1).itemView;
    String name = texts(row).get(0);
    row.findViewById(R.id.delete).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定删除该人脸信息吗？"));
    dialog.findViewById(R.id.dialog_right).performClick();
    // The list reloads after confirming, one row shorter.
    await(() -> list(activity).getAdapter().getItemCount() == count - 1);
    for (int i = 0; i < count - 1; i++) {
      assertNotEquals(name, texts(list(activity).findViewHolderForAdapterPosition(i).itemView).get(0));
    }
  }

  private static FaceInputFragment form(FaceMainActivity activity) {
    // On the home page `faceInput` opens the form; inside the form a view with the same id name is
    // the submit button.
    activity.findFragment(HomeFragment.class).mBinding.faceInput.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return activity.findFragment(FaceInputFragment.class);
  }

  /** Taps submit (past its double-tap guard) and answers the toast it shows. */
  private static String submit(FaceInputFragment form) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    form.mBinding.faceInput.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return ShadowToast.getTextOfLatestToast();
  }

  /** Picks a choice of the bottom sheet the view opens. */
  private static void choose(View view, int index) {
    view.performClick();
    // Choices are the children of `choose_container` in the sheet's order, picked by index.
    ViewGroup choices = ShadowDialog.getLatestDialog().findViewById(R.id.choose_container);
    choices.getChildAt(index).performClick();
  }

  /** Waits for the page to start an activity of that class name or action (a granted permission answers late). */
  private static Intent next(String nameOrAction) {
    // A one-element array lets the lambda keep the match found.
    Intent[] started = new Intent[1];
    await(() -> {
      // Each poll takes the next started intent off the queue; any that do not match are
      // discarded.
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && (nameOrAction.equals(next.getAction()) || next.getComponent() != null
          && next.getComponent().getClassName().endsWith("." + nameOrAction))) {
        started[0] = next;
      }
      return started[0] != null;
    });
    return started[0];
  }

  @Test
  public void registerChecksEachFieldThenAddsTheFace() throws Exception {
    FaceInputFragment noHouse = form(open(3));
    // With no house, the house is the first field refused.
    assertEquals("请选择房屋", submit(noHouse));

    FaceMainActivity activity = open(1);
    await(() -> list(activity).getAdapter().getItemCount() > 0);
    int count = list(activity).getAdapter().getItemCount();
    FaceInputFragment form = form(activity);
    // Two houses: the picker opens with the first chosen; choose 201.
    await(() -> !form.getChildFragmentManager().getFragments().isEmpty()
        && form.getChildFragmentManager().getFragments().get(0).getView() != null);
    View houses = form.getChildFragmentManager().getFragments().get(0).getView();
    RecyclerView houseList = houses.findViewById(R.id.recycle_view);
    // AT_MOST lets the chooser's list take only the height its rows need.
    houseList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    houseList.layout(0, 0, 1080, 1920);
    // Position 1 is the second house, 201.
    houseList.findViewHolderForAdapterPosition(1).itemView.performClick();
    houses.findViewById(R.id.button_confirm).performClick();
    assertEquals("2幢2单元201室", form.mBinding.area.getText().toString());

    assertEquals("请输入姓名", submit(form));
    form.mBinding.faceName.setText("赵六");
    assertEquals("请选择性别", submit(form));
    // Choice 1 is the sex later shown as female.
    choose(form.mBinding.chooseSex, 1);
    assertEquals("请选择与户主关系", submit(form));
    choose(form.mBinding.relation, 2);
    // Choice 2 is the relation later shown as tenant, and it reveals the validity-date field,
    // which then becomes required.
    assertEquals(View.VISIBLE, form.mBinding.selectDate.getVisibility());
    assertEquals("请选择有效期", submit(form));
    form.mBinding.selectDate.performClick();
    ((DefaultPickerDialog) ShadowDialog.getLatestDialog()).getBtnConfirm().performClick();
    assertEquals("请上传人脸照片", submit(form));

    // The photo: permissions allowed, taken with the camera offered beside the gallery, crop (the crop app
    // writes the output), upload.
    form.mBinding.chooseFace.performClick();
    // Grants the requested permissions; the picker intent can arrive after that answer, so `next`
    // polls for it.
    TestSupport.answerPermissions(true);
    Intent pick = next("BGAPhotoPickerActivity");
    File photo = new File(activity.getCacheDir(), "face.jpg");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      // These four bytes become the cropped file's contents that the upload reads.
      out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
    }
    BGAPhotoPickerActivity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, pick).setup().get();
    Intent chooser = shadowOf(picker).getNextStartedActivity();
    // The chooser returns OK with no data, so the picker takes the camera's output file as the
    // photo.
    shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, null);
    // The picker's result goes back to the face page, which then starts the crop.
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    Intent crop = next("com.android.camera.action.CROP");
    // The crop's input is the output URI the camera intent in the chooser was given.
    assertEquals(((Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]).getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
    assertTrue(crop.getBooleanExtra("scale", false));
    Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    // The crop output URI is also the first ClipData item.
    assertEquals(cropped, crop.getClipData().getItemAt(0).getUri());
    // Registering the stream lets the page's read of the cropped URI get the file's bytes.
    shadowOf(activity.getContentResolver()).registerInputStream(cropped, new FileInputStream(photo));
    shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
    // The upload is asynchronous, so submit is retried until the only missing item is the
    // agreement.
    await(() -> "请阅读并同意人脸采集协议".equals(submit(form)));

    form.mBinding.agreeCheckbox.setChecked(true);
    submit(form);
    await(() -> activity.getTopFragment() instanceof FaceSuccessFragment);
    assertTrue(shown(activity).contains("提交成功"));
    // Back returns from the success page to the list, which reloads with the new face last.
    activity.onBackPressed();
    await(() -> list(activity).getAdapter().getItemCount() == count + 1);
    List<String> added = texts(list(activity).findViewHolderForAdapterPosition(count).itemView);
    assertEquals("赵六", added.get(0));
    assertEquals("与户主关系：租客   性别：女", added.get(1));
    // A limited validity shows as a date range, not the long-term text.
    assertTrue(added.get(2).matches("门禁有效期：\\d{4}-\\d{2}-\\d{2}至\\d{4}-\\d{2}-\\d{2}"));
    assertEquals("人 脸 识 别：2幢2单元201室", added.get(3));
  }

  @Test
  public void agreementOpensInTheWebContainer() {
    FaceInputFragment form = form(open(1));
    // Waits for the house chooser's fragment, as the form page does once its houses load.
    await(() -> !form.getChildFragmentManager().getFragments().isEmpty());
    form.mBinding.protocol.performClick();
    // Answers the extras of the route to the web container that the tap opened.
    Bundle extras = TestSupport.routedTo("/feature/WebContainerActivity");
    assertEquals("人脸采集协议", extras.getString("webViewTitle"));
    assertTrue(extras.getString("str").contains("仅用于本小区门禁识别"));
  }
}
