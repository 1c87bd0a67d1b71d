/*
 * Registers the login activity in ARouter's atlas. Its group "login" is its own even though
 * LoginActivity sits in the feature package, and ARouter$$Root$$login is what maps that group to
 * this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import top.torrovio.feature.login.LoginActivity;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map types the extras: 8 is a String ("login_type"), 0 a boolean ("main_exist").
    atlas.put("/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", new HashMap<String, Integer>() {{put("login_type", 8); put("main_exist", 0); }}, -1, -2147483648));
  }
}
