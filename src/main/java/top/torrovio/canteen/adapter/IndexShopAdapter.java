/*
 * Binds each product to a canteen_shop_item row: its name, a "已售:" sales count, a "￥" price and a
 * rounded-corner thumbnail.
 */
package top.torrovio.canteen.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.canteen.R;
import top.torrovio.canteen.entity.IndexShopEntity;

/**
 * The products of the selected menu type: picture, name, sales and price.
 */
public class IndexShopAdapter extends BaseQuickAdapter<IndexShopEntity, BaseViewHolder> {

    public IndexShopAdapter(List<IndexShopEntity> data) {
        super(R.layout.canteen_shop_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexShopEntity item) {
        // Values are joined to their prefixes unformatted; a price of 12.5 shows as "￥12.5".
        helper.setText(R.id.canteen_shop_name, item.getName())
                .setText(R.id.canteen_shop_sale, "已售:" + item.getSaleNum())
                .setText(R.id.canteen_shop_price, "￥" + item.getPrice());
        // The thumbnail is loaded by GlideImgManager with R.drawable.base_default_180 and a corner
        // value of 4.
        GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_180, item.getThumbnail(),
                (ImageView) helper.getView(R.id.canteen_shop_image), 4);
    }
}
