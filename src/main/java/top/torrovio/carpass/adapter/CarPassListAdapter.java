/*
 * Binds each pass in the history list to carpass_history_list_item, writing four getters of the
 * entity directly into four text views with no formatting.
 */
package top.torrovio.carpass.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.carpass.R;
import top.torrovio.carpass.entity.CarPassListItemEntity;

/**
 * The pass history: car number, release date, house and status of each pass.
 */
public class CarPassListAdapter extends BaseQuickAdapter<CarPassListItemEntity, BaseViewHolder> {

    public CarPassListAdapter(List<CarPassListItemEntity> data) {
        // Each row inflates carpass_history_list_item, and convert then fills it in.
        super(R.layout.carpass_history_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarPassListItemEntity item) {
        // The release column shows getPassDate exactly as returned, so any date formatting has to
        // come from the entity.
        helper.setText(R.id.car_number, item.getCarNumber())
                .setText(R.id.release_time, item.getPassDate())
                .setText(R.id.house_name, item.getHouseName())
                .setText(R.id.state, item.getStatusName());
    }
}
