/*
 * Registers group "webview" in the root index that ARouter reads before it loads a group's own
 * routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$MiBrowserModule implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // That group's routes load only when a "/webview/..." path is first needed.
    routes.put("webview", ARouter$$Group$$webview.class);
  }
}
