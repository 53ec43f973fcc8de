/*
 * Adds the mall group's routes to the map loadInto receives: an activity route that takes a url
 * parameter, and a provider route for InitMallFragmentServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.miui.media.auto.android.mall.InitMallFragmentServiceImpl;
import com.miui.media.auto.android.mall.SubWebPageActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$mall implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mall/activity_sub_webpage", RouteMeta.build(RouteType.ACTIVITY, SubWebPageActivity.class, "/mall/activity_sub_webpage", "mall", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
    // Matches the path and group of the MiMallModule provider entry, which registers this same
    // class under the InitMainFragmentService interface name.
    atlas.put("/mall/fragment_delegate_main", RouteMeta.build(RouteType.PROVIDER, InitMallFragmentServiceImpl.class, "/mall/fragment_delegate_main", "mall", null, -1, Integer.MIN_VALUE));
  }
}
