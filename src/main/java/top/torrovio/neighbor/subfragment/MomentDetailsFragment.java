/*
 * Fills the page with two requests. loadData fetches the post into the header views and seeds
 * mCommentNum, then calls onRefresh for the comment list that getDataSource pages by postId.
 * setupUI reads mId from the "id" argument, and loadData, send and getDataSource all use it. The
 * count text follows mCommentNum through an observer, and the follow button is wired only for
 * other users' posts. MomentReplyFragment reuses this flow by overriding loadData, countFormat,
 * send and getDataSource.
 */
package top.torrovio.neighbor.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.adapter.CommentMomentAdapter;
import top.torrovio.neighbor.api.NeighborApi;
import top.torrovio.neighbor.databinding.NeighborCommentsBinding;
import top.torrovio.neighbor.entity.CommentEntityWrapper;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.neighbor.viewmodel.MomentDetailsViewModel;

/**
 * A post with its photos and its comments, paged, newest first; the author can be followed. The
 * input bar comments on the post ({@link CommentCallback} puts the new comment on top), and a
 * comment's reply link opens its replies.
 */
public class MomentDetailsFragment extends SmartRefreshCommonFragment<NeighborCommentsBinding, MomentDetailsViewModel, CommentEntityWrapper, CommentMomentAdapter> {

    /** The post's id (the comment's on the reply page). */
    protected int mId;

    public static MomentDetailsFragment newInstance(int postId) {
        return withId(new MomentDetailsFragment(), postId);
    }

    /**
     * Generic so the subclass factory gets its own type back. For example, withId(new
     * MomentReplyFragment(), 7) returns a MomentReplyFragment whose arguments hold id 7, replacing
     * any earlier arguments.
     */
    static <T extends MomentDetailsFragment> T withId(T fragment, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.neighbor_comments;
    }

    @Override
    protected int getVariable() {
        return BR.MomentDetailsFragmentVM;
    }

    @Override
    protected MomentDetailsViewModel getModel() {
        return new ViewModelProvider(this).get(MomentDetailsViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.neighbor_details_title);
    }

    @Override
    protected CommentMomentAdapter initAdapter() {
        return new CommentMomentAdapter(new ArrayList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.neighborRefresh;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.recycleView;
    }

    /** No comments yet shows the empty text in place of the list only, under the post. */
    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        return new StatusLayoutManager.Builder(mBinding.recycleView).setDefaultEmptyText(R.string.neighbor_empty_str);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // Fragments made through withId carry "id"; getInt yields 0 if it is missing. mId is read
        // here before the listeners below, which use it when they fire.
        mId = getArguments().getInt("id");
        // The observer is tied to this fragment's lifecycle, and each value is formatted with
        // countFormat(). A count of 3 therefore fills the comment format here and the reply format
        // on the reply page, without this line changing.
        mBaseViewModel.mCommentNum.observe(this, num -> mBinding.countText.setText(getString(countFormat(), num)));
        // Opens the replies of the comment at that position, with from set to 0 because it is
        // opened from the post's page.
        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) ->
                start(MomentReplyFragment.newInstance(mBaseQuickAdapter.getData().get(position).getId(), 0)));
        mBinding.neighborSend.setOnClickListener(v -> {
            // The text is trimmed first, so input made only of spaces counts as empty and shows
            // the toast without sending a request.
            String content = mBinding.neighborInput.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show(ResourceUtil.getString(R.string.neighbor_input_empty));
                return;
            }
            // The input is cleared before the request, so the text is gone even if sending fails.
            mBinding.neighborInput.setText("");
            // send is overridden on the reply page, so the same button posts either a comment on
            // the post or a reply to a comment.
            enqueue(send(content), new CommentCallback(this));
        });
    }

    @Override
    protected void loadData() {
        enqueue(getApi(NeighborApi.class).getMomentDetails(mId), response -> {
            WeChatMomentEntity post = response.getData();
            mBinding.name.setText(post.getUsername());
            mBinding.timeText.setText(post.getCtDate());
            // With a topic, for example topic "Pets" and content "Hi", the text shows "#Pets# Hi";
            // without one, it shows the content alone.
            mBinding.content.setText(TextUtils.isEmpty(post.getTopicTitle()) ? post.getContent()
                    : "#" + post.getTopicTitle() + "# " + post.getContent());
            // A null image list leaves the grid as it was.
            if (post.getImageList() != null) {
                mBinding.neighborImages.setImageList(post.getImageList(), true);
            }
            // Seeds the count from the server, so later increments start from the post's real
            // comment number.
            mBaseViewModel.mCommentNum.setValue(post.getCommentNum());
            // The follow button is shown and wired only when the author is not the signed-in user;
            // otherwise it keeps the visibility the layout gives it.
            if (post.getUserId() != ServiceFactory.getInstance().getAccountService().getUserId()) {
                showAttention(post);
                mBinding.neighborFollow.setOnClickListener(v -> enqueue(getApi(NeighborApi.class).attention(post.getUserId()), answer -> {
                    // The response's data is the new follow state. It is stored on the same post
                    // object the listener holds, so showAttention and later clicks read it.
                    post.setAttention(answer.getData());
                    showAttention(post);
                }, false));
            }
        }, false);
        // The comment fetch starts right after the post request is queued; neither waits for the
        // other.
        onRefresh();
    }

    /** Back from a comment's replies, the comments load again with their reply counts. */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (mDataInit) {
            // Guarded like the feed, so only a show after data is initialised fetches the comments
            // again.
            onRefresh();
        }
    }

    private void showAttention(WeChatMomentEntity post) {
        // Sets the button visible on every call, with the label chosen from isAttention.
        mBinding.neighborFollow.setVisibility(View.VISIBLE);
        mBinding.neighborFollow.setText(post.isAttention() ? R.string.neighbor_followed : R.string.neighbor_follow);
    }

    /** The header's count text: the post's comments here, the comment's replies on the reply page. */
    protected int countFormat() {
        return R.string.neighbor_comment_num;
    }

    /** Sends the input's text as a comment on the post. */
    protected Observable<ResponseBean<CommentEntityWrapper>> send(String content) {
        // Sends the post's id and the trimmed text.
        return getApi(NeighborApi.class).publishComment(ParamsBuilder.builder().put("postId", mId).put("content", content).buildBody());
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<CommentEntityWrapper>>> getDataSource() {
        // The list is keyed by the post's id, with the current page from mPage.
        return getApi(NeighborApi.class).getCommentList(ParamsBuilder.builder().put("page", mPage).put("postId", mId).buildBody());
    }
}
