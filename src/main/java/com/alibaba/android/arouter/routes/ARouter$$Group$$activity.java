package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import top.torrovio.activity.CommunityActivity;

public class ARouter$$Group$$activity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The community activities: "fragment" (String) names the page, "id" (int) the activity or
    // comment, "from" (int) where a comment's page was opened from.
    atlas.put("/activity/CommunityActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityActivity.class, "/activity/communityactivity", "activity", new HashMap<String, Integer>() {{put("fragment", 8); put("from", 3); put("id", 3); }}, -1, -2147483648));
  }
}
