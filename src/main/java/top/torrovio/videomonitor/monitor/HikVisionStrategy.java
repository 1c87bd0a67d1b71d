/*
 * Plays a camera by starting a HikVisionRtspPlayer fragment from the calling fragment with the
 * entity's serial number. A null fragment or a null entity does nothing.
 */
package top.torrovio.videomonitor.monitor;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.videomonitor.entity.MonitorEntity;
import top.torrovio.videomonitor.subfragment.HikVisionRtspPlayer;

/**
 * 控制海康威视摄像机实现类
 */
public class HikVisionStrategy implements MonitorStrategy
{
	@Override
	public void play(BaseSupportFragment fragment, MonitorEntity entity)
	{

		if (fragment == null || entity == null)
		{
			return;
		}

		fragment.start(HikVisionRtspPlayer.newInstance(entity.getSerialNo()));

	}
}
