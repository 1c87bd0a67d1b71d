/*
 * Fills one activity_comment_item row per CommActivityMessageEntity through BaseQuickAdapter's
 * convert callback. Each BaseViewHolder setter returns the holder, so the calls are chained on one
 * statement.
 */
package top.torrovio.activity.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.activity.R;
import top.torrovio.activity.entity.CommActivityMessageEntity;

/**
 * Binds one activity comment or reply: praise (red once the user praised it), reply, the number
 * of replies (comments with replies only) and delete (the user's own only) report child clicks.
 */
public class CommentAdapter extends BaseQuickAdapter<CommActivityMessageEntity, BaseViewHolder> {

    /**
     * Every row uses the activity_comment_item layout, and the list is handed to BaseQuickAdapter
     * as its data.
     */
    public CommentAdapter(List<CommActivityMessageEntity> list) {
        super(R.layout.activity_comment_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommActivityMessageEntity item) {
        // setGone(id, flag) shows the view when the flag is true. The replies line appears only
        // when getReplyNum() > 0, so 3 replies show it and 0 hide it. Delete appears only when
        // isMine(). The four click ids all reach the adapter's single child-click listener, so the
        // host must tell them apart by view id.
        holder.setText(R.id.activity_comment_name, item.getNickName())
                .setText(R.id.activity_comment_content, item.getContent())
                .setText(R.id.activity_comment_time, item.getCtDate())
                .setText(R.id.activity_comment_praise, mContext.getString(R.string.activity_praise, item.getPraiseNum()))
                .setTextColor(R.id.activity_comment_praise, Color.parseColor(item.isPraised() ? "#ffff5a47" : "#ff8a8e99"))
                .setText(R.id.activity_comment_replies, mContext.getString(R.string.activity_reply_num, item.getReplyNum()))
                .setGone(R.id.activity_comment_replies, item.getReplyNum() > 0)
                .setGone(R.id.activity_comment_delete, item.isMine())
                .addOnClickListener(R.id.activity_comment_praise, R.id.activity_comment_reply,
                        R.id.activity_comment_replies, R.id.activity_comment_delete);
    }
}
