/*
 * Registers one provider route in the account group: loadInto puts
 * /account/delegate_refresh_servicetoken, mapped to ServiceTokenRefreshImpl, into the map it is
 * given.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.miui.media.android.login.ServiceTokenRefreshImpl;

import java.util.Map;

public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map means no declared parameters. The path and group repeat the
    // MiLoginModule provider entry.
    atlas.put("/account/delegate_refresh_servicetoken", RouteMeta.build(RouteType.PROVIDER, ServiceTokenRefreshImpl.class, "/account/delegate_refresh_servicetoken", "account", null, -1, Integer.MIN_VALUE));
  }
}
