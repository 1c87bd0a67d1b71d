package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import top.torrovio.message.MainActivity;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The message centre: "page" (int) and "id" (int) pick a tab or a notice, "fragment" (String)
    // the page to open.
    atlas.put("/message/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/message/mainactivity", "message", new HashMap<String, Integer>() {{put("fragment", 8); put("id", 3); put("page", 3); }}, -1, -2147483648));
  }
}
