/*
 * Registers SettingMainActivity in ARouter's atlas for the group "setting", which
 * ARouter$$Root$$setting maps to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import top.torrovio.setting.SettingMainActivity;

public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares a single extra, "fragment", typed 8 (String), as storedvalue does. The trailing -1
    // and -2147483648 repeat across every route shown.
    atlas.put("/setting/SettingMainActivity", RouteMeta.build(RouteType.ACTIVITY, SettingMainActivity.class, "/setting/settingmainactivity", "setting", new HashMap<String, Integer>() {{put("fragment", 8); }}, -1, -2147483648));
  }
}
