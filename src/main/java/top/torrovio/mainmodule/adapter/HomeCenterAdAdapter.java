/*
 * Shows each middle-of-home banner as a single image with rounded corners, loaded from the
 * banner's file path with a placeholder shown until it arrives.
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
 * <p>首页中部广告位</p>
 */
public class HomeCenterAdAdapter extends BaseQuickAdapter<HomeEntity.BannerBean, BaseViewHolder> {

    public HomeCenterAdAdapter(List<HomeEntity.BannerBean> data) {
        super(R.layout.mainmodule_home_ad_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.BannerBean item) {
        // The final argument, 4, is the corner rounding passed to the image loader, and the
        // placeholder stays visible until the load finishes.
        GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_750_364, item.getFilePath(),
            (ImageView) helper.getView(R.id.img), 4);
    }
}
