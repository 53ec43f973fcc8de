/*
 * Adds a single activity route to the map loadInto receives: /gallery/activity_gallery, mapped to
 * ImageGalleryActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.miui.media.auto.android.gallery.ImageGalleryActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$gallery implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // currentIndex is the only declared parameter. The group string is gallery, the first segment
    // of the path.
    atlas.put("/gallery/activity_gallery", RouteMeta.build(RouteType.ACTIVITY, ImageGalleryActivity.class, "/gallery/activity_gallery", "gallery", new HashMap<String, Integer>() {{put("currentIndex", 3); }}, -1, Integer.MIN_VALUE));
  }
}
