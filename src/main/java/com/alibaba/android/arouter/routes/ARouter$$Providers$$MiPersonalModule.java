/*
 * Binds the InitMainFragmentService interface name to InitUserFragmentServiceImpl and its
 * /user/fragment_delegate route in the user group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.miui.media.auto.android.personal.InitUserFragmentServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$MiPersonalModule implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The other modules' paths for this key end in fragment_delegate_main. This path ends in
    // fragment_delegate, matching the user group entry.
    providers.put("com.miui.media.android.component.router.service.InitMainFragmentService", RouteMeta.build(RouteType.PROVIDER, InitUserFragmentServiceImpl.class, "/user/fragment_delegate", "user", null, -1, Integer.MIN_VALUE));
  }
}
