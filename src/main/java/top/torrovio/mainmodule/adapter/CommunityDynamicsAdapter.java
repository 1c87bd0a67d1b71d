/*
 * Binds community news items into list rows, showing the title, date, view count and a thumbnail
 * with a placeholder until the image loads. Each row's side margins depend on its position: the
 * first row gets a wider left edge and the last row gets a right edge, which gives the list
 * padding at both ends.
 */
package top.torrovio.mainmodule.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.CommunityDynamicsItemBean;

/**
 * <h3>describe</h3>
 * <p>小区动态适配器</p>
 */
public class CommunityDynamicsAdapter extends BaseQuickAdapter<CommunityDynamicsItemBean, BaseViewHolder> {

    /**
     * Holds the size of the list given to the constructor and is not refreshed, so the last-row
     * test below always compares against that starting size.
     */
    private int totalCount;

    public CommunityDynamicsAdapter(List<CommunityDynamicsItemBean> data) {
        super(R.layout.mainmodule_community_dynamics_item, data);
        totalCount = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityDynamicsItemBean item) {
        helper.setText(R.id.title, item.getTitle()).setText(R.id.time_text, item.getCtDate())
        .setText(R.id.view_num_text, String.valueOf(item.getViewNum()));
        GlideImgManager.loadImageWithCache(mContext, R.drawable.base_default_210, item.getThumbnail(),
            (ImageView) helper.getView(R.id.img));

        View root = helper.getView(R.id.community_dynamics_item_root);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.community_dynamics_item_root).getLayoutParams();
        // Reset first because holders are reused: a holder that last showed the final row would
        // otherwise keep its 10dp right margin.
        layoutParams.rightMargin = 0;

        //第一条和最后一条的边距不一样
        if (helper.getLayoutPosition() == 0) {
            layoutParams.leftMargin = DisplayUtil.dpToPx(10);
        } else if (helper.getLayoutPosition() == totalCount - 1) {
            // With 5 items, position 4 gets 4dp left and 10dp right. With a single item, position
            // 0 takes the first branch instead, giving 10dp left and no right margin.
            layoutParams.leftMargin = DisplayUtil.dpToPx(4);
            layoutParams.rightMargin = DisplayUtil.dpToPx(10);
        } else {
            layoutParams.leftMargin = DisplayUtil.dpToPx(4);
        }
        // Writing the params back applies the changed margins to the row.
        root.setLayoutParams(layoutParams);
    }
}
