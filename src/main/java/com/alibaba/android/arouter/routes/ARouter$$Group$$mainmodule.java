package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import top.torrovio.mainmodule.MainActivity;

public class ARouter$$Group$$mainmodule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras map: MainActivity injects no field and hands its whole extras bundle to
    // MainModuleFragment.
    atlas.put("/mainmodule/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/mainmodule/mainactivity", "mainmodule", null, -1, -2147483648));
  }
}
