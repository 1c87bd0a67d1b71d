/*
 * One ConvenientBanner page: initView looks up the page's ImageView once, and updateUI loads a
 * banner entry's file path into it for each page shown.
 */
package top.torrovio.mainmodule.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.HomeEntity;

/**
 * <h3>describe</h3>
 * <p>首页顶部banner的一页：foundation_banner_image 中的图片</p>
 */
public class MainModuleBannerAdapter extends Holder<HomeEntity.TopBannerListBean> {

    private ImageView mImageView;

    public MainModuleBannerAdapter(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        mImageView = itemView.findViewById(R.id.banner_image);
    }

    @Override
    public void updateUI(HomeEntity.TopBannerListBean data) {
        // Needs initView to have run first, since mImageView stays null until then; the context is
        // taken from the image view itself.
        GlideImgManager.loadRoundedCornersImg(mImageView.getContext(), R.drawable.base_default_750_364, data.getFilePath(), mImageView, 4);
    }
}
