/*
 * Rewrites URLs a WebView is about to load so each carries platform, app version and device ID
 * query parameters, except URLs containing the m.yiche.com host, which load unchanged.
 */
package com.miui.media.android.webview.feature.appendAppInfo;

import com.miui.media.android.core.util.DeviceInfo;
import com.miui.media.android.webview.a.UrlInterceptAdapter;
import com.miui.media.android.webview.feature.WebViewExtensionHost;

public class FeatureAppendAppInfo extends WebViewExtensionHost {
    private static final String YICHE_HOST = "m.yiche.com";

    @Override
    public void init() {
        setExtensionWebViewInterceptor(new UrlInterceptAdapter() {
            @Override
            public boolean intercept_LoadUrl(InterceptedRequest req) {
                if (req.url.contains(YICHE_HOST)) return false;

                String appendParams = "platform=Android" +
                        "&appVersion=" + DeviceInfo.getVersionName() +
                        "&deviceId=" + DeviceInfo.getDeviceId2();
                // the parameters go before a #fragment, and only once (a reload loads the
                // already extended URL again)
                int hash = req.url.indexOf('#');
                String url = hash < 0 ? req.url : req.url.substring(0, hash);
                String fragment = hash < 0 ? "" : req.url.substring(hash);
                if (url.contains(appendParams)) return false;
                req.url = url + (url.contains("?") ? "&" : "?") + appendParams + fragment;
                return true;
            }
        });
    }
}
