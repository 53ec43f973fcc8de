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

                String appendParams = "&platform=Android" +
                        "&appVersion=" + DeviceInfo.getVersionName() +
                        "&deviceId=" + DeviceInfo.getDeviceId2();
                if (req.url.contains("?")) {
                    req.url = req.url + appendParams;
                } else {
                    req.url = req.url + "?" + appendParams;
                }
                return true;
            }
        });
    }
}
