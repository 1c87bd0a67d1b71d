package top.torrovio.accesscontrol.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.entity.DoorEntity;

/**
 * The community's doors in the door list grid (subfragment.HomeFragment): one icon and name each.
 */
public class HomeListAdapter extends BaseQuickAdapter<DoorEntity, BaseViewHolder> {

    public HomeListAdapter(List<DoorEntity> data) {
        super(R.layout.accesscontrol_item_door, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoorEntity item) {
        helper.setText(R.id.accesscontrol_door_name, item.getName());
    }
}
