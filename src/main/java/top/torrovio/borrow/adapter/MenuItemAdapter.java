/*
 * Renders a list of category names and marks one row as selected. The selected adapter position
 * lives in currentPos. convert compares each row's position against it, and setCurrentPos changes
 * it and redraws the list.
 */
package top.torrovio.borrow.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.borrow.R;
import top.torrovio.borrow.entity.MenuEntity;

public class MenuItemAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    int currentPos = 0;

    public MenuItemAdapter(@Nullable List<MenuEntity> data) {
        super(R.layout.borrow_menu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuEntity item) {
        helper.setText(R.id.menu_item_name, item.getTypeName());
        View line = helper.getView(R.id.menu_indicator);

        // Both branches set the indicator visibility and the background, because recycled rows
        // would otherwise keep a stale highlight.
        if (currentPos == helper.getAdapterPosition()) {
            line.setVisibility(View.VISIBLE);
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.foundation_color_ffffff));
        } else {
            line.setVisibility(View.GONE);
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.foundation_color_F4F4F4));
        }

    }

    public void setCurrentPos(int groupPos) {
        currentPos = groupPos;
        // Rebinding every row is what clears the previously selected row's indicator; changing
        // currentPos alone would leave it shown.
        notifyDataSetChanged();
    }
}
