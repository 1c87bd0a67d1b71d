/*
 * Fills ARouter's route atlas with the feature group's four activity routes, each keyed by its
 * path. ARouter$$Root$$feature maps the group name "feature" to this class. Every path here starts
 * with that segment and every RouteMeta carries it as its group, so the three must change
 * together.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import top.torrovio.feature.houses.MyHouseActivity;
import top.torrovio.feature.property.MyPropertyActivity;
import top.torrovio.feature.search.SearchActivity;
import top.torrovio.feature.webcontainer.WebContainerActivity;

public class ARouter$$Group$$feature implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // 8 types a String extra, 3 an int; MyPropertyActivity reads none.
    atlas.put("/feature/MyHouseActivity", RouteMeta.build(RouteType.ACTIVITY, MyHouseActivity.class, "/feature/myhouseactivity", "feature", new HashMap<String, Integer>() {{put("repair_type", 3); put("communityId", 3); }}, -1, -2147483648));
    // Passes a null extras map where the other routes pass one; the last two arguments, -1 and
    // -2147483648, are the same in every route of this group.
    atlas.put("/feature/MyPropertyActivity", RouteMeta.build(RouteType.ACTIVITY, MyPropertyActivity.class, "/feature/mypropertyactivity", "feature", null, -1, -2147483648));
    atlas.put("/feature/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/feature/searchactivity", "feature", new HashMap<String, Integer>() {{put("community_name", 8); }}, -1, -2147483648));
    // All four extras of the web container are typed 8 (String), even "type", unlike the int
    // "repair_type" of MyHouseActivity.
    atlas.put("/feature/WebContainerActivity", RouteMeta.build(RouteType.ACTIVITY, WebContainerActivity.class, "/feature/webcontaineractivity", "feature", new HashMap<String, Integer>() {{put("str", 8); put("webViewTitle", 8); put("type", 8); put("url", 8); }}, -1, -2147483648));
  }
}
