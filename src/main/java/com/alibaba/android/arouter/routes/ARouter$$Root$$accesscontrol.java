package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$accesscontrol implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Key "accesscontrol" must match the first segment of every path in ARouter$$Group$$accesscontrol.
    routes.put("accesscontrol", ARouter$$Group$$accesscontrol.class);
  }
}
