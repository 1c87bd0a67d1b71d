/*
 * Fills each row of mainmodule_neighbor_item from a HomeEntity.BbsListBean: the poster name,
 * content, posting time and view count as text, and the avatar as a round image through
 * GlideImgManager.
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
 * <p>首页邻里说横向列表适配器</p>
 */
public class NeighborRecyclerAdapter extends BaseQuickAdapter<HomeEntity.BbsListBean, BaseViewHolder> {

    public NeighborRecyclerAdapter(List<HomeEntity.BbsListBean> data) {
        super(R.layout.mainmodule_neighbor_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.BbsListBean item) {
        // The view count goes through String.valueOf so it reaches setText as text; a count of 37
        // shows as "37".
        helper.setText(R.id.name, item.getUsername())
                .setText(R.id.content, item.getContent())
                .setText(R.id.time_text, item.getCtDate())
                .setText(R.id.view_num_text, String.valueOf(item.getViewNum()));
        GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, item.getAvatar(),
                (ImageView) helper.getView(R.id.icon));
    }
}
