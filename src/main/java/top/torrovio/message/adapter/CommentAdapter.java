/*
 * Fills one message_comment_item row from a SystemMessageDetailsEntity and registers four child
 * views for clicks, which the owning page receives through its item child click listener and tells
 * apart by view id.
 */
package top.torrovio.message.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.message.R;
import top.torrovio.message.entity.SystemMessageDetailsEntity;

/**
 * Binds one comment or reply: praise (red once the user praised it), reply, the number of replies
 * (comments with replies only) and delete (the user's own only) report child clicks.
 */
public class CommentAdapter extends BaseQuickAdapter<SystemMessageDetailsEntity, BaseViewHolder> {

    public CommentAdapter(List<SystemMessageDetailsEntity> list) {
        super(R.layout.message_comment_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemMessageDetailsEntity item) {
        // setGone shows the view when its flag is true and hides it otherwise, e.g. replyNum 0
        // hides the reply count, and delete appears only when isMine is true.
        holder.setText(R.id.message_comment_name, item.getNickName())
                .setText(R.id.message_comment_content, item.getContent())
                .setText(R.id.message_comment_time, item.getCtDate())
                .setText(R.id.message_comment_praise, mContext.getString(R.string.message_praise, item.getPraiseNum()))
                .setTextColor(R.id.message_comment_praise, Color.parseColor(item.isPraised() ? "#ffff5a47" : "#ff8a8e99"))
                .setText(R.id.message_comment_replies, mContext.getString(R.string.message_reply_num, item.getReplyNum()))
                .setGone(R.id.message_comment_replies, item.getReplyNum() > 0)
                .setGone(R.id.message_comment_delete, item.isMine())
                .addOnClickListener(R.id.message_comment_praise, R.id.message_comment_reply,
                        R.id.message_comment_replies, R.id.message_comment_delete);
    }
}
