/*
 * Registers the main group's two activity routes, /main/activity_main and /main/activity_splash,
 * in the map loadInto is given. Neither route declares parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.miui.media.auto.android.activity.MainActivity;
import com.miui.media.auto.android.activity.SplashActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys are full paths. Putting an existing key replaces its entry, so a repeated path keeps
    // only the last RouteMeta.
    atlas.put("/main/activity_main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/activity_main", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/activity_splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/main/activity_splash", "main", null, -1, Integer.MIN_VALUE));
  }
}
