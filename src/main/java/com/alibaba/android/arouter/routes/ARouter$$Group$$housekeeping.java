/*
 * Registers the single housekeeping activity route in ARouter's atlas; ARouter$$Root$$housekeeping
 * maps the group "housekeeping" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import top.torrovio.housekeeping.HouseKeepingMainActivity;

public class ARouter$$Group$$housekeeping implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares "fragment" as a String (8) and "id" as an int (3). The atlas key keeps the class
    // name's case, while the path argument is all lowercase.
    atlas.put("/housekeeping/HouseKeepingMainActivity", RouteMeta.build(RouteType.ACTIVITY, HouseKeepingMainActivity.class, "/housekeeping/housekeepingmainactivity", "housekeeping", new HashMap<String, Integer>() {{put("fragment", 8); put("id", 3); }}, -1, -2147483648));
  }
}
