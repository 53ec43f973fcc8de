/*
 * Maps a provider interface name to route metadata so that ARouter resolves that service to
 * RegisterPushImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.miui.media.android.push.RegisterPushImpl;

import java.util.Map;

public class ARouter$$Providers$$MiPushModule implements IProviderGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Group "push" repeats the first segment of the path; a second put under this same key would
    // replace this entry.
    providers.put("com.miui.media.android.core.router.service.RegisterPushDelegate", RouteMeta.build(RouteType.PROVIDER, RegisterPushImpl.class, "/push/delegate_register", "push", null, -1, Integer.MIN_VALUE));
  }
}
