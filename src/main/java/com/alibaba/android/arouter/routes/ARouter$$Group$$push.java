/*
 * Adds one provider route to the map loadInto receives: /push/delegate_register, mapped to
 * RegisterPushImpl in the push group. It declares no parameters and uses the default priority and
 * extra flags.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.miui.media.android.push.RegisterPushImpl;

import java.util.Map;

public class ARouter$$Group$$push implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/push/delegate_register", RouteMeta.build(RouteType.PROVIDER, RegisterPushImpl.class, "/push/delegate_register", "push", null, -1, Integer.MIN_VALUE));
  }
}
