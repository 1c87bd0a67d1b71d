/*
 * Shows one notice above its comments and handles the comment actions. setupUI reads mId from the
 * arguments and wires the row buttons and the send button. loadData then fills the header from the
 * notice body and starts the paged comment load, whose pages getDataSource requests by mPage and
 * noticeId. Praise, delete and send each call the server first and update the screen only in their
 * response callbacks. mReplyTo is the state shared between a tapped "reply" button and send:
 * replyTarget turns it into the target id, and a successful send clears it. ReplyDetailsFragment
 * overrides replyTarget, onRefresh and loadData to run the same page for one comment.
 */
package top.torrovio.message.subfragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.message.BR;
import top.torrovio.message.R;
import top.torrovio.message.adapter.CommentAdapter;
import top.torrovio.message.api.MessageApi;
import top.torrovio.message.databinding.MessageCommentsBinding;
import top.torrovio.message.entity.SystemMessageDetailsEntity;
import top.torrovio.message.viewmodel.SystemMessageDetailsViewModel;

/**
 * One notice (opening it marks it read) above its comments, paged, newest first. The input bar
 * publishes a comment, or replies to the comment whose "reply" was tapped; a comment can be
 * praised (again to take it back), deleted by its author, and opened with its replies.
 */
public class SystemMessageDetailsFragment extends SmartRefreshCommonFragment<MessageCommentsBinding, BaseViewModel, SystemMessageDetailsEntity, CommentAdapter> {

    /** The notice's id (the comment's on the reply page). */
    protected int mId;
    /** The row whose "reply" was tapped last, or null. */
    protected SystemMessageDetailsEntity mReplyTo;

    public static SystemMessageDetailsFragment newInstance(int id) {
        return withId(new SystemMessageDetailsFragment(), id);
    }

    /**
     * Stores the id under the "id" key that setupUI reads. The method is generic, so newInstance
     * here and in ReplyDetailsFragment each return their own type.
     */
    static <T extends SystemMessageDetailsFragment> T withId(T fragment, int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.systemMessageDetailsModuleViewModel;
    }

    @Override
    protected BaseViewModel getModel() {
        return new ViewModelProvider(this).get(SystemMessageDetailsViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_comments;
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.message_notice_details);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<SystemMessageDetailsEntity>>> getDataSource() {
        // Each page request carries mPage and the notice id, read when the base class calls this.
        return getApi(MessageApi.class).getNoticeCommentList(ParamsBuilder.builder()
                .put("page", mPage).put("noticeId", mId).buildBody());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.messageCommentRefresh;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.messageCommentList;
    }

    @Override
    protected CommentAdapter initAdapter() {
        return new CommentAdapter(new LinkedList<>());
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // getDataSource, loadData, send and ReplyDetailsFragment.onRefresh all read mId, which is
        // assigned here; a missing "id" key gives 0.
        mId = getArguments().getInt("id");
        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SystemMessageDetailsEntity item = mBaseQuickAdapter.getData().get(position);
            int id = view.getId();
            if (id == R.id.message_comment_praise) {
                enqueue(getApi(MessageApi.class).praise(item.getId()), response -> {
                    // Updates the local state only after the server accepts the praise: praised
                    // false with praiseNum 4 becomes true with 5, and a second tap returns it to
                    // false with 4.
                    item.togglePraise();
                    mBaseQuickAdapter.notifyItemChanged(position);
                }, false);
            } else if (id == R.id.message_comment_reply) {
                // Kept until a send succeeds; tapping "reply" on another row replaces it.
                mReplyTo = item;
                mBinding.messageCommentInput.setHint(getString(R.string.message_reply_hint, item.getNickName()));
                mBinding.messageCommentInput.requestFocus();
            } else if (id == R.id.message_comment_replies) {
                // Opens the reply page with the comment's id, which becomes that page's mId.
                start(ReplyDetailsFragment.newInstance(item.getId()));
            } else if (id == R.id.message_comment_delete) {
                // The whole list reloads instead of the row being removed, so paging and counts
                // come back from the server.
                enqueue(getApi(MessageApi.class).delComment(item.getId()), response -> onRefresh(), false);
            }
        });
        mBinding.messageCommentSend.setOnClickListener(v -> send());
    }

    @Override
    protected void loadData() {
        // Fills the header from the notice body; onRefresh below is issued right away, without
        // waiting for this response.
        enqueue(getApi(MessageApi.class).getNoticeCommentContent(mId), response -> {
            mBinding.messageHeadTitle.setText(response.getData().getTitle());
            mBinding.messageHeadTime.setText(response.getData().getCtDate());
            mBinding.messageHeadContent.setText(response.getData().getContent());
        }, false);
        onRefresh();
    }

    /** Back from a comment's replies, the comments load again with their reply counts. */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // When mDataInit is false nothing reloads here, which leaves the first load to loadData.
        if (mDataInit) {
            onRefresh();
        }
    }

    /** The comment the input replies to; 0 publishes it as a comment on the notice. */
    protected int replyTarget() {
        // Tapping "reply" on comment 15 gives 15, and send posts replyComment with commentId 15.
        // With no reply tapped it gives 0, and send posts publishComment with noticeId.
        return mReplyTo == null ? 0 : mReplyTo.getId();
    }

    private void send() {
        String content = mBinding.messageCommentInput.getText().toString().trim();
        // The text is trimmed first, so input of only spaces shows the toast and sends nothing.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(ResourceUtil.getString(R.string.message_input_empty));
            return;
        }
        int target = replyTarget();
        MessageApi api = getApi(MessageApi.class);
        // Both branches answer with a SystemMessageDetailsEntity, so one callback serves both a
        // new comment and a reply.
        enqueue(target == 0 ? api.publishComment(ParamsBuilder.builder().put("noticeId", mId).put("content", content).buildBody())
                : api.replyComment(ParamsBuilder.builder().put("commentId", target).put("content", content).buildBody()),
                new NetWorkDelegate.BaseEnqueueCall<SystemMessageDetailsEntity>() {
                    @Override
                    public void onSuccess(ResponseBean<SystemMessageDetailsEntity> response) {
                        // Reset only on success: clears the reply target, the text and the hint,
                        // then reloads so the new entry appears.
                        mReplyTo = null;
                        mBinding.messageCommentInput.setText("");
                        mBinding.messageCommentInput.setHint(R.string.message_comment_hint);
                        onRefresh();
                    }

                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<SystemMessageDetailsEntity> response) {
                        // On failure, the input text and mReplyTo stay as they were, so the same
                        // message can be sent again.
                        ToastUtil.show(response.getMsg());
                    }
                });
    }
}
