/*
 * Registers the neighbor activity route in ARouter's atlas under the group "neighbor", which
 * ARouter$$Root$$neighbor maps here. Its five extras are the most of any route in these groups,
 * and "imageList" is the only extra typed 9 (Serializable).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import top.torrovio.neighbor.NeighborMainActivity;

public class ARouter$$Group$$neighbor implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The extras keep the names and types (3 int, 8 String, 9 Serializable) NeighborMainActivity's syringe reads.
    atlas.put("/neighbor/NeighborMainActivity", RouteMeta.build(RouteType.ACTIVITY, NeighborMainActivity.class, "/neighbor/neighbormainactivity", "neighbor", new HashMap<String, Integer>() {{put("fragment", 8); put("from", 3); put("postId", 3); put("commentId", 3); put("imageList", 9); }}, -1, -2147483648));
  }
}
