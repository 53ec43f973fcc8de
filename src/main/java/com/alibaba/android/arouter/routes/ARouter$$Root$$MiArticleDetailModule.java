/*
 * Adds one entry to ARouter's root index, so that paths whose group is "detail" resolve to
 * ARouter$$Group$$detail.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$MiArticleDetailModule implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // A repeated key replaces the group class stored earlier.
    routes.put("detail", ARouter$$Group$$detail.class);
  }
}
