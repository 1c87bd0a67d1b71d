/*
 * Robolectric tests open the message centre (the message module's MainActivity) either through its
 * routes or from the home page's bell, always as a logged-in user. They check how new intents
 * switch its pages, how notices are read, how a notice's comments are published, replied to,
 * praised and deleted, and how reading user and system messages clears the unread flags. Routes
 * are captured as extras, and start builds the routed activity by hand from them and records each
 * controller in mOpened. tearDown destroys those controllers and logs out. check() queries the
 * server directly, so a test can confirm that a change made in the UI reached the server.
 */
package top.torrovio.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static top.torrovio.testing.TestSupport.await;
import static top.torrovio.testing.TestSupport.routedTo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.mainmodule.MainModuleFragment;
import top.torrovio.mainmodule.subfragment.HomeFragment;
import top.torrovio.message.api.MessageApi;
import top.torrovio.message.databinding.MessageCommentsBinding;
import top.torrovio.message.entity.CheckCountEntity;
import top.torrovio.message.entity.NoticeEntity;
import top.torrovio.message.entity.NoticeMessageEntity;
import top.torrovio.message.subfragment.NoticeFragment;
import top.torrovio.message.subfragment.NoticeMessageListFragment;
import top.torrovio.message.subfragment.ReplyDetailsFragment;
import top.torrovio.message.subfragment.SystemMessageDetailsFragment;
import top.torrovio.message.subfragment.SystemMessageListFragment;
import top.torrovio.testing.TestSupport;

