/*
 * Adds the one integral route to ARouter's atlas under "/integral/IntegralMainActivity". The
 * "integral" key in ARouter$$Root$$integral leads ARouter to this class, so the group string, the
 * root key and the first path segment must stay equal.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import top.torrovio.integral.IntegralMainActivity;

public class ARouter$$Group$$integral implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "id" (3, an int) and "fragment" (8, a String) keep the names IntegralMainActivity's syringe reads.
    atlas.put("/integral/IntegralMainActivity", RouteMeta.build(RouteType.ACTIVITY, IntegralMainActivity.class, "/integral/integralmainactivity", "integral", new HashMap<String, Integer>() {{put("fragment", 8); put("id", 3); }}, -1, -2147483648));
  }
}
