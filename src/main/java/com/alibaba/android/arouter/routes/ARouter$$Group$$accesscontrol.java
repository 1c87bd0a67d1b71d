/*
 * Puts a single route entry for the accesscontrol activity into the map handed to loadInto, keyed
 * by its mixed-case path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import top.torrovio.accesscontrol.AccessControlMainActivity;

public class ARouter$$Group$$accesscontrol implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The entry keeps the key in lowercase as its own path, and the anonymous HashMap maps five
    // extra names to integer codes.
    atlas.put("/accesscontrol/AccessControlMainActivity", RouteMeta.build(RouteType.ACTIVITY, AccessControlMainActivity.class, "/accesscontrol/accesscontrolmainactivity", "accesscontrol", new HashMap<String, Integer>() {{put("needHouseList", 0); put("directShowQrcode", 0); put("fragment", 8); put("doorKey", 8); put("needDoorList", 0); }}, -1, -2147483648));
  }
}
