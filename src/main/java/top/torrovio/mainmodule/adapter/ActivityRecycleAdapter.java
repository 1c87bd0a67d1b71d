/*
 * Binds a list of ActivityItem entries to rows of mainmodule_activity_item; BaseQuickAdapter calls
 * convert once per row shown, filling the title, date range, address and thumbnail.
 */
package top.torrovio.mainmodule.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.ActivityItem;

/**
 * <h3>describe</h3>
 * <p>社区活动列表适配器</p>
 */
public class ActivityRecycleAdapter extends BaseQuickAdapter<ActivityItem, BaseViewHolder> {

    public ActivityRecycleAdapter(List<ActivityItem> data) {
        super(R.layout.mainmodule_activity_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityItem item) {
        // The dates are joined by plain concatenation, so start "A" and end "B" show as "A - B",
        // and a null date appears as the text "null".
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.time_text, item.getStartDate() + " - " + item.getEndDate())
                .setText(R.id.address, item.getAddress());
        GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_750_364, item.getThumbnail(),
                (ImageView) helper.getView(R.id.img), 4);
    }
}
