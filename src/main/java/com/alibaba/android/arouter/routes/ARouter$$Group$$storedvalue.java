/*
 * Adds StoredValueMainActivity to ARouter's atlas for the group "storedvalue".
 * ARouter$$Root$$storedvalue maps that group name here, so the two strings must stay equal.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import top.torrovio.storedvalue.StoredValueMainActivity;

public class ARouter$$Group$$storedvalue implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares one extra, "fragment", typed 8 (String), the same declaration that setting makes.
    atlas.put("/storedvalue/StoredValueMainActivity", RouteMeta.build(RouteType.ACTIVITY, StoredValueMainActivity.class, "/storedvalue/storedvaluemainactivity", "storedvalue", new HashMap<String, Integer>() {{put("fragment", 8); }}, -1, -2147483648));
  }
}
