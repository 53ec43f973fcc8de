/*
 * Turns incoming URIs into ARouter navigation. The URI path is lower-cased and looked up in a
 * fixed table that maps "/goto/..." paths to internal route paths. Every query parameter is
 * forwarded as a string extra, together with a from_msite flag. Paths missing from the table are
 * ignored without any error. The singleton holds nothing but that table.
 */
package com.miui.media.android.core.router;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.core.App;

import java.util.HashMap;
import java.util.Set;

public class UriRouter {
    private static UriRouter instance;

    private final HashMap<String, String> routeMap = new HashMap<>();

    private UriRouter() {
        routeMap.put("/goto/other_browser", "/webview/activity_common_webview");
        routeMap.put("/goto/normal_news", "/detail/activity_news_detail");
        routeMap.put("/goto/bbs_detail", "/community/activity_detail");
        routeMap.put("/goto/autoserial", "/pickauto/activity_auto_detail");
        routeMap.put("/goto/mall_subpage", "/mall/activity_sub_webpage");
        routeMap.put("/goto/user_info", "/user/activity_user_info");
        routeMap.put("/goto/main", "/main/activity_main");
        routeMap.put("/goto/score", "/user/activity_experience");
        routeMap.put("/goto/setting", "/user/activity_setting");
        routeMap.put("/goto/album", "/pickauto/activity_atlas");
    }

    /**
     * This is a lazy, unsynchronized singleton. The table is read-only after construction, so a
     * second instance created by a race would route the same way.
     */
    public static UriRouter getInstance() {
        if (instance == null) {
            instance = new UriRouter();
        }
        return instance;
    }

    public String getTargetPath(String uriPath) {
        return routeMap.get(uriPath);
    }

    public void route(Uri uri) {
        handleUri(uri, false);
    }

    public void openBrowser(String url) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url + "");
        intent.setData(content_url);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }

    public void handleUri(Uri uri, boolean isFromMsite) {
        // For example, "/GOTO/Main" becomes "/goto/main" and routes to "/main/activity_main".
        String uriPath = uri.getPath().toLowerCase();

        String targetPath = UriRouter.getInstance().getTargetPath(uriPath);
        if (TextUtils.isEmpty(targetPath)) return;

        Postcard postcard = ARouter.getInstance().build(targetPath);
        Set<String> queryParams = uri.getQueryParameterNames();
        // Each parameter name is added once with getQueryParameter's first value. For example,
        // ?id=7&id=8 passes id as "7".
        for (String key : queryParams) {
            postcard.withString(key, uri.getQueryParameter(key));
        }
        // 标记来自M站
        postcard.withBoolean("from_msite", isFromMsite);
        postcard.navigation();
    }
}
