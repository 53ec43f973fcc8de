/*
 * Grants every page's geolocation request automatically by installing a chrome client whose prompt
 * handler answers the permission callback before passing the call on to the adapter.
 */
package com.miui.media.android.webview.feature.geolocation;

import android.webkit.GeolocationPermissions;

import com.miui.media.android.webview.a.ChromeClientAdapter;
import com.miui.media.android.webview.feature.WebViewExtensionHost;

public class GeolocationFeature extends WebViewExtensionHost {
    @Override
    public void init() {
        setExtensionWebChromeClient(
                new ChromeClientAdapter() {
                    @Override
                    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                        // The arguments are origin, allow true and retain false, so the grant is
                        // not kept beyond the current page and the origin is asked, and granted,
                        // again later.
                        callback.invoke(origin, true, false);
                        super.onGeolocationPermissionsShowPrompt(origin, callback);
                    }
                });
    }
}
