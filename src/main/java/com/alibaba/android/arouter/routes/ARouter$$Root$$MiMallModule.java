/*
 * Registers group "mall" in ARouter's root index, naming the class that holds its route table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$MiMallModule implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key has to equal the group segment used in the route paths.
    routes.put("mall", ARouter$$Group$$mall.class);
  }
}
