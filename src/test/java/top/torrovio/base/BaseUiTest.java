/*
 * Checks the shared page base classes by subclassing real pages and overriding their hooks. One
 * subclass records the order in which setupUI and loadData run. The other answers list pages from
 * a map keyed by page number and records each page that is asked for. show() hosts a fragment as
 * the root of a bare BaseSupportActivity and waits for its view. The last test logs out and checks
 * that BaseChecker refuses and routes to the login page.
 */
package top.torrovio.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.R;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.mainmodule.entity.ActivityItem;
import top.torrovio.mainmodule.subfragment.ActivityFragment;
import top.torrovio.smarthomeplus.LaunchFragment;
import top.torrovio.smarthomeplus.databinding.AppFragmentLaunchBinding;
import top.torrovio.smarthomeplus.viewmodel.LaunchViewModel;
import top.torrovio.testing.TestSupport;

/** The shared UI layer: the page base classes and the login check. */
@RunWith(RobolectricTestRunner.class)
public class BaseUiTest {

  /** Nothing of a test (activity, window) outlives it. */
  @Rule
  public final TestRule mLeavesNothing = TestSupport.leavesNothing();

  /** The launch page with its setupUI and loadData recorded instead of run. */
  public static class RecordingLaunchFragment extends LaunchFragment {
    /**
     * Filled in call order. The test compares it to exactly setupUI then loadData, so a base class
     * that calls either hook twice, or in the other order, fails.
     */
    final List<String> mCalls = new ArrayList<>();

    @Override
    protected void setupUI() {
      mCalls.add("setupUI");
    }

    @Override
    protected void loadData() {
      mCalls.add("loadData");
    }
  }

  /** The activity list page, answered from a table of pages instead of the server. */
  public static class TableActivityFragment extends ActivityFragment {
    /**
     * Answers keyed by the value of mPage at the moment getDataSource is called. A page with no
     * entry makes get return null.
     */
    final Map<Integer, Observable<ResponseBean<BaseRefreshBean<ActivityItem>>>> mPages = new HashMap<>();
    /**
     * A TreeSet, so repeated requests for the same page collapse and the set compares equal to
     * Set.of regardless of request order.
     */
    final Set<Integer> mAsked = new TreeSet<>();

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<ActivityItem>>> getDataSource() {
      // Recorded before the lookup, so a page counts as asked even when the table has no answer
      // for it.
      mAsked.add(mPage);
      return mPages.get(mPage);
    }
  }

  private static <F extends SupportFragment> F show(F fragment) {
    // setup() brings the activity to resumed, so the fragment load below is committed once the
    // main looper runs.
    BaseSupportActivity activity = Robolectric.buildActivity(BaseSupportActivity.class).setup().get();
    activity.loadRootFragment(android.R.id.content, fragment);
    TestSupport.await(() -> fragment.getView() != null);
    return fragment;
  }

  /** One page of n activities out of pages pages. */
  private static Observable<ResponseBean<BaseRefreshBean<ActivityItem>>> page(int first, int n, int pages) {
    // Builds the JSON records by hand, with ids from first to first + n - 1, each titled 活动
    // followed by its id, and a comma before every record but the first. For example, page(11, 3,
    // 2) gives ids 11, 12 and 13 on a response claiming 2 pages in total. An n of 0 gives an empty
    // records array.
    StringBuilder records = new StringBuilder();
    for (int i = first; i < first + n; i++) {
      records.append(i == first ? "" : ",").append("{\"id\":").append(i).append(",\"title\":\"活动").append(i)
          .append("\",\"address\":\"会所\",\"startDate\":\"2024-05-01\",\"endDate\":\"2024-05-02\"}");
    }
    // The TypeToken keeps the generic ActivityItem type that Gson would otherwise lose to erasure.
    BaseRefreshBean<ActivityItem> bean = new Gson().fromJson("{\"records\":[" + records + "],\"pages\":" + pages + "}",
        new TypeToken<BaseRefreshBean<ActivityItem>>() {
        }.getType());
    ResponseBean<BaseRefreshBean<ActivityItem>> response = new ResponseBean<>();
    // The success code is set so the response is read as data, not as an error.
    response.setCode(ResponseBean.CODE_SUCCESS);
    response.setData(bean);
    return Observable.just(response);
  }

