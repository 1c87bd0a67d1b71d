/*
 * Drives the neighbour module under Robolectric. Each test logs in, then starts
 * NeighborMainActivity through ARouter, either directly with a fragment extra or through
 * ARouterNavigator with a post id. It waits for the expected fragment to reach the top, then reads
 * row texts from its RecyclerView and taps views to check the feed, follows, own posts, comments,
 * replies, topic choice and publishing. Every activity built by started() goes into the static
 * OPENED list, which tearDown destroys and empties. Taps go through tap(), which first advances
 * the paused main looper past the click guard.
 */
package top.torrovio.neighbor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.testing.TestSupport.await;
import static top.torrovio.testing.TestSupport.texts;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.neighbor.entity.TopicEntity;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.neighbor.subfragment.AttentionFragment;
import top.torrovio.neighbor.subfragment.HomeFragment;
import top.torrovio.neighbor.subfragment.MomentDetailsFragment;
import top.torrovio.neighbor.subfragment.MomentReplyFragment;
import top.torrovio.neighbor.subfragment.MyMomentFragment;
import top.torrovio.neighbor.subfragment.PublishMomentFragment;
import top.torrovio.testing.TestSupport;

/** Neighbour posts as 张三 in 滨江花园: feed, follows, my posts, comments, replies, topics, publishing. */
@RunWith(RobolectricTestRunner.class)
public class NeighborTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  /**
   * Runs before each test, starting the app and then logging in, so every page below loads its
   * data as the logged-in user.
   */
  @Before
  public void setUp() {
    TestSupport.startApp();
    TestSupport.logIn();
  }

  /** The activities a test opened; they are destroyed after it, so no frame of theirs runs in the next test. */
  private static final List<org.robolectric.android.controller.ActivityController<NeighborMainActivity>> OPENED = new java.util.ArrayList<>();

  /**
   * Takes each activity built by started() through pause, stop and destroy, then empties OPENED.
   * Because the list is static, skipping the clear would hand the same controllers to the next
   * test's tearDown.
   */
  @org.junit.After
  public void tearDown() {
    OPENED.forEach(controller -> controller.pause().stop().destroy());
    OPENED.clear();
  }

  /** The activity the last navigation started, set up. */
  private static NeighborMainActivity started() {
    // Idles first so that the navigation just requested has posted its start.
    // getNextStartedActivity then takes that intent off Robolectric's queue, so each navigation is
    // built into exactly one activity.
    shadowOf(Looper.getMainLooper()).idle();
    // setup() brings the activity through create, start and resume, so its first fragment is added
    // before the caller looks for it.
    OPENED.add(Robolectric.buildActivity(NeighborMainActivity.class,
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup());
    // Returns the activity just added, which stays tracked for tearDown.
    return OPENED.get(OPENED.size() - 1).get();
  }

  private static NeighborMainActivity open(String fragment) {
    // The "fragment" extra names the page NeighborMainActivity should show. The feed tests pass
    // null here and expect HomeFragment on top.
    Postcard postcard = ARouter.getInstance().build("/neighbor/NeighborMainActivity").withString("fragment", fragment);
    postcard.navigation();
    return started();
  }

  /** A tap after the one-second double-tap guard. */
  private static void tap(View view) {
    // Advances the stopped clock by a little over one second, so a guard that ignores taps within
    // a second of the previous one lets this tap through.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    view.performClick();
    // Runs what the click posted, such as fragment transactions and callbacks of the requests it
    // started.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The texts of each row of a loaded list. */
  private static List<List<String>> rows(RecyclerView list) {
    // Measures the list at a fixed 1080 px width and at most 1920 px height, then lays it out, so
    // the RecyclerView binds and attaches its rows. Without this step getChildCount stays zero in
    // a headless test. Only rows that fit in that height are returned.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
    List<List<String>> rows = new ArrayList<>();
    // Child index i is also the position used later with getChildAt to tap the same row.
    for (int i = 0; i < list.getChildCount(); i++) {
      rows.add(texts(list.getChildAt(i)));
    }
    return rows;
  }

  /**
   * Depth-first search that returns the first TextView whose text equals text, or null if none
   * does. contentEquals compares against the CharSequence, so styled text matches too.
   */
  private static View withText(View root, String text) {
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
      return root;
    }
    // The loop condition fails at once for a non-ViewGroup, so a leaf that is not a matching
    // TextView ends its branch with null.
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
      View found = withText(((ViewGroup) root).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static <T> T top(NeighborMainActivity activity, Class<T> type) {
    // Polls with await until the top fragment has the wanted type, so the cast below cannot see a
    // fragment still being replaced.
    await(() -> type.isInstance(activity.getTopFragment()));
    return type.cast(activity.getTopFragment());
  }

  @Test
  public void feedListsTheCommunityPostsAndOpensOne() {
    NeighborMainActivity activity = open(null);
    HomeFragment feed = top(activity, HomeFragment.class);
    // mDataInit turns true once the first data has arrived. Rows read before that would be empty.
    await(() -> feed.mDataInit);
    List<List<String>> rows = rows(feed.mRecyclerView);
    int row = 0;
    // Finds the row by its text instead of by position. If no row holds it, row passes the end and
    // get throws, which fails the test.
    while (!rows.get(row).contains("谁家的猫在2幢楼下？")) {
      row++;
    }
    // The first two texts of a row are author and time; the later ones depend on the post.
    assertEquals(List.of("李四", "2024-05-06 10:00"), rows.get(row).subList(0, 2));
    // A post without photos shows only the comment part, so its row has four texts.
    assertTrue(rows.contains(List.of("张三", "2024-05-05 18:30", "周末一起打羽毛球", "评论 0")));
    tap(feed.mRecyclerView.getChildAt(row));
    MomentDetailsFragment details = top(activity, MomentDetailsFragment.class);
    await(() -> "谁家的猫在2幢楼下？".contentEquals(details.mBinding.content.getText()));
  }

  @Test
  public void myPostsListOnlyTheCallersOwn() {
    MyMomentFragment mine = top(open("MyMomentFragment"), MyMomentFragment.class);
    await(() -> mine.mDataInit);
    // Every loaded post must carry user id 1, the id this test treats as the caller's.
    assertTrue(mine.mBaseQuickAdapter.getData().stream().allMatch(p -> p.getUserId() == 1));
    assertTrue(mine.mBaseQuickAdapter.getData().stream().anyMatch(p -> "周末一起打羽毛球".equals(p.getContent())));
    assertEquals(View.GONE, mine.mBinding.neighborPublishButton.getVisibility());
  }

  @Test
  public void followedUsersAreListedAndUnfollowedFromTheDetails() {
    AttentionFragment follows = top(open("AttentionFragment"), AttentionFragment.class);
    await(() -> follows.mDataInit);
    // Exactly one followed user, shown with the unfollow label.
    assertEquals(List.of(List.of("李四", "取消关注")), rows(follows.mRecyclerView));
    tap(follows.mRecyclerView.getChildAt(0).findViewById(R.id.neighbor_unfollow));
    // The list empties without a manual refresh after the unfollow.
    await(() -> follows.mBaseQuickAdapter.getData().isEmpty());

    // The post's author can be followed again from the post; one's own post offers no follow.
    ARouterNavigator.navigationTo(ARouterPath.Business.NEIGHBOR_MODULE_DETAIL_PAGE, 1);
    // Post 1 is by the user just unfollowed, so its follow button first reads "关注", and after the
    // tap it reads "已关注".
    MomentDetailsFragment details = top(started(), MomentDetailsFragment.class);
    await(() -> "关注".contentEquals(details.mBinding.neighborFollow.getText()));
    tap(details.mBinding.neighborFollow);
    await(() -> "已关注".contentEquals(details.mBinding.neighborFollow.getText()));
    // The follow list is reloaded by hand so that it fetches the follow made on the details page.
    follows.onRefresh();
    await(() -> follows.mBaseQuickAdapter.getData().size() == 1);

    ARouterNavigator.navigationTo(ARouterPath.Business.NEIGHBOR_MODULE_DETAIL_PAGE, 2);
    MomentDetailsFragment own = top(started(), MomentDetailsFragment.class);
    // Waits for the post content first, because the follow button's visibility is only meaningful
    // once the post has loaded.
    await(() -> own.mBinding.content.length() > 0);
    assertEquals(View.GONE, own.mBinding.neighborFollow.getVisibility());
  }

  @Test
  public void commentGoesOnTopRaisesTheCountAndFlagsTheHome() {
    // As a push or the web container opens a post: ARouterNavigator hands its id on as postId.
    ARouterNavigator.navigationTo(ARouterPath.Business.NEIGHBOR_MODULE_DETAIL_PAGE, 1);
    MomentDetailsFragment details = top(started(), MomentDetailsFragment.class);
    // The post (with its count) and its comments come in two answers; both are waited for.
    await(() -> details.mDataInit && details.mBinding.content.length() > 0);
    // Reads the count from the view model's LiveData and checks that the header matches it. For
    // example, a count of 3 must show "评论 3", and after a send "评论 4".
    int count = details.mBaseViewModel.mCommentNum.getValue();
    assertEquals("评论 " + count, details.mBinding.countText.getText().toString());

    tap(details.mBinding.neighborSend);
    // Sending with empty input only shows a toast and posts nothing.
    assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    details.mBinding.neighborInput.setText("我家的猫也跑丢过");
    // Clears the flag first, so the later assertion shows that the send itself set it.
    ServiceFactory.getInstance().getConstantService().getStatus4Neighbor().setValue(false);
    tap(details.mBinding.neighborSend);
    // The new comment lands at index 0, on top of the list, not at the end.
    await(() -> "我家的猫也跑丢过".equals(details.mBaseQuickAdapter.getData().get(0).getContent()));
    assertEquals("评论 " + (count + 1), details.mBinding.countText.getText().toString());
    assertTrue(ServiceFactory.getInstance().getConstantService().getStatus4Neighbor().getValue());
    // The input is emptied after a successful send.
    assertEquals("", details.mBinding.neighborInput.getText().toString());
  }

  @Test
  public void replyToACommentGoesOnTopOfItsReplies() {
    ARouterNavigator.navigationTo(ARouterPath.Business.NEIGHBOR_MODULE_DETAIL_PAGE, 1);
    NeighborMainActivity activity = started();
    MomentDetailsFragment details = top(activity, MomentDetailsFragment.class);
    await(() -> details.mDataInit);
    List<List<String>> rows = rows(details.mRecyclerView);
    int row = 0;
    while (!rows.get(row).contains("好像是3幢的")) {
      row++;
    }
    // The comment row shows how many replies it has, here one.
    assertTrue(rows.get(row).contains("1条回复"));
    tap(details.mRecyclerView.getChildAt(row).findViewById(R.id.neighbor_reply));

    MomentReplyFragment replies = top(activity, MomentReplyFragment.class);
    // The reply page shows the chosen comment as its header and its one existing reply in the
    // list.
    await(() -> replies.mDataInit && "好像是3幢的".contentEquals(replies.mBinding.content.getText()));
    assertEquals(List.of(List.of("李四", "谢谢，我去问问", "2024-05-06 11:30")), rows(replies.mRecyclerView));
    replies.mBinding.neighborInput.setText("不客气");
    tap(replies.mBinding.neighborSend);
    // A size of 2 means the new reply was added to the existing one. The next line checks that it
    // went to the top.
    await(() -> replies.mBaseQuickAdapter.getData().size() == 2);
    assertEquals("不客气", replies.mBaseQuickAdapter.getData().get(0).getContent());
    assertEquals("回复 2", replies.mBinding.countText.getText().toString());
    // Pops back to the details page. Each poll re-measures its list, so the rebound comment row
    // with "2条回复" is read.
    replies.pop();
    await(() -> rows(details.mRecyclerView).stream().anyMatch(r -> r.contains("2条回复")));
  }

  @Test
  public void topicChosenGoesBackToTheOpener() {
    NeighborMainActivity activity = open("ChooseTopicFragment");
    // The topic list is not held in a field, so it is found by view id.
    RecyclerView list = activity.findViewById(R.id.recycle_view);
    await(() -> list.getAdapter().getItemCount() == 2);
    assertEquals(List.of(List.of("#宠物#"), List.of("#运动#")), rows(list));
    tap(list.getChildAt(1));
    // Choosing a topic finishes the activity with RESULT_OK, and the chosen TopicEntity.Data goes
    // under "topic".
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals("运动", ((TopicEntity.Data) shadowOf(activity).getResultIntent().getSerializableExtra("topic")).getTitle());
    assertTrue(activity.isFinishing());
  }

  /** The picker's clock is the looper's, which stands still, so that two copies can't tell the time apart. */
  @Test
  @Config(instrumentedPackages = "cn.bingoogolapple.photopicker.util")
  public void postWithPhotosAndATopicIsPublishedIntoTheFeed() throws IOException {
    // One photo file is passed in as imageList, so the page opens holding one image before any are
    // picked.
    ArrayList<String> photos = new ArrayList<>(List.of(photo("a.png")));
    ARouter.getInstance().build("/neighbor/NeighborMainActivity").withString("fragment", "PublishMomentFragment")
        .withStringArrayList("imageList", photos).navigation();
    NeighborMainActivity activity = started();
    PublishMomentFragment publish = top(activity, PublishMomentFragment.class);
    await(() -> publish.mBinding.neighborTopicTitle.getVisibility() == View.VISIBLE);
    // The publish button sits in the collapsing app bar and is found by its label. It stays
    // disabled until content is typed.
    View button = withText(publish.mCollapsingAppBar, "发布");
    assertFalse(button.isEnabled());
    assertTrue(texts(publish.mBinding.getRoot()).contains("滨江花园"));

    // Two more picked together from the gallery, after the camera and storage permissions are allowed: each its own file.
    withText(publish.mBinding.publishChooseImage, publish.getString(R.string.base_ui_add_image)).performClick();
    // Grants the requested permissions, so the add-image tap goes on to start the photo picker for
    // a result.
    TestSupport.answerPermissions(true);
    Intent picker = TestSupport.startedForResult(activity, BGAPhotoPickerActivity.class.getName()).intent;
    // Builds the picker intent that the fragment started into a real picker activity.
    BGAPhotoPickerActivity gallery = Robolectric.buildActivity(BGAPhotoPickerActivity.class, picker).setup().get();
    ClipData picked = ClipData.newRawUri(null, Uri.parse("content://media/red"));
    picked.addItem(new ClipData.Item(Uri.parse("content://media/green")));
    // Each content URI is backed by a stream of a different length, 1 and 2 bytes, so their copies
    // can be told apart by file size.
    shadowOf(gallery.getContentResolver()).registerInputStream(picked.getItemAt(0).getUri(), new ByteArrayInputStream(new byte[1]));
    shadowOf(gallery.getContentResolver()).registerInputStream(picked.getItemAt(1).getUri(), new ByteArrayInputStream(new byte[2]));
    Intent result = new Intent();
    result.setClipData(picked);
    // Answers the picker's own request, its next started activity, with both URIs in one ClipData.
    shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivity(), Activity.RESULT_OK, result);
    ArrayList<String> two = BGAPhotoPickerActivity.getSelectedPhotos(shadowOf(gallery).getResultIntent());
    // Lengths 1 and 2, in that order, show that each URI was copied to its own file.
    assertEquals(List.of(1L, 2L), two.stream().map(path -> new File(path).length()).toList());
    // The picker was built outside the fragment's own start, so its result is handed to the
    // fragment by a direct call.
    publish.onActivityResult(10001, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
    publish.mBinding.neighborContent.setText("傍晚的小区");
    // Typing content enables the publish button.
    assertTrue(button.isEnabled());
    withText(publish.mBinding.neighborTopic, "#运动#").performClick();
    tap(button);

    // Publishing finishes the page with result code 12138 and the new post under "entity". The
    // test polls because the upload answers asynchronously.
    await(() -> shadowOf(activity).getResultCode() == 12138);
    WeChatMomentEntity post = (WeChatMomentEntity) shadowOf(activity).getResultIntent().getSerializableExtra("entity");
    // Three images: the one passed in at start plus the two picked from the gallery.
    assertEquals(3, post.getImageList().size());
    assertEquals("运动", post.getTopicTitle());
    // Publishing also sets the neighbour status flag.
    assertTrue(ServiceFactory.getInstance().getConstantService().getStatus4Neighbor().getValue());
    ServiceFactory.getInstance().getConstantService().getStatus4Neighbor().setValue(false);
    NeighborMainActivity home = open(null);
    HomeFragment feed = top(home, HomeFragment.class);
    await(() -> feed.mDataInit);
    // The new post is the feed's first row. Its topic is prefixed to the content, and a photo
    // count comes before the comment count.
    assertEquals(List.of("张三", post.getCtDate(), "#运动# 傍晚的小区", "图片 3  评论 0"), rows(feed.mRecyclerView).get(0));

    // The feed's publish button picks the photos first (permissions allowed above) and opens the page with them.
    tap(feed.mBinding.neighborPublishButton);
    // Answers the picker that the feed started with the same path list under the picker's extra
    // key. The publish page it opens must show exactly those photos.
    shadowOf(home).receiveResult(TestSupport.startedForResult(home, BGAPhotoPickerActivity.class.getName()).intent, Activity.RESULT_OK,
        new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", photos));
    assertEquals(photos, top(home, PublishMomentFragment.class).mBinding.publishChooseImage.getData());
  }

  /**
   * Writes a few fixed bytes into a file in the app's cache dir, replacing any file of that name,
   * and returns its absolute path.
   */
  private static String photo(String name) throws IOException {
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
    }
    return file.getAbsolutePath();
  }
}
