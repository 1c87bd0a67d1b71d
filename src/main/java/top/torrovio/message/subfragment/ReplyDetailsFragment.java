/*
 * Reuses the comment page of SystemMessageDetailsFragment for one comment, with mId holding that
 * comment's id. loadData skips the parent's notice-content request. onRefresh swaps paging for one
 * request that fills the header from the comment and the list from its replies.
 */
package top.torrovio.message.subfragment;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.message.BR;
import top.torrovio.message.R;
import top.torrovio.message.api.MessageApi;
import top.torrovio.message.entity.ReplyDetailsEntity;
import top.torrovio.message.viewmodel.ReplyDetailsViewModel;

/**
 * One notice comment above all its replies (GET notice/comment/detail/{id}, not paged). The input
 * bar replies to the comment, or to the reply whose "reply" was tapped; praise and delete work as
 * on the notice page.
 */
public class ReplyDetailsFragment extends SystemMessageDetailsFragment {

    public static ReplyDetailsFragment newInstance(int id) {
        return withId(new ReplyDetailsFragment(), id);
    }

    @Override
    protected int getVariable() {
        return BR.ReplyDetailsFragmentVM;
    }

    @Override
    protected BaseViewModel getModel() {
        return new ViewModelProvider(this).get(ReplyDetailsViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.message_reply_details);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // Turned off because all replies come in one response.
        getSmartRefreshLayout().setEnableLoadMore(false);
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        enqueue(getApi(MessageApi.class).getNoticeCommentDetails(mId), response -> {
            ReplyDetailsEntity comment = response.getData();
            mBinding.messageHeadTitle.setText(comment.getNickName());
            mBinding.messageHeadTime.setText(comment.getCtDate());
            mBinding.messageHeadContent.setText(comment.getContent());
            // Replaces all rows, so a refresh after a send or a delete shows the new set.
            mBaseQuickAdapter.setNewData(comment.getReplies());
            mStatusLayoutManager.showSuccessLayout();
            getSmartRefreshLayout().finishRefresh();
        }, false);
    }

    @Override
    protected int replyTarget() {
        // Falls back to mId rather than 0: with no reply tapped and mId 7, send posts replyComment
        // with commentId 7.
        return mReplyTo == null ? mId : mReplyTo.getId();
    }
}
