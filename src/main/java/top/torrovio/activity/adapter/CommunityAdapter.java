package top.torrovio.activity.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.activity.R;
import top.torrovio.activity.entity.MyCommunityEntity;

/**
 * The communities or houses an enrolment may name: the current choice is marked, one that can't
 * be chosen is grey with its reason below.
 */
public class CommunityAdapter extends BaseQuickAdapter<MyCommunityEntity, BaseViewHolder> {

    public CommunityAdapter(List<MyCommunityEntity> list) {
        super(R.layout.activity_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCommunityEntity item) {
        holder.setText(R.id.activity_item_title, item.getCommunityName())
                .setTextColor(R.id.activity_item_title, Color.parseColor(item.isSelectable() ? "#ff080808" : "#ffcacaca"))
                .setText(R.id.activity_item_sub, item.isSelectable() ? "" : item.getTips())
                .setText(R.id.activity_item_note, item.isSelected() ? "✓" : "");
    }
}
