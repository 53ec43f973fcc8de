/*
 * Registers InitMallFragmentServiceImpl under the InitMainFragmentService interface name and
 * points it at the /mall/fragment_delegate_main provider route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.miui.media.auto.android.mall.InitMallFragmentServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$MiMallModule implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Other modules put the same key. In a shared map, the last module loaded decides which
    // implementation this name resolves to.
    providers.put("com.miui.media.android.component.router.service.InitMainFragmentService", RouteMeta.build(RouteType.PROVIDER, InitMallFragmentServiceImpl.class, "/mall/fragment_delegate_main", "mall", null, -1, Integer.MIN_VALUE));
  }
}
