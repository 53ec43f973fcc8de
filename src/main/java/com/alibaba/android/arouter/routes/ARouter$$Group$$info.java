/*
 * Registers six routes for the info group into the map handed to loadInto: one provider route and
 * five fragment routes. Each key repeats the path given to RouteMeta.build, so a lookup by path
 * finds the entry whose own path is the same.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.miui.media.auto.android.feedlist.fragment.CollectionFeedFragment;
import com.miui.media.auto.android.feedlist.fragment.CollectionNormalContentFragment;
import com.miui.media.auto.android.feedlist.fragment.InitFeedListFragmentServiceImpl;
import com.miui.media.auto.android.feedlist.fragment.RecommendFragment;
import com.miui.media.auto.android.feedlist.fragment.TopicFragment;
import com.miui.media.auto.android.feedlist.fragment.VideoFragment;

import java.util.Map;

public class ARouter$$Group$$info implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Same class, path and group as the MiFeedListModule provider entry. If one changes without
    // the other, the lookup by path and the lookup by interface name point to different routes.
    atlas.put("/info/fragment_delegate_main", RouteMeta.build(RouteType.PROVIDER, InitFeedListFragmentServiceImpl.class, "/info/fragment_delegate_main", "info", null, -1, Integer.MIN_VALUE));
    // Fragment routes here declare no parameters, so they pass null. Every entry uses -1 and
    // Integer.MIN_VALUE, the default priority and extra flags.
    atlas.put("/info/fragment_news_list", RouteMeta.build(RouteType.FRAGMENT, CollectionNormalContentFragment.class, "/info/fragment_news_list", "info", null, -1, Integer.MIN_VALUE));
    atlas.put("/info/fragment_original_list", RouteMeta.build(RouteType.FRAGMENT, CollectionFeedFragment.class, "/info/fragment_original_list", "info", null, -1, Integer.MIN_VALUE));
    atlas.put("/info/fragment_topic_list", RouteMeta.build(RouteType.FRAGMENT, TopicFragment.class, "/info/fragment_topic_list", "info", null, -1, Integer.MIN_VALUE));
    atlas.put("/info/fragment_video_list", RouteMeta.build(RouteType.FRAGMENT, VideoFragment.class, "/info/fragment_video_list", "info", null, -1, Integer.MIN_VALUE));
    atlas.put("/info/fragment_week_list", RouteMeta.build(RouteType.FRAGMENT, RecommendFragment.class, "/info/fragment_week_list", "info", null, -1, Integer.MIN_VALUE));
  }
}
