/*
 * Binds a list of MonitorEntity objects to the list-item layout, one row per camera, filling only
 * the title view with each camera's name.
 */
package top.torrovio.videomonitor.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.videomonitor.R;
import top.torrovio.videomonitor.entity.MonitorEntity;

/**
 * 监控列表适配器
 */
public class MonitorAdapter extends BaseQuickAdapter<MonitorEntity, BaseViewHolder>
{

	public MonitorAdapter(@Nullable List<MonitorEntity> data)
	{
		super(R.layout.videomonitor_list_item, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, MonitorEntity item)
	{
		// Only the name is shown here; HomeFragment reads the item's code, IP and serial number
		// from the same entity when the row is tapped.
		helper.setText(R.id.title, item.getName());
	}
}
