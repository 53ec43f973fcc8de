/*
 * Builds the WebViewController for news detail pages and adds five features in a fixed order. It
 * then sets process-wide WebViewConfig flags and lets the controller's web view accept third-party
 * cookies. Every call returns a new controller.
 */
package com.miui.media.auto.android.articledetail.browse;

import android.content.Context;
import android.webkit.CookieManager;

import com.miui.media.android.core.util.DeviceInfo;
import com.miui.media.android.webview.WebViewConfig;
import com.miui.media.android.webview.feature.appendAppInfo.FeatureAppendAppInfo;
import com.miui.media.android.webview.feature.networkerror.NetworkErrorFeature;
import com.miui.media.android.webview.feature.pagefinished.PageFinishedFeature;
import com.miui.media.android.webview.feature.progressbar.FeatureProgressBar;
import com.miui.media.android.webview.foundation.WebViewController;
import com.miui.media.auto.android.articledetail.feature.NewsBridgeFeature;

public class WebViewFeatureFactory {

    public static WebViewController createFeatures(Context context) {
        WebViewController controller = new WebViewController(context);
        controller.addFeature(new FeatureProgressBar());
        controller.addFeature(new NetworkErrorFeature());
        controller.addFeature(new FeatureAppendAppInfo());
        controller.addFeature(new NewsBridgeFeature());
        controller.addFeature(new PageFinishedFeature());
        // These static setters run on every call and change WebViewConfig as a whole, not just
        // this controller.
        WebViewConfig.setFeatureEnabled(false);
        WebViewConfig.setWebContentsDebugging(false);
        // Third-party cookies can only be enabled from Lollipop on
        if (DeviceInfo.isAtLeastLollipop()) {
            // The setting applies only to the web view owned by this controller.
            CookieManager.getInstance().setAcceptThirdPartyCookies(controller.getWebView(), true);
        }
        return controller;
    }
}
