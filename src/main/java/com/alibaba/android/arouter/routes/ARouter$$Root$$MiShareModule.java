/*
 * Maps group name "share" to ARouter$$Group$$share in ARouter's root index.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$MiShareModule implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // It adds a group although the MiShare provider group adds no providers.
    routes.put("share", ARouter$$Group$$share.class);
  }
}
