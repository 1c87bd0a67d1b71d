/*
 * Lists the entries of the personal page as title rows with an icon loaded from each item's image
 * URL, and hides the divider under the final row so the list does not end in a line.
 */
package top.torrovio.mainmodule.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.MineCenterItem;

/**
 * <h3>describe</h3>
 * <p>我的页面功能适配器</p>
 */
public class MineFeatureAdapter extends BaseQuickAdapter<MineCenterItem, BaseViewHolder> {

    public MineFeatureAdapter(List<MineCenterItem> data) {
        super(R.layout.foundation_item_title_icon_divider, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCenterItem item) {
        helper.setText(R.id.title, item.getName());
        ImageView imageView = helper.getView(R.id.icon);
        GlideImgManager.loadImage(mContext, R.drawable.base_default_180, item.getImage(), imageView);

        // Only the last row hides its divider. The size is read from the current data.
        if ((getData().size() - 1) == helper.getAdapterPosition()) {
            // The second argument means visible, so false hides the divider. With 3 items, only
            // position 2 hides it, while positions 0 and 1 show it.
            helper.setGone(R.id.divider, false);
        } else {
            helper.setGone(R.id.divider, true);
        }
    }
}
