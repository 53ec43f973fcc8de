/*
 * Registers the community group's routes with ARouter: loadInto puts one activity route, keyed by
 * its path, into the router's table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.miui.media.auto.android.community.CommunityDetailActivity;

import java.util.Map;

/**
 * Holds the single route of the community group; the page reads the String extra "path".
 */
public class ARouter$$Group$$community implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path and group here must match the group name that the root class maps to this class.
    atlas.put("/community/activity_detail", RouteMeta.build(RouteType.ACTIVITY, CommunityDetailActivity.class, "/community/activity_detail", "community", null, -1, Integer.MIN_VALUE));
  }
}
