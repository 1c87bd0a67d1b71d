package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import top.torrovio.face.FaceMainActivity;

public class ARouter$$Group$$face implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras map: FaceMainActivity injects no field and always opens the face list.
    atlas.put("/face/FaceMainActivity", RouteMeta.build(RouteType.ACTIVITY, FaceMainActivity.class, "/face/facemainactivity", "face", null, -1, -2147483648));
  }
}
