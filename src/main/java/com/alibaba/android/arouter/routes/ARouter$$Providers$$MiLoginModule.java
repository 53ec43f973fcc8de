/*
 * Maps the ServiceTokenRefreshDelegate interface name to ServiceTokenRefreshImpl, so a caller
 * asking for that interface gets the account group's provider route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.miui.media.android.login.ServiceTokenRefreshImpl;

import java.util.Map;

public class ARouter$$Providers$$MiLoginModule implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path and group repeat the account group entry, so the two need to change together.
    providers.put("com.miui.media.android.core.router.service.ServiceTokenRefreshDelegate", RouteMeta.build(RouteType.PROVIDER, ServiceTokenRefreshImpl.class, "/account/delegate_refresh_servicetoken", "account", null, -1, Integer.MIN_VALUE));
  }
}
