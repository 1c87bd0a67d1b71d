/*
 * Binds HouseInfo rows for SelectHouseDialog and keeps the choice in each item's selected flag.
 */
package top.torrovio.feature.houses.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.feature.R;
import top.torrovio.feature.houses.entity.HouseInfo;

public class SelectHouseDialogAdapter extends BaseQuickAdapter<HouseInfo, BaseViewHolder> {

    public SelectHouseDialogAdapter(List<HouseInfo> data) {
        super(R.layout.feature_property_dialog_item, data);
    }

    /**
     * Each row shows the property text and a done or undone icon taken from the selected flag. The
     * divider state is computed by comparing the row's position with the last index, so the last
     * row is treated differently from all the rows above it.
     */
    @Override
    protected void convert(BaseViewHolder helper, HouseInfo item) {
        helper.setText(R.id.house_name, item.getPropertyMsg());

        if (item.isSelected()) {
            helper.getView(R.id.house_select_btn).setBackgroundResource(R.drawable.foundation_time_line_done);
        } else {
            helper.getView(R.id.house_select_btn).setBackgroundResource(R.drawable.foundation_circle_undone);
        }

        // 分割线
        helper.setGone(R.id.divider, helper.getAdapterPosition() != mData.size() - 1);
    }

    /**
     * With three rows and row 0 selected, update(2) clears every flag and then sets row 2's flag,
     * leaving only row 2 selected. Calling update(0) in that state returns at once.
     */
    public void update(int position) {
        HouseInfo item = mData.get(position);
        if (item.isSelected()) {
            return;
        }

        for (HouseInfo houseInfo : mData) {
            houseInfo.setSelected(false);
        }
        notifyDataSetChanged();
        item.setSelected(true);
        notifyItemChanged(position);
    }

    /**
     * Returns the first selected item in list order, or null when no item is flagged.
     */
    public HouseInfo getSelected() {
        for (HouseInfo item : mData) {
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Ids equal positions, which is what setHasStableIds(true) in the dialog relies on.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
