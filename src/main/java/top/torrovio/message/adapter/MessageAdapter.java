package top.torrovio.message.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.message.R;
import top.torrovio.message.entity.NoticeMessageEntity;

/**
 * Binds one user or system message: unread ones get near-black text and the red dot, read ones
 * grey text and no dot.
 */
public class MessageAdapter extends BaseQuickAdapter<NoticeMessageEntity, BaseViewHolder> {

    public MessageAdapter(List<NoticeMessageEntity> list) {
        super(R.layout.message_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeMessageEntity item) {
        int color = Color.parseColor(item.isHasRead() ? "#ff8f8f8f" : "#ff080808");
        holder.setText(R.id.message_item_title, item.getTitle())
                .setText(R.id.message_item_content, item.getContent())
                .setText(R.id.message_item_time, item.getCtDate())
                .setTextColor(R.id.message_item_title, color)
                .setTextColor(R.id.message_item_content, color)
                .setGone(R.id.message_item_dot, !item.isHasRead());
    }
}
