/*
 * Registers the pickauto group's four routes into the map given to loadInto: three activity
 * routes, two of which declare one parameter each, and one provider route. The provider entry
 * shares its path and group with the MiPickAutoModule provider entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.miui.media.auto.android.pickauto.detail.AutoDetail3Activity;
import com.miui.media.auto.android.pickauto.gallery.detail.ImageDetailActivity;
import com.miui.media.auto.android.pickauto.main.InitPickFragmentServiceImpl;
import com.miui.media.auto.android.pickauto.pick.BrandListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$pickauto implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // itemId here and serial on the next route carry different integer type codes, so each
    // parameter is recorded as a different kind of value.
    atlas.put("/pickauto/activity_atlas", RouteMeta.build(RouteType.ACTIVITY, ImageDetailActivity.class, "/pickauto/activity_atlas", "pickauto", new HashMap<String, Integer>() {{put("itemId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/pickauto/activity_auto_detail", RouteMeta.build(RouteType.ACTIVITY, AutoDetail3Activity.class, "/pickauto/activity_auto_detail", "pickauto", new HashMap<String, Integer>() {{put("serial", 9); }}, -1, Integer.MIN_VALUE));
    // BrandListActivity declares no parameters, so its parameter map is null rather than empty.
    atlas.put("/pickauto/activity_pick_serial", RouteMeta.build(RouteType.ACTIVITY, BrandListActivity.class, "/pickauto/activity_pick_serial", "pickauto", null, -1, Integer.MIN_VALUE));
    atlas.put("/pickauto/fragment_delegate_main", RouteMeta.build(RouteType.PROVIDER, InitPickFragmentServiceImpl.class, "/pickauto/fragment_delegate_main", "pickauto", null, -1, Integer.MIN_VALUE));
  }
}
