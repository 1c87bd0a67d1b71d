/*
 * Binds each cart entry to a canteen_bill_item row and registers no click handling.
 */
package top.torrovio.canteen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.canteen.R;
import top.torrovio.canteen.entity.ShoppingCarEntity;

/**
 * Read-only product rows of a bill or an order: name, specification, price and quantity.
 */
public class ShopBillAdapter extends BaseQuickAdapter<ShoppingCarEntity, BaseViewHolder> {

    public ShopBillAdapter(List<ShoppingCarEntity> data) {
        super(R.layout.canteen_bill_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarEntity item) {
        // Name and specification share one text, price and quantity another; a price of 12.5 and a
        // quantity of 2 show as "￥12.5  x2".
        helper.setText(R.id.canteen_bill_name, item.getProductName() + "  " + item.getSpecName())
                .setText(R.id.canteen_bill_price, "￥" + item.getPrice() + "  x" + item.getNum());
    }
}
