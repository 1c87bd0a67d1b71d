/*
 * Puts one route, /testing/LostRoutes in the group testing, into ARouter's route map, so ARouter
 * can build TestSupport.LostRoutes as a provider from that path when the root class asks for the
 * testing group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import top.torrovio.testing.TestSupport;

/**
 * Tests only: TestSupport.LostRoutes as a provider.
 */
public class ARouter$$Group$$testing implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/testing/LostRoutes", RouteMeta.build(RouteType.PROVIDER, TestSupport.LostRoutes.class, "/testing/LostRoutes", "testing", null, -1, -2147483648));
  }
}
