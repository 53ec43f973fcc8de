/*
 * Puts one activity route into the map loadInto receives: /jscomment/activity_jscomment, mapped to
 * JsCommentActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.miui.media.auto.android.jscomment.JsCommentActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$jscomment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The single declared parameter is replayTo. Its integer is the type code ARouter stores for
    // that parameter.
    atlas.put("/jscomment/activity_jscomment", RouteMeta.build(RouteType.ACTIVITY, JsCommentActivity.class, "/jscomment/activity_jscomment", "jscomment", new HashMap<String, Integer>() {{put("replayTo", 8); }}, -1, Integer.MIN_VALUE));
  }
}
