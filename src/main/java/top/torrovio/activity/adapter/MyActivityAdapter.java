/*
 * Fills one activity_item row per CommActivityEntity, on the same row layout that CommunityAdapter
 * and ReviewAdapter use.
 */
package top.torrovio.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.activity.R;
import top.torrovio.activity.entity.CommActivityEntity;

/**
 * The activities the user enrolled in: title, time and place, and whether it has ended.
 */
public class MyActivityAdapter extends BaseQuickAdapter<CommActivityEntity, BaseViewHolder> {

    public MyActivityAdapter(List<CommActivityEntity> list) {
        super(R.layout.activity_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommActivityEntity item) {
        // The sub line is the activity_time string formatted with the start and end dates, then
        // two spaces and the address. The note is empty only for status 1. Any other status,
        // including 0, shows the activity_ended text.
        holder.setText(R.id.activity_item_title, item.getTitle())
                .setText(R.id.activity_item_sub, mContext.getString(R.string.activity_time, item.getStartDate(), item.getEndDate()) + "  " + item.getAddress())
                .setText(R.id.activity_item_note, item.getStatus() == 1 ? "" : mContext.getString(R.string.activity_ended));
    }
}
