package top.torrovio.feature.houses.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.feature.R;
import top.torrovio.feature.houses.entity.MyHouses;

/**
 * Single-choice list of {@link MyHouses}, the twin of {@link SelectHouseDialogAdapter}: the
 * selection lives in each item's own flag.
 */
public class PropertyDialogAdapter extends BaseQuickAdapter<MyHouses, BaseViewHolder> {

    public PropertyDialogAdapter(List<MyHouses> data) {
        super(R.layout.feature_property_dialog_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHouses item) {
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
     * Selects the row at position and clears every other flag; the selected row stays as it is.
     */
    public void update(int position) {
        MyHouses item = mData.get(position);
        if (item.isSelected()) {
            return;
        }

        for (MyHouses house : mData) {
            house.setSelected(false);
        }
        notifyDataSetChanged();
        item.setSelected(true);
        notifyItemChanged(position);
    }

    /**
     * Returns the first flagged item, or null when none is flagged.
     */
    public MyHouses getSelected() {
        for (MyHouses item : mData) {
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
