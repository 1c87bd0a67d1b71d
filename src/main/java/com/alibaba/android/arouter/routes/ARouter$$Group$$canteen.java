/*
 * Adds the canteen activity route to the map given to loadInto, keyed by its mixed-case path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import top.torrovio.canteen.CanteenMainActivity;

public class ARouter$$Group$$canteen implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The two parameter names, fragment and id, each carry an integer code, and the stored path is
    // the key in lowercase.
    atlas.put("/canteen/CanteenMainActivity", RouteMeta.build(RouteType.ACTIVITY, CanteenMainActivity.class, "/canteen/canteenmainactivity", "canteen", new HashMap<String, Integer>() {{put("fragment", 8); put("id", 3); }}, -1, -2147483648));
  }
}
