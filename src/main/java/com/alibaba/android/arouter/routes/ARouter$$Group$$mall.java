/*
 * Adds the mall's main activity to ARouter's route atlas; ARouter$$Root$$mall names this class for
 * the group "mall".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import top.torrovio.mall.MallMainActivity;

public class ARouter$$Group$$mall implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares "fragment" (8, String) and "id" (3, int), the same pair that housekeeping and
    // integral declare.
    atlas.put("/mall/MallMainActivity", RouteMeta.build(RouteType.ACTIVITY, MallMainActivity.class, "/mall/mallmainactivity", "mall", new HashMap<String, Integer>() {{put("fragment", 8); put("id", 3); }}, -1, -2147483648));
  }
}
