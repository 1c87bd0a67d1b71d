/*
 * Fills each list row from one DetailsEntity, using storedvalue_list_item as the row layout.
 */
package top.torrovio.storedvalue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.entity.DetailsEntity;

/**
 * The rows of a meter's consumption details or recharge records: title, date and amount.
 */
public class DetailsAdapter extends BaseQuickAdapter<DetailsEntity, BaseViewHolder> {

  public DetailsAdapter(List<DetailsEntity> data) {
    super(R.layout.storedvalue_list_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, DetailsEntity item) {
    // Called for each row being bound. setText returns the holder, so the three fields are set in
    // one chain.
    helper.setText(R.id.title, item.getTitle())
      .setText(R.id.date, item.getCtDate())
      .setText(R.id.amount, item.getAmount());
  }
}
