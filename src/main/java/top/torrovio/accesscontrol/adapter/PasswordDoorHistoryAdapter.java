/*
 * Binds each visitor-password record to one row of the history item layout it shares with the
 * visitor-pass list, filling four text views per row; the caller owns the list and hands it to the
 * base adapter.
 */
package top.torrovio.accesscontrol.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.entity.VisitorHistoryEntity;

/**
 * Visitor passwords issued before: visitor, date, door and the password itself (the record's
 * qrCode).
 */
public class PasswordDoorHistoryAdapter extends BaseQuickAdapter<VisitorHistoryEntity, BaseViewHolder> {

    public PasswordDoorHistoryAdapter(List<VisitorHistoryEntity> data) {
        super(R.layout.accesscontrol_item_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorHistoryEntity item) {
        // All four setText calls run on every bind, so a recycled row never keeps another record's
        // values; a null getter result is passed straight on to the view.
        helper.setText(R.id.accesscontrol_name, item.getVisitorName())
                .setText(R.id.accesscontrol_time, item.getDate())
                .setText(R.id.accesscontrol_position, item.getDoorName())
                .setText(R.id.accesscontrol_password_code, item.getQrCode());
    }
}
