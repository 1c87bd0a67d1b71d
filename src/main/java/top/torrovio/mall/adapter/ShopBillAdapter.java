/*
 * Binds ShoppingCarEntity items to read-only bill rows showing name, spec, a "￥"-prefixed price,
 * an "x"-prefixed quantity, a struck-through original price and a rounded thumbnail. The divider
 * is hidden on the final row.
 */
package top.torrovio.mall.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.mall.R;
import top.torrovio.mall.entity.ShoppingCarEntity;

public class ShopBillAdapter extends BaseQuickAdapter<ShoppingCarEntity, BaseViewHolder> {

    public ShopBillAdapter(List<ShoppingCarEntity> data) {
        super(R.layout.mall_shop_bill_item, data);
    }

    @Override
    protected void convert(BaseViewHolder bill, ShoppingCarEntity billEntity) {

        bill.setText(R.id.name, billEntity.getProductName())
                .setText(R.id.type, billEntity.getSpecName())
                .setText(R.id.price, "￥" + billEntity.getPrice())
                .setText(R.id.count, "x" + billEntity.getNum())
                .setText(R.id.origin_price, billEntity.getOriPriceStr());

        ((TextView) bill.getView(R.id.origin_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        ImageView imageView = bill.getView(R.id.image);
        // The thumbnail URL is passed to Glide as is, with base_default_180 as the default image.
        GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_180, billEntity.getThumbnail(), imageView, 4);

        // hide the divider under the last item
        View view = bill.getView(R.id.mall_view6);
        // With three items, positions 0 and 1 keep the divider and position 2 hides it; the else
        // branch is needed because a recycled view may arrive with the divider already hidden.
        if (bill.getAdapterPosition() == mData.size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
