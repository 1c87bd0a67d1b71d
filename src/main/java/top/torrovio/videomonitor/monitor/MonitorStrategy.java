/*
 * The single operation each camera brand implements to open playback of one camera entry from a
 * fragment.
 */
package top.torrovio.videomonitor.monitor;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.videomonitor.entity.MonitorEntity;

/**
 * 控制设备摄像头方法
 */
public interface MonitorStrategy
{
	void play(BaseSupportFragment fragment, MonitorEntity entity);
}
