/*
 * Shows feature entries as icon plus name, with two layouts chosen by each item's type: type 0
 * uses the normal layout and type 1 uses the bigger one. The icon comes from a remote URL when one
 * is given and from a bundled drawable otherwise, and the badge is set from the item's flag on
 * every bind.
 */
package top.torrovio.mainmodule.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.widget.BadgeImageView;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.HomeEntity;

/**
 * <h3>describe</h3>
 * <p>Feature--的适配器</p>
 */
public class FeatureAdapter extends BaseMultiItemQuickAdapter<HomeEntity.ModuleListBean, BaseViewHolder> {

    public FeatureAdapter(List<HomeEntity.ModuleListBean> data) {
        super(data);
        addItemType(0, R.layout.mainmodule_feature_item);
        addItemType(1, R.layout.mainmodule_feature_bigger_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.ModuleListBean item) {
        helper.setText(R.id.feature_text, item.getName());
        //显示未读
        BadgeImageView featureIcon = helper.getView(R.id.feature_icon);

        // TextUtils.isEmpty covers both null and "", so either case uses the local home drawable
        // instead of a network load.
        if (!TextUtils.isEmpty(item.getIcon())) {
            GlideImgManager.loadImage(mContext, R.drawable.base_default_180, item.getIcon(), featureIcon);
        } else {
            featureIcon.setImageResource(R.drawable.mainmodule_home);
        }
        // Set on every bind, never only when true, so a reused holder does not keep a badge from
        // an earlier item.
        featureIcon.setShowBadge(item.isShowBadge());
    }
}