/** The message centre, notices and their comments, user and system messages, as 张三 (server-data.json). */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  /**
   * Controllers in the order start opened them; index 0 is the first activity of the test, which
   * the last test uses to bring the home page back.
   */
  private final List<ActivityController<?>> mOpened = new ArrayList<>();

  @Before
  public void setUp() throws Exception {
    TestSupport.startApp();
    // Every test runs logged in; the messages and comments belong to that user.
    TestSupport.logIn();
  }

  @After
  public void tearDown() {
    // Takes each activity through pause, stop and destroy in that order, so no activity outlives
    // the test.
    mOpened.forEach(c -> c.pause().stop().destroy());
    // The account service is process-wide, so this test's login must be dropped before the next
    // test starts.
    ServiceFactory.getInstance().getAccountService().logout();
  }

  /**
   * The extras are usually the bundle that routedTo captured, so the activity starts just as the
   * route would have started it.
   */
  private <T extends android.app.Activity> ActivityController<T> start(Class<T> type, Bundle extras) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras);
    ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
    mOpened.add(controller);
    return controller;
  }

  private HomeFragment openHome() {
    Bundle extras = new Bundle();
    extras.putString("community_name", "滨江花园");
    // Opens the main module's MainActivity with the community name, as the community search does.
    HomeFragment home = start(top.torrovio.mainmodule.MainActivity.class, extras).get()
        .findFragment(MainModuleFragment.class).findChildFragment(HomeFragment.class);
    // A non-empty home title shows the home data has loaded.
    await(() -> home.mBinding.title.length() > 0);
    return home;
  }

  private static View row(RecyclerView list, int position) {
    // Unlike a scrolled lookup, this only lays out the list, so the position must fall within the
    // first 1920 pixels or the view holder is null.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  private static CheckCountEntity check() {
    // A blocking request to the server for the unread flags, independent of what the screen shows.
    return NetWorkManager.getInstance().getApiService(MessageApi.class).getCheckCount().blockingFirst().getData();
  }

  @Test
  public void bellOpensTheCentreAndNewIntentsSwitchIt() throws Exception {
    openHome().mBinding.barView.findViewById(R.id.bar_message).performClick();
    // The bell tap is captured as a route; its extras open the centre.
    ActivityController<MainActivity> controller = start(MainActivity.class, routedTo("/message/MainActivity"));
    MainActivity activity = controller.get();
    // The bell or a push while the centre is open reaches it through onNewIntent.
    assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).launchMode);
    MessageMainModuleFragment centre = (MessageMainModuleFragment) activity.getTopFragment();
    NoticeMessageListFragment users = centre.findChildFragment(NoticeMessageListFragment.class);
    // The user-message tab shows first and holds two messages.
    await(() -> users.mBaseQuickAdapter.getData().size() == 2);
    assertFalse(users.isHidden());

    // page 1 switches the centre to the system-message tab and hides the user tab.
    controller.newIntent(new Intent().putExtra("page", 1));
    assertFalse(centre.findChildFragment(SystemMessageListFragment.class).isHidden());
    assertTrue(users.isHidden());
    // page 2 puts the notice list on top of the centre.
    controller.newIntent(new Intent().putExtra("page", 2));
    assertTrue(activity.getTopFragment() instanceof NoticeFragment);
    // With a fragment name and an id, the intent opens that fragment for message 3.
    controller.newIntent(new Intent().putExtra("page", 2).putExtra("fragment", "SystemMessageDetailsFragment").putExtra("id", 3));
    SystemMessageDetailsFragment detail = (SystemMessageDetailsFragment) activity.getTopFragment();
    await(() -> "电梯维保公告".contentEquals(detail.mBinding.messageHeadTitle.getText()));
  }

  @Test
  public void noticesPageAndReadAllClearsTheUnreadFlags() {
    // Navigating with no extras opens the centre on the notice list.
    ARouterNavigator.navigationTo(ARouterPath.Business.MESSAGE_MODULE_MAIN_ACTIVITY);
    MainActivity activity = start(MainActivity.class, routedTo("/message/MainActivity")).get();
    NoticeFragment notices = (NoticeFragment) activity.getTopFragment();
    await(() -> notices.mBaseQuickAdapter.getData().size() == 3);
    // Before reading, the server still reports unread notices, and at least one row is unread.
    assertTrue(check().isExistUnreadNotice());
    assertTrue(notices.mBaseQuickAdapter.getData().stream().anyMatch(n -> !n.isHasRead()));

    // The app bar's right-hand text marks every notice as read.
    notices.mCollapsingAppBar.findViewById(R.id.collapsing_right_text).performClick();
    await(() -> notices.mBaseQuickAdapter.getData().stream().allMatch(NoticeEntity::isHasRead));
    // The server's flag clears too, not only the rows.
    assertFalse(check().isExistUnreadNotice());
    View first = row(notices.mRecyclerView, 0);
    assertEquals("消防演练通知", text(first, R.id.message_title));
    // Tapping a notice opens its detail page on top.
    first.performClick();
    assertTrue(activity.getTopFragment() instanceof SystemMessageDetailsFragment);
  }

  @Test
  public void commentIsPublishedRepliedPraisedAndDeleted() {
    // Opens the detail page of notice 1 through its route.
    ARouterNavigator.navigationTo(ARouterPath.Business.MESSAGE_MODULE_DETAIL_PAGE, 1);
    MainActivity activity = start(MainActivity.class, routedTo("/message/MainActivity")).get();
    SystemMessageDetailsFragment detail = (SystemMessageDetailsFragment) activity.getTopFragment();
    MessageCommentsBinding page = detail.mBinding;
    // Waits for both the notice and its one existing comment.
    await(() -> "消防演练通知".contentEquals(page.messageHeadTitle.getText()) && detail.mBaseQuickAdapter.getData().size() == 1);
    // That comment belongs to someone else, so it offers no delete.
    assertEquals(View.GONE, row(detail.mRecyclerView, 0).findViewById(R.id.message_comment_delete).getVisibility());

    // Sending with empty input only shows a toast.
    page.messageCommentSend.performClick();
    await(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
    page.messageCommentInput.setText("家里两位老人参加");
    page.messageCommentSend.performClick();
    await(() -> detail.mBaseQuickAdapter.getData().size() == 2);
    // A new comment is added at the top.
    assertEquals("家里两位老人参加", detail.mBaseQuickAdapter.getData().get(0).getContent());
    row(detail.mRecyclerView, 0).findViewById(R.id.message_comment_praise).performClick();
    await(() -> "赞 1".equals(text(row(detail.mRecyclerView, 0), R.id.message_comment_praise)));

    // Replying to 李四's comment turns the input's hint into a reply prompt.
    row(detail.mRecyclerView, 1).findViewById(R.id.message_comment_reply).performClick();
    assertEquals("回复 李四", page.messageCommentInput.getHint().toString());
    page.messageCommentInput.setText("楼下集合");
    page.messageCommentSend.performClick();
    // The reply raises that comment's reply count to 2.
    await(() -> "2条回复".equals(text(row(detail.mRecyclerView, 1), R.id.message_comment_replies)));
    row(detail.mRecyclerView, 1).findViewById(R.id.message_comment_replies).performClick();
    // Tapping the count opens the replies page for that comment.
    ReplyDetailsFragment replies = (ReplyDetailsFragment) activity.getTopFragment();
    await(() -> replies.mBaseQuickAdapter.getData().size() == 2);
    // The page's head shows the comment being replied to, and the newest reply comes last.
    assertEquals("收到，准时参加", replies.mBinding.messageHeadContent.getText().toString());
    assertEquals("楼下集合", replies.mBaseQuickAdapter.getData().get(1).getContent());
    replies.mBinding.messageCommentInput.setText("好的");
    replies.mBinding.messageCommentSend.performClick();
    // A reply sent from this page is added to its list.
    await(() -> replies.mBaseQuickAdapter.getData().size() == 3);

    activity.onBackPressed();
    // Going back returns to the same detail fragment instance.
    assertSame(detail, activity.getTopFragment());
    // The detail page picks up the reply added on the replies page.
    await(() -> "3条回复".equals(text(row(detail.mRecyclerView, 1), R.id.message_comment_replies)));
    // Row 0 is the user's own comment, so it can be deleted.
    row(detail.mRecyclerView, 0).findViewById(R.id.message_comment_delete).performClick();
    await(() -> detail.mBaseQuickAdapter.getData().size() == 1);
    // Only the other user's comment is left.
    assertFalse(detail.mBaseQuickAdapter.getData().get(0).isMine());
  }

  @Test
  public void userMessageIsReadAndTheCheckCountDrops() {
    HomeFragment home = openHome();
    View badge = home.mBinding.barView.findViewById(R.id.bar_badge);
    // The home bell's badge shows while there are unread messages.
    await(() -> badge.getVisibility() == View.VISIBLE);
    // Routes to the centre straight through ARouter instead of the bell.
    ARouter.getInstance().build("/message/MainActivity").navigation();
    MessageMainModuleFragment centre = (MessageMainModuleFragment) start(MainActivity.class, routedTo("/message/MainActivity")).get().getTopFragment();
    NoticeMessageListFragment users = centre.findChildFragment(NoticeMessageListFragment.class);
    await(() -> users.mBaseQuickAdapter.getData().size() == 2);
    assertTrue(check().isExistUnreadUserMsg());

    View unread = row(users.mRecyclerView, 0);
    // An unread message shows a dot.
    assertEquals(View.VISIBLE, unread.findViewById(R.id.message_item_dot).getVisibility());
    // Opening the message marks it read, and its dot goes.
    unread.performClick();
    await(() -> users.mBaseQuickAdapter.getData().get(0).isHasRead());
    assertEquals(View.GONE, row(users.mRecyclerView, 0).findViewById(R.id.message_item_dot).getVisibility());
    // Reading the user message clears only the user flag; unread system messages remain.
    assertFalse(check().isExistUnreadUserMsg());
    assertTrue(check().isExistUnreadUserSysMsg());

    // Tab 1 is the system-message list.
    centre.mBinding.messageTab.getChildAt(1).performClick();
    SystemMessageListFragment system = centre.findChildFragment(SystemMessageListFragment.class);
    await(() -> system.mBaseQuickAdapter.getData().size() == 2);
    // Read-all in the centre's app bar acts on the system tab now shown.
    centre.mCollapsingAppBar.findViewById(R.id.collapsing_right_text).performClick();
    await(() -> system.mBaseQuickAdapter.getData().stream().allMatch(NoticeMessageEntity::isHasRead));
    assertFalse(check().isExistUnreadUserSysMsg());

    // Back on the home page, the bell asks again and its dot goes.
    mOpened.get(0).pause().resume();
    // Pausing and resuming the home activity makes it ask for the unread state again, and the
    // badge hides.
    await(() -> badge.getVisibility() == View.GONE);
  }
}
