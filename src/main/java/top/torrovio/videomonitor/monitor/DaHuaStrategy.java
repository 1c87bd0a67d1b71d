/*
 * Plays a camera by opening its IP field as the url of the shared web container through
 * ARouterNavigator. The fragment argument is unused, and a null entity is ignored.
 */
package top.torrovio.videomonitor.monitor;

import android.os.Bundle;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.videomonitor.entity.MonitorEntity;

/**
 * 控制大华摄像机实现类
 */
public class DaHuaStrategy implements MonitorStrategy
{
  @Override
  public void play(BaseSupportFragment fragment, MonitorEntity entity) {
    if (entity == null) {
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putString("url", entity.getIp());
    ARouterNavigator.navigationWebContainer(bundle);
  }
}
