/*
 * Registers the share group's single activity route, /share/activity_social, mapped to
 * ShareSocialActivity, with no declared parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.miui.media.auto.android.share.ShareSocialActivity;

import java.util.Map;

public class ARouter$$Group$$share implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument, share, is the first segment of the path, as it is for each route in
    // these group maps.
    atlas.put("/share/activity_social", RouteMeta.build(RouteType.ACTIVITY, ShareSocialActivity.class, "/share/activity_social", "share", null, -1, Integer.MIN_VALUE));
  }
}
