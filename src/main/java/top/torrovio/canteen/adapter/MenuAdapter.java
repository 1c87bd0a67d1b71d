/*
 * Lists the menu types by name and paints the row at mSelected white and every other row light
 * grey.
 */
package top.torrovio.canteen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.canteen.R;
import top.torrovio.canteen.entity.MenuEntity;

/**
 * The menu types on the left of the index page; the selected one is shown white.
 */
public class MenuAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> {

    /**
     * Starts at 0, so the first type is highlighted before any selection is made.
     */
    private int mSelected;

    public MenuAdapter(List<MenuEntity> data) {
        super(R.layout.canteen_menu_item, data);
    }

    public void setSelected(int selected) {
        mSelected = selected;
        // Rebinds all rows, because both the old and the new selected row must be repainted.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuEntity item) {
        helper.setText(R.id.canteen_menu_name, item.getName());
        helper.itemView.setBackgroundColor(helper.getLayoutPosition() == mSelected ? 0xFFFFFFFF : 0xFFF5F5F5);
    }
}
