/*
 * Registers the pay activity in ARouter's atlas. As with login, the group "pay" is its own even
 * though PayMainActivity sits in the feature package, and ARouter$$Root$$pay maps that group here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import top.torrovio.feature.pay.PayMainActivity;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // 8 types the String extra "voucherCode".
    atlas.put("/pay/PayMainActivity", RouteMeta.build(RouteType.ACTIVITY, PayMainActivity.class, "/pay/paymainactivity", "pay", new HashMap<String, Integer>() {{put("voucherCode", 8); }}, -1, -2147483648));
  }
}
