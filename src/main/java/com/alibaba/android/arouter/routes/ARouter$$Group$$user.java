/*
 * Fills the map handed to loadInto with the user group's sixteen routes: fourteen activity routes,
 * one fragment route and one provider route. None declares parameters, so each passes null for the
 * parameter map, and each uses -1 and Integer.MIN_VALUE, the default priority and extra flags.
 * Each key repeats the path given to RouteMeta.build, so resolving a path returns the entry built
 * for that same path. The provider entry matches the path and group of the MiPersonalModule
 * provider entry for InitUserFragmentServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.miui.media.auto.android.personal.InitUserFragmentServiceImpl;
import com.miui.media.auto.android.personal.activity.UserActiveActivity;
import com.miui.media.auto.android.personal.activity.UserExperienceActivity;
import com.miui.media.auto.android.personal.activity.UserFeedBackActivity;
import com.miui.media.auto.android.personal.activity.UserHistoryActivity;
import com.miui.media.auto.android.personal.activity.UserInfoActivity;
import com.miui.media.auto.android.personal.activity.UserInfoEditNameActivity;
import com.miui.media.auto.android.personal.activity.UserMsgArticleActivity;
import com.miui.media.auto.android.personal.activity.UserMsgBoxActivity;
import com.miui.media.auto.android.personal.activity.UserMsgCommunityActivity;
import com.miui.media.auto.android.personal.activity.UserMsgSysActivity;
import com.miui.media.auto.android.personal.activity.UserPostActivity;
import com.miui.media.auto.android.personal.activity.UserRuleActivity;
import com.miui.media.auto.android.personal.activity.UserSettingActivity;
import com.miui.media.auto.android.personal.activity.UserStarActivity;
import com.miui.media.auto.android.personal.fragment.NewsFeedFragment;

import java.util.Map;

/**
 * To add a route to the user group, add one more put whose key and path agree and whose group
 * stays user.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/activity_active", RouteMeta.build(RouteType.ACTIVITY, UserActiveActivity.class, "/user/activity_active", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity_experience", RouteMeta.build(RouteType.ACTIVITY, UserExperienceActivity.class, "/user/activity_experience", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity_feed_back", RouteMeta.build(RouteType.ACTIVITY, UserFeedBackActivity.class, "/user/activity_feed_back", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity_history", RouteMeta.build(RouteType.ACTIVITY, UserHistoryActivity.class, "/user/activity_history", "user", null, -1, Integer.MIN_VALUE));
    // The message box routes share the /user/activity_msg_box prefix but are distinct keys, so
    // each resolves to its own activity.
    atlas.put("/user/activity_msg_box", RouteMeta.build(RouteType.ACTIVITY, UserMsgBoxActivity.class, "/user/activity_msg_box", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity_msg_box_article", RouteMeta.build(RouteType.ACTIVITY, UserMsgArticleActivity.class, "/user/activity_msg_box_article", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity_msg_box_community", RouteMeta.build(RouteType.ACTIVITY, UserMsgCommunityActivity.class, "/user/activity_msg_box_community", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity_msg_box_sys", RouteMeta.build(RouteType.ACTIVITY, UserMsgSysActivity.class, "/user/activity_msg_box_sys", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity_post", RouteMeta.build(RouteType.ACTIVITY, UserPostActivity.class, "/user/activity_post", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity_rule", RouteMeta.build(RouteType.ACTIVITY, UserRuleActivity.class, "/user/activity_rule", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity_setting", RouteMeta.build(RouteType.ACTIVITY, UserSettingActivity.class, "/user/activity_setting", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity_star", RouteMeta.build(RouteType.ACTIVITY, UserStarActivity.class, "/user/activity_star", "user", null, -1, Integer.MIN_VALUE));
    // activity_user_info and activity_user_info_edit_name are separate keys. Map lookup matches
    // the exact path, not a prefix.
    atlas.put("/user/activity_user_info", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/user/activity_user_info", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/activity_user_info_edit_name", RouteMeta.build(RouteType.ACTIVITY, UserInfoEditNameActivity.class, "/user/activity_user_info_edit_name", "user", null, -1, Integer.MIN_VALUE));
    // /user/fragment_active points at NewsFeedFragment, not at the activity behind
    // /user/activity_active. A fragment route yields an instance rather than starting an activity.
    atlas.put("/user/fragment_active", RouteMeta.build(RouteType.FRAGMENT, NewsFeedFragment.class, "/user/fragment_active", "user", null, -1, Integer.MIN_VALUE));
    // This class is reached here by path, and through MiPersonalModule by the
    // InitMainFragmentService interface name. Keep the two paths equal.
    atlas.put("/user/fragment_delegate", RouteMeta.build(RouteType.PROVIDER, InitUserFragmentServiceImpl.class, "/user/fragment_delegate", "user", null, -1, Integer.MIN_VALUE));
  }
}
