/*
 * Binds member rows and decides whether to show the house name by comparing each row's houseId
 * with the row above. The grouping therefore holds only while one house's rows sit next to each
 * other, as memberList returns them.
 */
package top.torrovio.feature.property;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.feature.R;
import top.torrovio.feature.property.entity.MyPropertySubEntity;

/**
 * The people of my houses, one row each; the first row of a house also shows the house's name.
 */
public class MyPropertyAdapter extends BaseQuickAdapter<MyPropertySubEntity, BaseViewHolder> {

    public MyPropertyAdapter(List<MyPropertySubEntity> data) {
        super(R.layout.feature_property_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPropertySubEntity item) {
        int position = helper.getAdapterPosition();
        // With houseIds 5, 5, 8, rows 0 and 2 show the house name and row 1 hides it; position 0
        // is settled first, so mData.get(-1) is never reached.
        helper.setGone(R.id.house_name, position == 0 || mData.get(position - 1).getHouseId() != item.getHouseId());
        helper.setText(R.id.house_name, item.getPropertyMsg());
        helper.setText(R.id.member_name, item.getRealName());
        helper.setText(R.id.member_phone, item.getPhone());
        GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, item.getAvatar(), helper.getView(R.id.member_avatar));
    }
}
