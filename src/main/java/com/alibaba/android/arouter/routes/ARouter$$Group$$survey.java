/*
 * Registers SurveyMainActivity in ARouter's atlas under the group "survey", which
 * ARouter$$Root$$survey maps to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import top.torrovio.survey.SurveyMainActivity;

public class ARouter$$Group$$survey implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "fragment" is a String (8); "id" and "isMine" are both declared as int (3), not as boolean
    // (0).
    atlas.put("/survey/SurveyMainActivity", RouteMeta.build(RouteType.ACTIVITY, SurveyMainActivity.class, "/survey/surveymainactivity", "survey", new HashMap<String, Integer>() {{put("fragment", 8); put("id", 3); put("isMine", 3); }}, -1, -2147483648));
  }
}
