/*
 * Shows comments, or replies, as rows of author, time, text and a reply link. The reply link names
 * the reply count and is shown only on rows whose parentId is 0, so replies show none. It is
 * registered for child clicks so the owning page can open a comment's replies.
 */
package top.torrovio.neighbor.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.entity.CommentEntityWrapper;

/**
 * A post's comments, or a comment's replies. A comment's "reply" link (a child click) tells how
 * many replies it has; replies have none.
 */
public class CommentMomentAdapter extends BaseQuickAdapter<CommentEntityWrapper, BaseViewHolder> {

    public CommentMomentAdapter(List<CommentEntityWrapper> data) {
        super(R.layout.neighbor_comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntityWrapper item) {
        // A reply count of 3 shows "3条回复", and 0 shows "回复". setGone keeps the link visible only
        // while parentId == 0, so a reply, whose parentId is not 0, loses it.
        helper.setText(R.id.name, item.getUsername())
                .setText(R.id.time_text, item.getCtDate())
                .setText(R.id.content, item.getContent())
                .setText(R.id.neighbor_reply, item.getReplyNum() > 0 ? item.getReplyNum() + "条回复" : "回复")
                .setGone(R.id.neighbor_reply, item.getParentId() == 0)
                .addOnClickListener(R.id.neighbor_reply);
        // The avatar is loaded into the icon view with the default avatar drawable passed along
        // with it.
        GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, item.getAvatar(),
                (ImageView) helper.getView(R.id.icon));
    }
}
