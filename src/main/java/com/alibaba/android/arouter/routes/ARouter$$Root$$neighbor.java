package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$neighbor implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Key "neighbor" must match the first segment of every path in ARouter$$Group$$neighbor.
    routes.put("neighbor", ARouter$$Group$$neighbor.class);
  }
}
