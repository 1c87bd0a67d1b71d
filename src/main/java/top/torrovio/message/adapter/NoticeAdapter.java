/*
 * Fills one notice row from a NoticeEntity: the title, summary and date text, then a rounded
 * thumbnail loaded through GlideImgManager, then colours and mask chosen by the read flag. The
 * adapter keeps no state of its own, and each call to convert restyles the row completely.
 */
package top.torrovio.message.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.message.R;
import top.torrovio.message.entity.NoticeEntity;

/**
 * Binds one notice row. Read notices get grey text and show the image mask (setGone's true is
 * VISIBLE), which fades the picture. Unread ones get near-black text and hide the mask.
 */
public class NoticeAdapter extends BaseQuickAdapter<NoticeEntity, BaseViewHolder> {

    public NoticeAdapter(List<NoticeEntity> list) {
        super(R.layout.message_notice_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeEntity item) {
        holder.setText(R.id.message_title, item.getTitle())
                .setText(R.id.message_content, item.getSummary())
                .setText(R.id.message_time, item.getCtDate());

        ImageView ivBg = holder.getView(R.id.message_image);
        // The base_default_180 drawable is the placeholder until the thumbnail loads, and 4 is the
        // corner radius passed to the helper.
        GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_180, item.getThumbnail(), ivBg, 4);
        // Both branches set the two colours and the mask, so a recycled holder never keeps the
        // styling of the row it showed before.
        if (item.isHasRead()) {
            holder.setTextColor(R.id.message_title, Color.parseColor("#ff8f8f8f"))
                    .setTextColor(R.id.message_content, Color.parseColor("#ff8f8f8f"));
            holder.setGone(R.id.message_image_mask, true);
        } else {
            holder.setTextColor(R.id.message_title, Color.parseColor("#ff080808"))
                    .setTextColor(R.id.message_content, Color.parseColor("#ff080808"));
            holder.setGone(R.id.message_image_mask, false);
        }
    }
}
