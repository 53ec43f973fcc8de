/*
 * Fills the map passed to loadInto with two activity routes in the detail group. Each route
 * carries one declared parameter: its name, plus the integer type code ARouter stores for it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.miui.media.auto.android.articledetail.activity.NewsDetailWebActivity;
import com.miui.media.auto.android.articledetail.activity.NewsTopicDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$detail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap is an anonymous subclass, built fresh on each call. A second call
    // only overwrites the same two keys.
    atlas.put("/detail/activity_news_detail", RouteMeta.build(RouteType.ACTIVITY, NewsDetailWebActivity.class, "/detail/activity_news_detail", "detail", new HashMap<String, Integer>() {{put("articleId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/detail/activity_news_detail_topic", RouteMeta.build(RouteType.ACTIVITY, NewsTopicDetailActivity.class, "/detail/activity_news_detail_topic", "detail", new HashMap<String, Integer>() {{put("data", 9); }}, -1, Integer.MIN_VALUE));
  }
}
