/*
 * Fills each row of mainmodule_score_item from a HomeEntity.PointsProductListBean, showing the
 * product name, its points price and its thumbnail, which GlideImgManager loads with its cache.
 */
package top.torrovio.mainmodule.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.HomeEntity;

/**
 * <h3>describe</h3>
 * <p>首页积分商城商品适配器，三个一页</p>
 */
public class ScoreRecyclerAdapter extends BaseQuickAdapter<HomeEntity.PointsProductListBean, BaseViewHolder> {

    public ScoreRecyclerAdapter(List<HomeEntity.PointsProductListBean> data) {
        super(R.layout.mainmodule_score_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.PointsProductListBean item) {
        // The points value gets the "积分" suffix by concatenation, so 120 shows as "120积分".
        helper.setText(R.id.title, item.getName())
                .setText(R.id.points, item.getPoints() + "积分");
        GlideImgManager.loadImageWithCache(mContext, R.drawable.base_default_210, item.getThumbnail(),
                (ImageView) helper.getView(R.id.img));
    }
}
