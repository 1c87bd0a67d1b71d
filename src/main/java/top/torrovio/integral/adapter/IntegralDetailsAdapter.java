/*
 * Binds each points change to integral_record_item, filling title, time and a signed points value.
 */
package top.torrovio.integral.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.integral.R;
import top.torrovio.integral.entity.IntegralDetailsEntity;

/**
 * The user's points changes: what for, when, and the points with their sign.
 */
public class IntegralDetailsAdapter extends BaseQuickAdapter<IntegralDetailsEntity.Data, BaseViewHolder> {

  public IntegralDetailsAdapter(List<IntegralDetailsEntity.Data> data) {
    super(R.layout.integral_record_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, IntegralDetailsEntity.Data item) {
    // Only positive values get a "+"; negatives keep their own minus from String.valueOf. For
    // example, 20 shows "+20", -15 shows "-15" and 0 shows "0".
    helper.setText(R.id.title, item.getTitle())
        .setText(R.id.time, item.getCreateTime())
        .setText(R.id.points, item.getPoints() > 0 ? "+" + item.getPoints() : String.valueOf(item.getPoints()));
  }
}
