/*
 * Shows each followed user as a row with a name and a round avatar, and registers the unfollow
 * view for child clicks, so the page that owns the adapter learns which row's unfollow was tapped.
 */
package top.torrovio.neighbor.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.entity.AttentionEntity;

/**
 * The followed users, each with an "unfollow" link (a child click).
 */
public class AttentionAdapter extends BaseQuickAdapter<AttentionEntity, BaseViewHolder> {

    /**
     * Every row inflates R.layout.neighbor_user_item; the adapter works on the list it is given.
     */
    public AttentionAdapter(List<AttentionEntity> data) {
        super(R.layout.neighbor_user_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionEntity item) {
        helper.setText(R.id.name, item.getUsername())
                .addOnClickListener(R.id.neighbor_unfollow);
        // The avatar goes into the icon view through GlideImgManager, with the default avatar
        // drawable passed along with the user's avatar.
        GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, item.getAvatar(),
                (ImageView) helper.getView(R.id.icon));
    }
}
