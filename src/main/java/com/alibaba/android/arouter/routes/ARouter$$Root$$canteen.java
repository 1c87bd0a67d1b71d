/*
 * Maps the group name canteen to the class whose loadInto adds that group's routes, storing the
 * class rather than an instance.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$canteen implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("canteen", ARouter$$Group$$canteen.class);
  }
}
