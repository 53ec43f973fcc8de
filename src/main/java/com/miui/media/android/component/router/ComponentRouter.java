/*
 * Builds ARouter postcards for the shared web view page; the caller finishes navigation on the
 * returned Postcard.
 */
package com.miui.media.android.component.router;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Routes to pages that the component layer offers, such as the common web page.
 */
public class ComponentRouter {

    /**
     * Created when the class loads; it has no other fields, so build behaves the same for every
     * caller.
     */
    private static final ComponentRouter instance = new ComponentRouter();

    public static ComponentRouter getInstance() {
        return instance;
    }

    public static Postcard webPage() {
        return ARouter.getInstance().build("/webview/activity_common_webview");
    }

    /**
     * The common web page with the given bundle under key, e.g. "data".
     */
    public Postcard build(String key, Bundle bundle) {
        return webPage().withBundle(key, bundle);
    }
}
