/*
 * Binds IndexShopEntity items to the mall_service_list_item row. Each row shows the name, sales
 * count, price, price label and a struck-through original price, plus a rounded thumbnail or a
 * plain fallback shape when no thumbnail is present.
 */
package top.torrovio.mall.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.mall.R;
import top.torrovio.mall.entity.IndexShopEntity;

public class ServiceListItemAdapter extends BaseQuickAdapter<IndexShopEntity, BaseViewHolder> {
    public ServiceListItemAdapter(List<IndexShopEntity> data) {
        super(R.layout.mall_service_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexShopEntity item) {
        // The subtitle is the fixed "已售:" prefix followed by the raw sale count, with no number
        // formatting.
        helper
                .setText(R.id.service_item_title, item.getName())
                .setText(R.id.service_item_subtitle, "已售:" + item.getSaleNum())
                .setText(R.id.service_item_price, item.getPriceStr())
                .setText(R.id.service_item_price_name, item.getPriceName())
                .setText(R.id.service_item_ori_price, item.getOriPriceStr());

        TextView serviceItemOriPrice = helper.getView(R.id.service_item_ori_price);
        // setFlags replaces all paint flags instead of adding to them, so anti-aliasing has to be
        // passed again alongside the strike-through.
        serviceItemOriPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        ImageView serviceIcon = helper.getView(R.id.service_item_icon);
        // A null or empty thumbnail skips Glide and shows a static drawable; otherwise
        // base_default_180 is passed as the default image.
        if (!TextUtils.isEmpty(item.getThumbnail())) {
            GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_180, item.getThumbnail(), serviceIcon, 3);
        } else {
            serviceIcon.setImageResource(R.drawable.foundation_corner_cacaca_solid);
        }
    }
}
