/*
 * Fills each row of a BaseQuickAdapter list from a HouseEntity, taking the text already formatted
 * by the entity and loading its picture through GlideImgManager.
 */
package top.torrovio.rentalandsalescenter.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.entity.HouseEntity;

/**
 * Rows of a house list: picture, title, layout and price.
 */
public class HouseAdapter extends BaseQuickAdapter<HouseEntity, BaseViewHolder> {

  public HouseAdapter(List<HouseEntity> data) {
    // Each row inflates rentalandsalescenter_house_item; the given list becomes the adapter's
    // data.
    super(R.layout.rentalandsalescenter_house_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, HouseEntity item) {
    // The summary and price strings come from HouseEntity, which picks the price unit by type.
    helper.setText(R.id.title, item.getTitle())
        .setText(R.id.summary, item.getSummary())
        .setText(R.id.price, item.getPrice());
    // The cast needs R.id.image in the row layout to be an ImageView.
    GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_180, item.getImage(), (ImageView) helper.getView(R.id.image), 4);
  }
}
