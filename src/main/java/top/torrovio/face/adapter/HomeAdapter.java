/*
 * Binds each FaceEntity to one face_home_item row: four text views get the entity's fields, three
 * of them behind fixed labels. The row's image is loaded through GlideImgManager, and the delete
 * view is made a click target.
 */
package top.torrovio.face.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.face.R;
import top.torrovio.face.entity.FaceEntity;

public class HomeAdapter extends BaseQuickAdapter<FaceEntity, BaseViewHolder> {

    public HomeAdapter(List<FaceEntity> data) {
        super(R.layout.face_home_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceEntity item) {
        helper.setText(R.id.textView, item.getName())
                .setText(R.id.textView2, "与户主关系：" + item.getRelationship() + "   性别：" + item.getSex())
                .setText(R.id.textView3, "门禁有效期：" + item.getValidityPeriod())
                .setText(R.id.textView4, "人 脸 识 别：" + item.getHouseName());

        GlideImgManager.loadImage(mContext, R.drawable.base_default_210, item.getUrl(), helper.<ImageView>getView(R.id.imageView));
        // Registers the delete view as a child click target, so the host receives the tap with the
        // row position through the adapter's child-click listener rather than the item-click
        // listener.
        helper.addOnClickListener(R.id.delete);
    }
}
