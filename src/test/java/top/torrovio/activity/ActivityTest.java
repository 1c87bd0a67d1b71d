/*
 * Drives the community activity screens end to end under Robolectric. Each test logs in, runs the
 * app's own ARouter navigation and builds a CommunityActivity from the Intent that navigation
 * started. It then taps views and polls the page's binding and adapter until the answer shows.
 * Opened controllers collect in mOpened, and top() reads the top fragment of the latest one, so a
 * test can follow pages as they are pushed and popped. Taps first advance the main looper past the
 * app's double-tap guard, and rows are read only after their RecyclerView has been measured and
 * laid out.
 */
package top.torrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.testing.TestSupport.await;
import static top.torrovio.testing.TestSupport.routedTo;
import static top.torrovio.testing.TestSupport.texts;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import top.torrovio.activity.databinding.ActivityCommunityParticipateBinding;
import top.torrovio.activity.entity.CommActivityEntity;
import top.torrovio.activity.entity.CommActivityMessageEntity;
import top.torrovio.activity.subfragment.CommReplyDetailsFragment;
import top.torrovio.activity.subfragment.CommunityListFragment;
import top.torrovio.activity.subfragment.CommunityParticipateFragment;
import top.torrovio.activity.subfragment.MyActivityDetailPage;
import top.torrovio.activity.subfragment.MyActivityPage;
import top.torrovio.activity.subfragment.WonderfulReviewFragment;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.testing.TestSupport;

