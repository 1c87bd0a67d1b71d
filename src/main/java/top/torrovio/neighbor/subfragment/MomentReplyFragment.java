package top.torrovio.neighbor.subfragment;

import android.view.View;

import io.reactivex.Observable;

import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.api.NeighborApi;
import top.torrovio.neighbor.entity.CommentEntityWrapper;

/**
 * A comment above its replies, paged, newest first; the input bar replies to the comment, and the
 * new reply goes on top as a comment does on the post's page.
 */
public class MomentReplyFragment extends MomentDetailsFragment {

    /**
     * @param from where the page was opened from (1: from outside the post's page); kept with the
     *             arguments.
     */
    public static MomentReplyFragment newInstance(int commentId, int from) {
        MomentReplyFragment fragment = withId(new MomentReplyFragment(), commentId);
        fragment.getArguments().putInt("from", from);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.MomentReplyFragmentVM;
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.neighbor_reply_title);
    }

    @Override
    protected void loadData() {
        enqueue(getApi(NeighborApi.class).getCommentDetails(mId), response -> {
            CommentEntityWrapper comment = response.getData();
            mBinding.name.setText(comment.getUsername());
            mBinding.timeText.setText(comment.getCtDate());
            mBinding.content.setText(comment.getContent());
            mBinding.neighborImages.setVisibility(View.GONE);
            mBaseViewModel.mCommentNum.setValue(comment.getReplyNum());
        }, false);
        onRefresh();
    }

    @Override
    protected int countFormat() {
        return R.string.neighbor_reply_num;
    }

    @Override
    protected Observable<ResponseBean<CommentEntityWrapper>> send(String content) {
        return getApi(NeighborApi.class).replyComment(ParamsBuilder.builder().put("commentId", mId).put("content", content).buildBody());
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<CommentEntityWrapper>>> getDataSource() {
        return getApi(NeighborApi.class).getReplyList(ParamsBuilder.builder().put("page", mPage).put("commentId", mId).buildBody());
    }
}
