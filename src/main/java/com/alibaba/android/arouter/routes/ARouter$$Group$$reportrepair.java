/*
 * Adds the ReportRepairActivity route to ARouter's atlas under the group "reportrepair", which
 * ARouter$$Root$$reportrepair maps to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import top.torrovio.reportrepair.ReportRepairActivity;

public class ARouter$$Group$$reportrepair implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares "fragment" typed 8 (String), and "id" and "type" typed 3 (int). The atlas key is in
    // class-name case, while the path argument is lowercase.
    atlas.put("/reportrepair/ReportRepairActivity", RouteMeta.build(RouteType.ACTIVITY, ReportRepairActivity.class, "/reportrepair/reportrepairactivity", "reportrepair", new HashMap<String, Integer>() {{put("fragment", 8); put("id", 3); put("type", 3); }}, -1, -2147483648));
  }
}
