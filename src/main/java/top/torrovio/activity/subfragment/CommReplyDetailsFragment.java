package top.torrovio.activity.subfragment;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import top.torrovio.activity.BR;
import top.torrovio.activity.CommunityActivityFragment;
import top.torrovio.activity.R;
import top.torrovio.activity.api.ActivityApi;
import top.torrovio.activity.entity.ActivityDetailsEntity;
import top.torrovio.activity.viewmodel.CommReplyDetailsViewModel;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.utils.ResourceUtil;

/**
 * One activity comment above all its replies (GET activity/comment/detail/{id}, not paged). The
 * input bar replies to the comment, or to the reply whose "reply" was tapped; praise and delete
 * work as on the activity page.
 */
public class CommReplyDetailsFragment extends CommunityActivityFragment {

    /**
     * from tells where the page was opened from (0: the activity page); it is kept in the
     * arguments.
     */
    public static CommReplyDetailsFragment newInstance(int id, int from) {
        CommReplyDetailsFragment fragment = withId(new CommReplyDetailsFragment(), id);
        fragment.getArguments().putInt("from", from);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.ReplyDetailsFragmentVM;
    }

    @Override
    protected BaseViewModel getModel() {
        return new ViewModelProvider(this).get(CommReplyDetailsViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.activity_reply_details);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        mBinding.activityHeadActions.setVisibility(View.GONE);
        getSmartRefreshLayout().setEnableLoadMore(false);
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        enqueue(getApi(ActivityApi.class).getDetailMessageList(mId), response -> {
            ActivityDetailsEntity comment = response.getData();
            mBinding.activityHeadTitle.setText(comment.getNickName());
            mBinding.activityHeadTime.setText(comment.getCtDate());
            mBinding.activityHeadContent.setText(comment.getContent());
            mBaseQuickAdapter.setNewData(new ArrayList<>(comment.getReplies()));
            mStatusLayoutManager.showSuccessLayout();
            getSmartRefreshLayout().finishRefresh();
        }, false);
    }

    @Override
    protected int replyTarget() {
        return mReplyTo == null ? mId : mReplyTo.getId();
    }
}
