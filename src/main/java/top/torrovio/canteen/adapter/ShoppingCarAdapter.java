/*
 * Binds each cart entry to a canteen_car_item row and reports taps on its checkbox, minus, plus
 * and delete views as child clicks to the adapter's child-click listener. convert itself changes
 * no entry.
 */
package top.torrovio.canteen.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.canteen.R;
import top.torrovio.canteen.entity.ShoppingCarEntity;

/**
 * The cart's rows; selecting, the quantity buttons and delete are reported as child clicks.
 */
public class ShoppingCarAdapter extends BaseQuickAdapter<ShoppingCarEntity, BaseViewHolder> {

    public ShoppingCarAdapter(List<ShoppingCarEntity> data) {
        super(R.layout.canteen_car_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarEntity item) {
        // The checkbox is set from item.isCheck() on each bind, so a reused row never keeps
        // another entry's tick.
        helper.setText(R.id.canteen_car_name, item.getProductName())
                .setText(R.id.canteen_car_spec, item.getSpecName())
                .setText(R.id.canteen_car_price, "￥" + item.getPrice())
                .setText(R.id.canteen_car_num, String.valueOf(item.getNum()))
                .addOnClickListener(R.id.canteen_car_select, R.id.canteen_car_minus, R.id.canteen_car_plus,
                        R.id.canteen_car_delete);
        ((CheckBox) helper.getView(R.id.canteen_car_select)).setChecked(item.isCheck());
    }
}
