/*
 * Adds group "pickauto" to the root index, pointing ARouter at ARouter$$Group$$pickauto for the
 * routes of that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$MiPickAutoModule implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key must equal each path's first segment.
    routes.put("pickauto", ARouter$$Group$$pickauto.class);
  }
}