  @Test
  public void basePageBindsLayoutAndModelThenRunsSetupUiThenLoadData() {
    RecordingLaunchFragment fragment = show(new RecordingLaunchFragment());

    // Each hook runs once, setupUI before loadData. The layout's binding root becomes the first
    // child of the page view and carries the same view model the base created.
    assertEquals(List.of("setupUI", "loadData"), fragment.mCalls);
    AppFragmentLaunchBinding binding = fragment.mBinding;
    assertNotNull(binding.countDown);
    assertTrue(fragment.mBaseViewModel instanceof LaunchViewModel);
    assertSame(fragment.mBaseViewModel, binding.getLaunchViewModel());
    assertSame(binding.getRoot(), ((ViewGroup) fragment.getView()).getChildAt(0));
    // The launch page has no title, so no tool bar is put above it.
    assertNull(fragment.mFixStatusBarToolbar);
  }

  @Test
  public void refreshPageLoadsPageOneAppendsPageTwoAndShowsEmptyAndErrorLayouts() {
    TestSupport.startApp();
    TableActivityFragment fragment = new TableActivityFragment();
    // Two pages are announced: page 1 holds ids 1 to 10 and page 2 holds ids 11 to 13, so a single
    // load-more reaches 13 rows.
    fragment.mPages.put(1, page(1, 10, 2));
    fragment.mPages.put(2, page(11, 3, 2));
    show(fragment);
    TestSupport.await(() -> fragment.mBaseQuickAdapter.getData().size() == 10);
    assertTrue(fragment.mDataInit);

    // Loading more asks for page 2 and appends its rows rather than replacing them, so index 11
    // then holds id 12.
    fragment.mBinding.smartLayout.autoLoadMore();
    TestSupport.await(() -> fragment.mBaseQuickAdapter.getData().size() == 13);
    assertEquals(Set.of(1, 2), fragment.mAsked);
    assertEquals("活动12", fragment.mBaseQuickAdapter.getData().get(11).getTitle());

    // A refresh that returns no records shows the empty layout and takes the list out of the view
    // tree, which is why its parent becomes null.
    fragment.mPages.put(1, page(1, 0, 0));
    fragment.onRefresh();
    TestSupport.await(() -> fragment.getView().findViewById(R.id.status_empty_text) != null);
    assertEquals(fragment.getString(top.torrovio.mainmodule.R.string.neighbor_empty_str),
        ((TextView) fragment.getView().findViewById(R.id.status_empty_text)).getText().toString());
    assertNull(fragment.mBinding.smartLayout.getParent());

    // A failing source shows the error layout with its retry view.
    fragment.mPages.put(1, Observable.error(new IOException("offline")));
    fragment.onRefresh();
    TestSupport.await(() -> fragment.getView().findViewById(R.id.status_error_click) != null);

    // A later good answer puts the list back in the view tree with just its two rows.
    fragment.mPages.put(1, page(1, 2, 1));
    fragment.onRefresh();
    TestSupport.await(() -> fragment.mBinding.smartLayout.getParent() != null);
    assertEquals(2, fragment.mBaseQuickAdapter.getData().size());
  }

  @Test
  public void checkerSendsGuestToLogin() {
    TestSupport.startApp();
    ServiceFactory.getInstance().getAccountService().logout();

    // With no one logged in, both the explicit LOGIN check and the no-argument check return false,
    // and each one routes to the login page.
    assertFalse(BaseChecker.checkStatus(BaseChecker.CheckStatus.LOGIN));
    TestSupport.routedTo("/login/LoginActivity");
    assertFalse(BaseChecker.checkStatus());
    TestSupport.routedTo("/login/LoginActivity");
  }
}
