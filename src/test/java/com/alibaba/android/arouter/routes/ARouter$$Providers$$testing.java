package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import top.torrovio.testing.TestSupport;

/**
 * Tests only: TestSupport.LostRoutes is the DegradeService that ARouter asks when a path has no
 * route.
 */
public class ARouter$$Providers$$testing implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, TestSupport.LostRoutes.class, "/testing/LostRoutes", "testing", null, -1, -2147483648));
  }
}
