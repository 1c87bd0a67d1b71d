/*
 * Shows each post as a row of author, time, text, photo count and comment count. When a post has a
 * topic, the topic title is put before the text between '#' marks. The photo count is left out of
 * the row when a post has no photos.
 */
package top.torrovio.neighbor.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.entity.WeChatMomentEntity;

/**
 * Posts of the feed and of "my posts", in the neighbour tab's row layout: author, time, topic, text, photo and comment counts.
 */
public class MomentAdapter extends BaseQuickAdapter<WeChatMomentEntity, BaseViewHolder> {

    public MomentAdapter(List<WeChatMomentEntity> data) {
        super(R.layout.mainmodule_moment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeChatMomentEntity item) {
        // A null image list counts as 0 photos, so the count line below never reads its size.
        int photos = item.getImageList() == null ? 0 : item.getImageList().size();
        // Topic "Pets" with text "hi" gives "#Pets# hi"; an empty or null topic shows the text
        // alone. Two photos and five comments give "图片 2  评论 5"; with no photos it reads "评论 5".
        helper.setText(R.id.name, item.getUsername())
                .setText(R.id.time_text, item.getCtDate())
                .setText(R.id.content, TextUtils.isEmpty(item.getTopicTitle()) ? item.getContent()
                        : "#" + item.getTopicTitle() + "# " + item.getContent())
                .setText(R.id.count_text, (photos > 0 ? "图片 " + photos + "  " : "") + "评论 " + item.getCommentNum());
        // The avatar is loaded into the icon view with the default avatar drawable passed along
        // with it.
        GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, item.getAvatar(),
                (ImageView) helper.getView(R.id.icon));
    }
}
