/*
 * Binds each exchange record to the same integral_record_item layout used for points changes.
 * Title gets the product name, time the creation time, and points the value with 积分 appended.
 */
package top.torrovio.integral.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.integral.R;
import top.torrovio.integral.entity.ShopPayHistoryEntity;

/**
 * The user's exchanges: the product, the points paid and when.
 */
public class ShopPayHistoryAdapter extends BaseQuickAdapter<ShopPayHistoryEntity.Data, BaseViewHolder> {

  public ShopPayHistoryAdapter(List<ShopPayHistoryEntity.Data> data) {
    super(R.layout.integral_record_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ShopPayHistoryEntity.Data item) {
    // No sign is added: 30 points paid shows as "30积分", unlike the +/- form in the points changes.
    helper.setText(R.id.title, item.getName())
        .setText(R.id.time, item.getCreateTime())
        .setText(R.id.points, item.getPoints() + "积分");
  }
}
