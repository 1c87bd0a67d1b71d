/*
 * Shows one goods entry per borrow_goods_item row, writing only the item's name into the
 * goods_name text view; BaseQuickAdapter calls convert for each row it binds.
 */
package top.torrovio.borrow.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.borrow.R;
import top.torrovio.borrow.entity.GoodsItemEntity;

public class GoodsListItemAdapter extends BaseQuickAdapter<GoodsItemEntity, BaseViewHolder> {

    public GoodsListItemAdapter(@Nullable List<GoodsItemEntity> data) {
        super(R.layout.borrow_goods_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItemEntity item) {
        helper.setText(R.id.goods_name, item.getName());
    }
}
