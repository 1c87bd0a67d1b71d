/*
 * Binds each BorrowListItemEntity of a borrow request list into a row of the borrow_list_item
 * layout. BaseQuickAdapter calls convert once for each row it binds. convert fills the text views
 * and then colors the status text from the numeric status code, and nothing is kept between rows.
 */
package top.torrovio.borrow.adapter;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.borrow.R;
import top.torrovio.borrow.entity.BorrowListItemEntity;
import top.torrovio.foundation.utils.ResourceUtil;

public class BorrowApplyAdapter extends BaseQuickAdapter<BorrowListItemEntity, BaseViewHolder> {

    public BorrowApplyAdapter(@Nullable List<BorrowListItemEntity> data) {
        super(R.layout.borrow_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BorrowListItemEntity item) {
        // A null return time becomes an empty string, so the label reads "实际归还日期：" alone instead
        // of string concatenation appending the text "null".
        String returnTime = item.getReturnTime() == null ? "" : item.getReturnTime();
        helper.setText(R.id.house_name, item.getHouseName())
                .setText(R.id.state, item.getStatus())
                .setText(R.id.content, item.getName())
                .setText(R.id.top_time, "借用日期：" + item.getStartTime())
                .setText(R.id.bottom_time, "实际归还日期：" + returnTime);
        ColorStateList mColorStateList;
        // Status codes are grouped onto five color resources: 0 and 2 share 437CFD, 1 uses 00D568,
        // 3 and 6 share FF5A47, and 4 and 5 share 646874. Any other code, such as 7 or -1, falls
        // back to 080808. The color is set on every bind because a recycled row would otherwise
        // keep the previous item's color.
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
    }
}
