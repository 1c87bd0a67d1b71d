/*
 * Binds each product of the points mall to integral_home_list_item: its name, its price with 积分
 * appended, and its thumbnail loaded through GlideImgManager.
 */
package top.torrovio.integral.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.integral.R;
import top.torrovio.integral.entity.HomeListEntity;

/**
 * The goods of the points mall, two a row: picture, name and price in points.
 */
public class HomeListAdapter extends BaseQuickAdapter<HomeListEntity.Data, BaseViewHolder> {

  public HomeListAdapter(List<HomeListEntity.Data> data) {
    super(R.layout.integral_home_list_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, HomeListEntity.Data item) {
    helper.setText(R.id.title, item.getName())
        .setText(R.id.points, item.getPoints() + "积分");
    // Runs on every bind, so a recycled row loads the picture of its new item. base_default_210 is
    // the drawable handed to the loader with the thumbnail.
    GlideImgManager.loadImageWithCache(mContext, R.drawable.base_default_210, item.getThumbnail(),
        (ImageView) helper.getView(R.id.img));
  }
}
