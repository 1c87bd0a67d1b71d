/*
 * Shows one row per pay channel from PayMethod, with its name, icon and a select mark. The mark is
 * drawn only from each item's select flag, so a choice is made by changing the flags through
 * setSelect and then redrawing.
 */
package top.torrovio.feature.pay.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.feature.R;
import top.torrovio.feature.pay.entity.PayMethod;

/**
 * The cashier's channels, a single choice kept in each channel's select flag.
 */
public class PayMethodAdapter extends BaseQuickAdapter<PayMethod.ChannelList, BaseViewHolder> {

    public PayMethodAdapter() {
        super(R.layout.feature_pay_method_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMethod.ChannelList item) {
        helper.setText(R.id.pay_name, item.getPayName());
        GlideImgManager.loadImage(mContext, R.drawable.feature_pay_channel, item.getImageUrl(), (ImageView) helper.getView(R.id.pay_icon));
        helper.getView(R.id.pay_select).setBackgroundResource(item.isSelect()
                ? R.drawable.foundation_time_line_done : R.drawable.foundation_circle_undone);
    }

    /**
     * Selects the channel at position and clears the others.
     */
    public void setSelect(int position) {
        // Every flag is rewritten, e.g. three channels and position 1 give false, true, false; a
        // position outside the list clears all of them.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(i == position);
        }
        // The whole list is redrawn, since the previously selected row is not tracked.
        notifyDataSetChanged();
    }
}
