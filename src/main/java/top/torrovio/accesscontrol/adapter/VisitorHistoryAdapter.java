/*
 * Binds each visitor-pass record to one row of the same item layout the password history uses,
 * filling the name, date and door views; the caller owns the list and handles taps.
 */
package top.torrovio.accesscontrol.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.entity.VisitorHistoryEntity;

/**
 * Visitor passes issued before: visitor, date and door; a tap (VisitorHistoryFragment) reopens the
 * pass to share.
 */
public class VisitorHistoryAdapter extends BaseQuickAdapter<VisitorHistoryEntity, BaseViewHolder> {

    public VisitorHistoryAdapter(List<VisitorHistoryEntity> data) {
        super(R.layout.accesscontrol_item_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorHistoryEntity item) {
        // The shared layout's password-code view is never set here, so it keeps whatever text the
        // layout inflates with.
        helper.setText(R.id.accesscontrol_name, item.getVisitorName())
                .setText(R.id.accesscontrol_time, item.getDate())
                .setText(R.id.accesscontrol_position, item.getDoorName());
    }
}
