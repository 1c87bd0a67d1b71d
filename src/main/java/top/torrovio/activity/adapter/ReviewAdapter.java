/*
 * Fills one activity_item row per ReviewEntity through BaseQuickAdapter's convert callback.
 */
package top.torrovio.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.activity.R;
import top.torrovio.activity.entity.ReviewEntity;

/**
 * The wonderful reviews: title, date and how often each was viewed.
 */
public class ReviewAdapter extends BaseQuickAdapter<ReviewEntity, BaseViewHolder> {

    public ReviewAdapter(List<ReviewEntity> list) {
        super(R.layout.activity_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReviewEntity item) {
        // The note is the activity_view_num string resource formatted with getViewNum(), so its
        // wording is set in resources and not here.
        holder.setText(R.id.activity_item_title, item.getTitle())
                .setText(R.id.activity_item_sub, item.getCtDate())
                .setText(R.id.activity_item_note, mContext.getString(R.string.activity_view_num, item.getViewNum()));
    }
}
