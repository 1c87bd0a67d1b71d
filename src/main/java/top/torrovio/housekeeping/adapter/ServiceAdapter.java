/*
 * Fills each row of housekeeping_service_item from a HouseKeepingService, one text view per field.
 */
package top.torrovio.housekeeping.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.entity.HouseKeepingService;

/**
 * Rows of the service list: name, price and what the service covers.
 */
public class ServiceAdapter extends BaseQuickAdapter<HouseKeepingService, BaseViewHolder> {

    public ServiceAdapter(List<HouseKeepingService> data) {
        super(R.layout.housekeeping_service_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseKeepingService item) {
        // Runs for each bound row and overwrites all three texts, so a recycled row keeps nothing
        // from its previous item.
        helper.setText(R.id.name, item.getName())
            .setText(R.id.price, item.getPrice())
            .setText(R.id.description, item.getDescription());
    }
}
