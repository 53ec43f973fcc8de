/*
 * Adds one activity route to the map loadInto receives: /webview/activity_common_webview, mapped
 * to CommonWebViewActivity in the webview group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.miui.media.auto.android.webview.CommonWebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$webview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The sole declared parameter is data. It has the same type code as the data parameter of
    // /detail/activity_news_detail_topic.
    atlas.put("/webview/activity_common_webview", RouteMeta.build(RouteType.ACTIVITY, CommonWebViewActivity.class, "/webview/activity_common_webview", "webview", new HashMap<String, Integer>() {{put("data", 9); }}, -1, Integer.MIN_VALUE));
  }
}
