/*
 * Fills in the hooks of SmartRefreshCommonFragment: layout, view model, the paged comment request,
 * the refresh layout, the list and the adapter, while the base class keeps mPage and runs the
 * paging. loadData asks for the activity's details, which fill the header and set mActivity, and
 * reloads the comments at the same time. The header's click handlers share mActivity and do
 * nothing until it is set. mReplyTo is set by a row's reply tap, read by replyTarget when sending,
 * and cleared only after a send succeeds. setupUI must run before any data request, since it reads
 * mId from the arguments.
 */
package top.torrovio.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import top.torrovio.activity.adapter.CommentAdapter;
import top.torrovio.activity.api.ActivityApi;
import top.torrovio.activity.databinding.ActivityCommentsBinding;
import top.torrovio.activity.entity.CommActivityEntity;
import top.torrovio.activity.entity.CommActivityMessageEntity;
import top.torrovio.activity.subfragment.CommReplyDetailsFragment;
import top.torrovio.activity.subfragment.CommunityParticipateFragment;
import top.torrovio.activity.subfragment.MyActivityDetailPage;
import top.torrovio.activity.viewmodel.CommunityActivityViewModel;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;

/**
 * One community activity above its comments, paged, newest first. The activity can be praised
 * (again to take it back) and enrolled in while it takes enrolments (the user's own enrolment
 * opens instead once made). The input bar publishes a comment, or replies to the comment whose
 * "reply" was tapped; a comment can be praised, deleted by its author, and opened with its
 * replies.
 */
public class CommunityActivityFragment extends SmartRefreshCommonFragment<ActivityCommentsBinding, BaseViewModel, CommActivityMessageEntity, CommentAdapter> {

    /** The activity's id (the comment's on the reply page). */
    protected int mId;
    /** The row whose "reply" was tapped last, or null. */
    protected CommActivityMessageEntity mReplyTo;
    /**
     * Null until the detail request succeeds; the header handlers check it first, and showPraise
     * is only called once it is set.
     */
    private CommActivityEntity mActivity;

    public static CommunityActivityFragment newInstance(int id) {
        return withId(new CommunityActivityFragment(), id);
    }

    /**
     * Generic so the result keeps the caller's own type; the id goes under "id", where setupUI
     * reads it.
     */
    protected static <T extends CommunityActivityFragment> T withId(T fragment, int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comments;
    }

    @Override
    protected int getVariable() {
        return BR.CommunityActivityFragmentVM;
    }

