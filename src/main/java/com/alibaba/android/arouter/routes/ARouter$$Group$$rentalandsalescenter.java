/*
 * Registers the rental and sales centre activity in ARouter's atlas;
 * ARouter$$Root$$rentalandsalescenter maps the group of that name to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import top.torrovio.rentalandsalescenter.RentalAndSalesCenterMainActivity;

public class ARouter$$Group$$rentalandsalescenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares three extras: "fragment" as a String (8), and "id" and "type" as ints (3). This is
    // the same set that reportrepair declares.
    atlas.put("/rentalandsalescenter/RentalAndSalesCenterMainActivity", RouteMeta.build(RouteType.ACTIVITY, RentalAndSalesCenterMainActivity.class, "/rentalandsalescenter/rentalandsalescentermainactivity", "rentalandsalescenter", new HashMap<String, Integer>() {{put("fragment", 8); put("id", 3); put("type", 3); }}, -1, -2147483648));
  }
}
