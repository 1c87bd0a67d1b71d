/*
 * Draws the selectable amount rows and highlights at most one of them. The row whose adapter
 * position equals index gets the selected background and the theme's main color; every other row
 * gets the unselected background and near-black text.
 */
package top.torrovio.storedvalue.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.entity.InvestItem;

public class MoneyAdapter extends BaseQuickAdapter<InvestItem, BaseViewHolder> {
  /**
   * -1 matches no adapter position, so nothing is highlighted until setIndex is called.
   */
  private int index = -1;

  public MoneyAdapter(List<InvestItem> data) {
    super(R.layout.storedvalue_money_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, InvestItem item) {
    helper.setText(R.id.money, item.getAmount()).setText(R.id.unit, item.getUnitStr());
    LinearLayout llWrapper = helper.getView(R.id.money_wrapper);
    int bgRes = R.drawable.storedvalue_select;
    int color = ResourceUtil.getColor(R.color.mainColor);
    if (index != helper.getAdapterPosition()) {
      bgRes = R.drawable.storedvalue_unselect;
      color = 0xFF080808;
    }

    helper.setTextColor(R.id.money, color).setTextColor(R.id.unit, color);
    llWrapper.setBackgroundResource(bgRes);
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    // Only stores the position; rows repaint with the new highlight only when the adapter is told
    // its data changed.
    this.index = index;
  }
}
