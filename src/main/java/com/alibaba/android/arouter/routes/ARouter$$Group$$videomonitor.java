/*
 * Adds VideoMonitorMainActivity to ARouter's atlas under "/videomonitor/VideoMonitorMainActivity".
 * ARouter$$Root$$videomonitor maps the group "videomonitor" here, and that key, the group argument
 * and the path's first segment must stay equal.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import top.torrovio.videomonitor.VideoMonitorMainActivity;

public class ARouter$$Group$$videomonitor implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras map: ARouterNavigator.navigationTo opens this page with no extras.
    atlas.put("/videomonitor/VideoMonitorMainActivity", RouteMeta.build(RouteType.ACTIVITY, VideoMonitorMainActivity.class, "/videomonitor/videomonitormainactivity", "videomonitor", null, -1, -2147483648));
  }
}
