/*
 * Registers InitFeedListFragmentServiceImpl under the InitMainFragmentService interface name, so
 * the class can be found by type rather than by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.miui.media.auto.android.feedlist.fragment.InitFeedListFragmentServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$MiFeedListModule implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // MiMallModule, MiPersonalModule and MiPickAutoModule put this same key. Where they all fill
    // one map, Map.put keeps whichever module loads last.
    providers.put("com.miui.media.android.component.router.service.InitMainFragmentService", RouteMeta.build(RouteType.PROVIDER, InitFeedListFragmentServiceImpl.class, "/info/fragment_delegate_main", "info", null, -1, Integer.MIN_VALUE));
  }
}
