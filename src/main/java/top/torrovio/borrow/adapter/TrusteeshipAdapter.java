/*
 * Binds custody (托管) list items into rows of the borrow_trusteeship_list_item layout, using the
 * same BorrowListItemEntity type as the borrow request list. convert fills the house name, status,
 * name, deposit date and pick-up date. It colors the status with the same code-to-color grouping
 * as the borrow list. It then shows the item's image strings in a NineGridView, or hides the grid
 * when there are none.
 */
package top.torrovio.borrow.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.borrow.R;
import top.torrovio.borrow.entity.BorrowImageEntity;
import top.torrovio.borrow.entity.BorrowListItemEntity;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ResourceUtil;

public class TrusteeshipAdapter extends BaseQuickAdapter<BorrowListItemEntity, BaseViewHolder> {

    public TrusteeshipAdapter(@Nullable List<BorrowListItemEntity> data) {
        super(R.layout.borrow_trusteeship_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BorrowListItemEntity item) {
        // A null return time is replaced by an empty string, so the "取走日期：" label is not followed
        // by the literal text "null".
        String returnTime = item.getReturnTime() == null ? "" : item.getReturnTime();
        helper.setText(R.id.house_name, item.getHouseName())
                .setText(R.id.state, item.getStatus())
                .setText(R.id.content, item.getName())
                .setText(R.id.top_time, "托管日期：" + item.getStartTime())
                .setText(R.id.bottom_time, "取走日期：" + returnTime);
        ColorStateList mColorStateList;
        // Uses the same grouping as BorrowApplyAdapter: 0 and 2, 1, 3 and 6, and 4 and 5 each map
        // to one color resource, and any other code uses 080808. A change to one adapter's mapping
        // is not picked up by the other.
        switch (item.getStatusCode()) {
            case 0:
            case 2:
                mColorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_437CFD));
                break;
            case 1:
                mColorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_00D568));
                break;
            case 3:
            case 6:
                mColorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_FF5A47));
                break;
            case 4:
            case 5:
                mColorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_646874));
                break;
            default:
                mColorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_080808));
        }
        ((TextView) helper.getView(R.id.state)).setTextColor(mColorStateList);
        NineGridView imageGridView = helper.getView(R.id.image_grid_layout_in_list);
        // The grid is hidden when CollectionUtil reports the images empty, and made visible
        // otherwise. A recycled row may still be hidden from an earlier item that had no images.
        if (CollectionUtil.isEmpty(item.getImages())) {
            imageGridView.setVisibility(View.GONE);
        } else {
            imageGridView.setVisibility(View.VISIBLE);
            // Each string is wrapped in a BorrowImageEntity in a fresh list on every bind, so
            // three strings yield three grid entries in the same order.
            List<BorrowImageEntity> imageList = new ArrayList<>();
            for (String s : item.getImages()) {
                imageList.add(new BorrowImageEntity(s));
            }
            imageGridView.setImageList(imageList, true);

        }
    }
}
