/*
 * Links group "user" to ARouter$$Group$$user, so that ARouter can load "/user/..." routes on
 * demand.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$MiPersonalModule implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // A later put with "user" would replace this class.
    routes.put("user", ARouter$$Group$$user.class);
  }
}