    @Override
    protected BaseViewModel getModel() {
        return new ViewModelProvider(this).get(CommunityActivityViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.activity_details);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<CommActivityMessageEntity>>> getDataSource() {
        // mPage comes from the base class's paging and mId from setupUI.
        return getApi(ActivityApi.class).getDetailMessage(ParamsBuilder.builder()
                .put("page", mPage).put("activityId", mId).buildBody());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.activityCommentRefresh;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.activityCommentList;
    }

    @Override
    protected CommentAdapter initAdapter() {
        return new CommentAdapter(new LinkedList<>());
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // The arguments must have been set through withId; a missing key reads as 0.
        mId = getArguments().getInt("id");
        // One listener for all row buttons, told apart by the tapped view's id; position indexes
        // the adapter's current data.
        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommActivityMessageEntity item = mBaseQuickAdapter.getData().get(position);
            int id = view.getId();
            if (id == R.id.activity_comment_praise) {
                enqueue(getApi(ActivityApi.class).commentPraise(item.getId()), response -> {
                    // The praise flips locally only after the server accepts it, and only that row
                    // is redrawn.
                    item.togglePraise();
                    mBaseQuickAdapter.notifyItemChanged(position);
                }, false);
            } else if (id == R.id.activity_comment_reply) {
                // Switches the input to reply mode: the next send goes to this comment until a
                // send succeeds.
                mReplyTo = item;
                mBinding.activityCommentInput.setHint(getString(R.string.activity_reply_hint, item.getNickName()));
                mBinding.activityCommentInput.requestFocus();
            } else if (id == R.id.activity_comment_replies) {
                start(CommReplyDetailsFragment.newInstance(item.getId(), 0));
            } else if (id == R.id.activity_comment_delete) {
                // A deletion reloads the whole list rather than removing the row.
                enqueue(getApi(ActivityApi.class).deleteComment(item.getId()), response -> onRefresh(), false);
            }
        });
        mBinding.activityCommentSend.setOnClickListener(v -> send());
        mBinding.activityHeadPraise.setOnClickListener(v -> {
            if (mActivity != null) {
                enqueue(getApi(ActivityApi.class).activityPraise(mId), response -> {
                    mActivity.togglePraise();
                    showPraise();
                }, false);
            }
        });
        mBinding.activityHeadEnroll.setOnClickListener(v -> {
            if (mActivity == null) {
                return;
            }
            // Enrolment is checked before status, so an enrolled user always reaches their
            // enrolment. For example, status 1 and not enrolled opens the form, while any other
            // status and not enrolled does nothing.
            if (mActivity.isEnrolled()) {
                start(MyActivityDetailPage.newInstance(mId));
            } else if (mActivity.getStatus() == 1) {
                // The form opens only after the login check; it is told whether a house is
                // required.
                startFragmentWithCheckLogin(CommunityParticipateFragment.newInstance(mId, mActivity.isNeedHouse()));
            }
        });
    }

    @Override
    protected void loadData() {
        enqueue(getApi(ActivityApi.class).getActivityDetail(mId), new NetWorkDelegate.BaseEnqueueCall<CommActivityEntity>() {
            @Override
            public void onSuccess(ResponseBean<CommActivityEntity> response) {
                mActivity = response.getData();
                mBinding.activityHeadTitle.setText(mActivity.getTitle());
                mBinding.activityHeadTime.setText(getString(R.string.activity_time, mActivity.getStartDate(), mActivity.getEndDate()) + "  " + mActivity.getAddress());
                mBinding.activityHeadContent.setText(mActivity.getContent());
                // The label follows the same order as the click handler: enrolled, then status 1,
                // else ended.
                mBinding.activityHeadEnroll.setText(mActivity.isEnrolled() ? R.string.activity_enrolled
                        : mActivity.getStatus() == 1 ? R.string.activity_enroll : R.string.activity_ended);
                showPraise();
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<CommActivityEntity> response) {
                ToastUtil.show(response.getMsg());
            }
        }, false);
        // The comments load without waiting for the details.
        onRefresh();
    }

    /** Back from a comment's replies, the comments load again with their reply counts. */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // mDataInit, kept by the base class, holds this refresh back until the data has first been
        // loaded.
        if (mDataInit) {
            onRefresh();
        }
    }

    private void showPraise() {
        mBinding.activityHeadPraise.setText(getString(R.string.activity_praise, mActivity.getPraiseNum()));
        mBinding.activityHeadPraise.setTextColor(mActivity.isPraised() ? 0xffff5a47 : 0xff8a8e99);
    }

    /** The comment the input replies to; 0 publishes it as a comment on the activity. */
    protected int replyTarget() {
        return mReplyTo == null ? 0 : mReplyTo.getId();
    }

    private void send() {
        // Trimmed first, so input of only spaces counts as empty.
        String content = mBinding.activityCommentInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(ResourceUtil.getString(R.string.activity_input_empty));
            return;
        }
        // For example, after tapping reply on comment 42, target is 42 and the text goes to reply
        // with commentId 42. With no reply tapped, target is 0 and the text goes to publishComment
        // with the activity id.
        int target = replyTarget();
        ActivityApi api = getApi(ActivityApi.class);
        if (target == 0) {
            enqueue(api.publishComment(ParamsBuilder.builder().put("activityId", mId).put("content", content).buildBody()), sent());
        } else {
            enqueue(api.reply(ParamsBuilder.builder().put("commentId", target).put("content", content).buildBody()), sent());
        }
    }

    /** What a sent comment or reply does: the input is cleared and the list loaded again. */
    private <T> NetWorkDelegate.BaseEnqueueCall<T> sent() {
        // A fresh callback for each send; generic so it fits both the comment call and the reply
        // call.
        return new NetWorkDelegate.BaseEnqueueCall<T>() {
            @Override
            public void onSuccess(ResponseBean<T> response) {
                // Reply mode and the text are reset only on success, so a failed send keeps both
                // for another try.
                mReplyTo = null;
                mBinding.activityCommentInput.setText("");
                mBinding.activityCommentInput.setHint(R.string.activity_comment_hint);
                onRefresh();
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<T> response) {
                ToastUtil.show(response.getMsg());
            }
        };
    }
}
