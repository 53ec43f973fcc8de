/*
 * Binds the InitMainFragmentService interface name to InitPickFragmentServiceImpl and its
 * /pickauto/fragment_delegate_main route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.miui.media.auto.android.pickauto.main.InitPickFragmentServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$MiPickAutoModule implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the interface's full class name, not a path. Three other modules use the same
    // key, so a map filled by all of them holds only one of these bindings.
    providers.put("com.miui.media.android.component.router.service.InitMainFragmentService", RouteMeta.build(RouteType.PROVIDER, InitPickFragmentServiceImpl.class, "/pickauto/fragment_delegate_main", "pickauto", null, -1, Integer.MIN_VALUE));
  }
}