/**
 * The community activities for 张三 in 滨江花园 (server-data.json: activities 1-4 take enrolments,
 * 5 is ended and has 张三's enrolment, activity 1 has 李四's comment with one reply). The stand-in
 * keeps its state between tests, so the tests that change an activity each take their own.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityTest {

    /** Nothing of a test (activity, window) outlives it. */
    @Rule
    public final TestRule mLeavesNothing = TestSupport.leavesNothing();

    /**
     * Controllers in the order open() built them. top() reads only the last one, so after a second
     * open() in a test, the pages of the first activity are no longer what top() returns.
     */
    private final List<ActivityController<CommunityActivity>> mOpened = new ArrayList<>();

    /**
     * startApp must run before logIn because the login goes through the started app. Every test
     * needs the logged-in user, whose name shows on comments and enrolments.
     */
    @Before
    public void logIn() {
        TestSupport.startApp();
        TestSupport.logIn();
    }

    /** Runs the app's navigation and starts the activity it asked for; returns its root page. */
    private <T extends ISupportFragment> T open(Runnable navigation, Class<T> page) {
        // Idling the main looper runs anything the navigation posted, so the activity start is
        // recorded before the shadow application is asked for it. The extras the route set then
        // reach the activity unchanged.
        navigation.run();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() takes the activity through create, start and resume, so the root page its extras
        // select is loaded before top() is read.
        ActivityController<CommunityActivity> controller = Robolectric.buildActivity(CommunityActivity.class, intent).setup();
        mOpened.add(controller);
        // Fails here, before the cast below, if the extras made the activity load a different root
        // page than the caller expected.
        assertEquals(page, top().getClass());
        return page.cast(top());
    }

    /** The detail page as the activity tab opens it. */
    private CommunityActivityFragment detail(int id) {
        // Uses the same route and int extra "id" that the activity tab sends. Every later
        // assertion reads the loaded header, and a non-empty enrol button text marks that the
        // detail has arrived.
        CommunityActivityFragment page = open(() -> ARouter.getInstance().build("/activity/CommunityActivity").withInt("id", id).navigation(),
                CommunityActivityFragment.class);
        await(() -> page.mBinding.activityHeadEnroll.length() > 0);
        return page;
    }

    private ISupportFragment top() {
        // Read fresh on each call, so a poll in await sees fragments that were pushed or popped
        // after the call that caused them.
        return mOpened.get(mOpened.size() - 1).get().getTopFragment();
    }

    private static View row(RecyclerView list, int position) {
        // Measuring 1080 wide and at most 1920 high, then laying out, makes the RecyclerView bind
        // the rows that fit, so findViewHolderForAdapterPosition has a holder to return. A
        // position outside that height gets null, and reading itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps view once the double-tap guards let it through. */
    private static void tap(View view) {
        // Idling 1100 ms of looper time also runs any pending posts from the previous step before
        // the click lands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
    }

    private static void toast(String text) {
        // Only the latest toast is compared, and its text must match exactly.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void detailOpensWithTheIdTheActivityTabSends() {
        // The comment list loads after the header, so its text is awaited first; only then are the
        // header and comment texts checked together.
        CommunityActivityFragment page = detail(1);
        await(() -> texts(page.getView()).contains("请问需要带医保卡吗？"));
        assertTrue(texts(page.getView()).containsAll(List.of("社区义诊", "赞 1", "我要报名", "1条回复")));

        // The second route goes through ARouterNavigator with id 6 and must land on the same page
        // type, built as a second activity that top() now reads.
        CommunityActivityFragment ended = open(() -> ARouterNavigator.navigationTo(ARouterPath.Business.COMMUNITY_ACTIVITY_DETAIL, 6),
                CommunityActivityFragment.class);
        await(() -> "活动已结束".equals(ended.mBinding.activityHeadEnroll.getText().toString()));
        assertEquals("业主羽毛球赛", ended.mBinding.activityHeadTitle.getText().toString());
        // Tapping enrol on an ended activity must push nothing, so the detail is still the top
        // page.
        tap(ended.mBinding.activityHeadEnroll);
        assertEquals(ended, top());
    }

    @Test
    public void praiseAndComment() {
        // Activity 3 is used by this test alone, so its praise and comment counts start from zero
        // here.
        CommunityActivityFragment page = detail(3);
        tap(page.mBinding.activityHeadPraise);
        await(() -> "赞 1".equals(page.mBinding.activityHeadPraise.getText().toString()));
        // Sending with an empty input is refused by a toast, and nothing is added to the list.
        tap(page.mBinding.activityCommentSend);
        toast("请输入评论内容");
        page.mBinding.activityCommentInput.setText("我带两本书来");
        tap(page.mBinding.activityCommentSend);
        // The posted comment becomes the only item and carries the logged-in user's name. The
        // input is cleared once the send succeeds.
        await(() -> page.mBaseQuickAdapter.getData().size() == 1);
        CommActivityMessageEntity comment = page.mBaseQuickAdapter.getData().get(0);
        assertEquals("张三", comment.getNickName());
        assertEquals("", page.mBinding.activityCommentInput.getText().toString());

        // The row is looked up again after each change, because after a rebind an earlier view may
        // no longer be the one on screen.
        tap(row(page.mRecyclerView, 0).findViewById(R.id.activity_comment_praise));
        await(() -> page.mBaseQuickAdapter.getData().get(0).isPraised());
        assertTrue(texts(row(page.mRecyclerView, 0)).contains("赞 1"));
        tap(row(page.mRecyclerView, 0).findViewById(R.id.activity_comment_delete));
        await(() -> page.mBaseQuickAdapter.getData().isEmpty());
        // A second tap on the header praise withdraws it, bringing the count back to 0.
        tap(page.mBinding.activityHeadPraise);
        await(() -> "赞 0".equals(page.mBinding.activityHeadPraise.getText().toString()));
    }

    @Test
    public void enrolFormRefusesEachMissingFieldThenCommitsToMyActivities() {
        CommunityActivityFragment page = detail(4);
        tap(page.mBinding.activityHeadEnroll);
        await(() -> top() instanceof CommunityParticipateFragment);
        CommunityParticipateFragment form = (CommunityParticipateFragment) top();
        ActivityCommunityParticipateBinding b = form.mBinding;
        await(() -> b.nestedScrollView.getParent() != null); // the communities arrived
        assertEquals(View.VISIBLE, b.jump.getVisibility()); // two in the company: a choice
        // With every field empty, the first refusal is for the community, so the community is
        // checked before the other fields.
        tap(b.commit);
        toast("请选择小区");

        tap(b.communityValue);
        await(() -> top() instanceof CommunityListFragment);
        CommunityListFragment picker = (CommunityListFragment) top();
        RecyclerView list = picker.mBinding.activityListRecycler;
        // Row 1 is a community where the user has no house. Its row says so, and tapping it only
        // shows a toast and leaves the picker on top.
        assertTrue(texts(row(list, 1)).containsAll(List.of("钱江新城公寓", "您在该小区没有房屋，不能报名")));
        tap(row(list, 1));
        toast("您在该小区没有房屋，不能报名");
        // Row 0 is accepted: the picker pops back to the form, which shows the chosen community
        // name.
        tap(row(list, 0));
        await(() -> top() == form);
        assertEquals("滨江花园", b.communityValue.getText().toString());

        // Each commit is refused for the first empty field, in the order name, phone, people.
        // After each refusal the loop fills that field, so the next commit fails on the next one.
        // For example, pass 0 taps commit, expects the name toast, then sets the name.
        String[][] steps = {{"请输入姓名", "张三"}, {"请输入联系电话", "13800138000"}, {"请输入参加人数", "3"}};
        TextView[] fields = {b.nameValue, b.phoneValue, b.peopleValue};
        for (int i = 0; i < steps.length; i++) {
            tap(b.commit);
            toast(steps[i][0]);
            fields[i].setText(steps[i][1]);
        }
        // The Switch is found among the children of switchBtn rather than by id. If there are
        // several, the last one wins; if there is none, child stays null and the test fails at
        // setChecked.
        Switch child = null;
        for (int i = 0; i < b.switchBtn.getChildCount(); i++) {
            if (b.switchBtn.getChildAt(i) instanceof Switch) {
                child = (Switch) b.switchBtn.getChildAt(i);
            }
        }
        // Turning on the child switch makes the child count required, so a commit without it is
        // refused.
        child.setChecked(true);
        tap(b.commit);
        toast("请输入儿童人数");
        b.activityHasBabyValue.setText("1");
        tap(b.commit);

        // A full commit ends on the user's activity list, with the new enrolment first and marked
        // as enrolled.
        await(() -> top() instanceof MyActivityPage);
        MyActivityPage mine = (MyActivityPage) top();
        await(() -> !mine.mBaseQuickAdapter.getData().isEmpty());
        CommActivityEntity first = mine.mBaseQuickAdapter.getData().get(0);
        assertEquals("消防演练", first.getTitle());
        assertTrue(first.isEnrolled());
        tap(row(mine.mRecyclerView, 0));
        await(() -> top() instanceof MyActivityDetailPage);
        MyActivityDetailPage enrolment = (MyActivityDetailPage) top();
        // The enrolment detail puts each answer on its own line, so the people and child counts
        // appear next to each other as entered.
        await(() -> enrolment.mBinding.activityDetailLines.getText().toString().contains("参加人数：3\n儿童人数：1"));
    }

    @Test
    public void myActivitiesOpenTheEnrolment() {
        // The "fragment" string extra picks the root page in place of an activity id.
        MyActivityPage mine = open(() -> ARouter.getInstance().build("/activity/CommunityActivity").withString("fragment", "MyActivityPage").navigation(),
                MyActivityPage.class);
        // Activity 5 can sit at any position in the list, so the loop searches for its index. The
        // await above ensures it is present, so the loop stops before running past the end of the
        // list.
        await(() -> mine.mBaseQuickAdapter.getData().stream().anyMatch(a -> a.getId() == 5));
        int position = 0;
        while (mine.mBaseQuickAdapter.getData().get(position).getId() != 5) {
            position++;
        }
        assertTrue(texts(row(mine.mRecyclerView, position)).containsAll(List.of("垃圾分类讲座", "活动已结束")));
        tap(row(mine.mRecyclerView, position));
        await(() -> top() instanceof MyActivityDetailPage);
        MyActivityDetailPage detail = (MyActivityDetailPage) top();
        await(() -> detail.mBinding.activityDetailLines.getText().toString().contains("姓名：张三"));
        assertEquals("垃圾分类讲座", detail.mBinding.activityDetailTitle.getText().toString());
    }

    @Test
    public void reviewsListAndARowOpensItsPage() {
        WonderfulReviewFragment reviews = open(() -> ARouterNavigator.navigationTo(ARouterPath.Business.WONDERFUL_REVIEW), WonderfulReviewFragment.class);
        await(() -> reviews.mBaseQuickAdapter.getData().size() == 2);
        assertTrue(texts(row(reviews.mRecyclerView, 0)).contains("物业完成二次供水水箱清洗"));
        // Opening row 1 routes to the web container with that review's page and adds one view.
        // onRefresh runs inside the poll, so each try reloads the list until the count is one
        // higher.
        int views = reviews.mBaseQuickAdapter.getData().get(1).getViewNum();
        tap(row(reviews.mRecyclerView, 1));
        assertTrue(routedTo(ARouterPath.Feature.WEB_CONTAINER_ACTIVITY).getString("url").endsWith("/review2.html"));
        await(() -> {
            reviews.onRefresh();
            return reviews.mBaseQuickAdapter.getData().get(1).getViewNum() == views + 1;
        });
        // After the current community is switched in the service, a newly opened reviews page
        // lists only that community's single review.
        ServiceFactory.getInstance().getCommunityService().setCommunityNameAndId("西溪花苑", 2);
        WonderfulReviewFragment other = open(() -> ARouterNavigator.navigationTo(ARouterPath.Business.WONDERFUL_REVIEW), WonderfulReviewFragment.class);
        await(() -> other.mBaseQuickAdapter.getData().size() == 1);
    }

    @Test
    public void aReplyIsPosted() {
        CommunityActivityFragment page = detail(1);
        await(() -> !page.mBaseQuickAdapter.getData().isEmpty());
        // The replies link on the first comment opens that comment's reply page.
        tap(row(page.mRecyclerView, 0).findViewById(R.id.activity_comment_replies));
        await(() -> top() instanceof CommReplyDetailsFragment);
        CommReplyDetailsFragment replies = (CommReplyDetailsFragment) top();
        await(() -> replies.mBaseQuickAdapter.getData().size() == 1);
        assertEquals("请问需要带医保卡吗？", replies.mBinding.activityHeadContent.getText().toString());
        // The reply page reuses the header layout but hides its action row.
        assertEquals(View.GONE, replies.mBinding.activityHeadActions.getVisibility());
        replies.mBinding.activityCommentInput.setText("谢谢");
        tap(replies.mBinding.activityCommentSend);
        await(() -> replies.mBaseQuickAdapter.getData().size() == 2);
        assertEquals("谢谢", replies.mBaseQuickAdapter.getData().get(1).getContent());
        // The new reply is appended last and flagged as the user's own.
        assertTrue(replies.mBaseQuickAdapter.getData().get(1).isMine());
        // Popping returns to the detail page, whose first row then shows the new reply in its
        // count.
        replies.pop();
        await(() -> texts(row(page.mRecyclerView, 0)).contains("2条回复"));
    }
}
