package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$videomonitor implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Key "videomonitor" must match the first segment of every path in ARouter$$Group$$videomonitor.
    routes.put("videomonitor", ARouter$$Group$$videomonitor.class);
  }
}
