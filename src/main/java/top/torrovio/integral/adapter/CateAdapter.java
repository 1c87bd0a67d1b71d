package top.torrovio.integral.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.integral.R;
import top.torrovio.integral.entity.Cate;

/**
 * The category strip of the points mall; the picked category is drawn in the main colour.
 */
public class CateAdapter extends BaseQuickAdapter<Cate, BaseViewHolder> {

  private int mIndex = 0;

  public CateAdapter(List<Cate> data) {
    super(R.layout.integral_cate_item, data);
  }

  /**
   * Moves the highlight to position.
   */
  public void updateIndex(int position) {
    mIndex = position;
    notifyDataSetChanged();
  }

  @Override
  protected void convert(BaseViewHolder helper, Cate item) {
    helper.setText(R.id.name, item.getName())
        .setTextColor(R.id.name, helper.getLayoutPosition() == mIndex ? mContext.getResources().getColor(R.color.mainColor) : Color.parseColor("#ff8f8f8f"));
  }
}
