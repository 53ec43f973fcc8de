/*
 * Links group name "info" to the class holding its routes, so ARouter can find "/info/..." paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$MiFeedListModule implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Another root putting "info" would overwrite this mapping.
    routes.put("info", ARouter$$Group$$info.class);
  }
}
