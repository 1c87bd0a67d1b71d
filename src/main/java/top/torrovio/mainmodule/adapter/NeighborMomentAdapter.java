package top.torrovio.mainmodule.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.mainmodule.R;
import top.torrovio.neighbor.entity.WeChatMomentEntity;

/**
 * <h3>describe</h3>
 * <p>友邻页帖子列表适配器</p>
 */
public class NeighborMomentAdapter extends BaseQuickAdapter<WeChatMomentEntity, BaseViewHolder> {

    public NeighborMomentAdapter(List<WeChatMomentEntity> data) {
        super(R.layout.mainmodule_moment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeChatMomentEntity item) {
        helper.setText(R.id.name, item.getUsername())
                .setText(R.id.time_text, item.getCtDate())
                .setText(R.id.content, item.getContent())
                .setText(R.id.count_text, "评论 " + item.getCommentNum() + "  赞 " + item.getPraiseNum());
        GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, item.getAvatar(),
                (ImageView) helper.getView(R.id.icon));
    }
}
