/*
 * The four static builders nest: createFullFeatured calls createStandard, which calls
 * createCompact, which calls createBasic. Features are therefore always added in the same order,
 * from the base outward. createBasic also resets the shared web view switches and allows
 * third-party cookies for the new web view, so every level gets both. Each call returns a new
 * controller, but the switches are static, so building any controller turns content debugging off
 * for every web view.
 */
package com.miui.media.android.webview.b;

import android.content.Context;
import android.webkit.CookieManager;

import com.miui.media.android.core.util.DeviceInfo;
import com.miui.media.android.webview.WebViewConfig;
import com.miui.media.android.webview.feature.appendAppInfo.FeatureAppendAppInfo;
import com.miui.media.android.webview.feature.filechooser.FileChooserFeature;
import com.miui.media.android.webview.feature.geolocation.GeolocationFeature;
import com.miui.media.android.webview.feature.jsbridge.api.AppUtilsFeature;
import com.miui.media.android.webview.feature.networkerror.NetworkErrorFeature;
import com.miui.media.android.webview.feature.pagefinished.PageFinishedFeature;
import com.miui.media.android.webview.feature.progressbar.FeatureProgressBar;
import com.miui.media.android.webview.foundation.WebViewController;

/**
 * Builds web view controllers with their features; each level adds to the one before it.
 */
public class WebViewFactory {

    /**
     * Progress bar and network-error page.
     */
    public static WebViewController createBasic(Context context) {
        // The controller owns the web view that the cookie setting below is applied to.
        WebViewController controller = new WebViewController(context);
        controller.addFeature(new FeatureProgressBar());
        controller.addFeature(new NetworkErrorFeature());
        // Reset on every build, so an earlier setFeatureEnabled(true) is undone whenever a new
        // controller is made.
        WebViewConfig.setFeatureEnabled(false);
        // Applies to every WebView in the process, not just this one.
        WebViewConfig.setWebContentsDebugging(false);
        // Third-party cookies can only be enabled from Lollipop on
        if (DeviceInfo.isAtLeastLollipop()) {
            // CookieManager is a single shared instance, but this setting is per web view, so it
            // names this controller's view.
            CookieManager.getInstance().setAcceptThirdPartyCookies(controller.getWebView(), true);
        }
        return controller;
    }

    /**
     * Basic, plus app info on every URL and the account cookie synced to each finished page.
     */
    public static WebViewController createCompact(Context context) {
        // Built on a basic controller, so these features come after the progress bar and error
        // page.
        WebViewController controller = createBasic(context);
        controller.addFeature(new FeatureAppendAppInfo());
        controller.addFeature(new PageFinishedFeature());
        return controller;
    }

    /**
     * Compact, plus the app's JS bridge (__appUtils).
     */
    public static WebViewController createStandard(Context context) {
        WebViewController controller = createCompact(context);
        // Only the standard and full-featured levels expose the JS bridge.
        controller.addFeature(new AppUtilsFeature());
        return controller;
    }

    /**
     * Standard, plus geolocation and the file chooser.
     */
    public static WebViewController createFullFeatured(Context context) {
        // Starts from a standard controller, so it has every feature from the levels below.
        WebViewController controller = createStandard(context);
        controller.addFeature(new GeolocationFeature());
        controller.addFeature(new FileChooserFeature());
        return controller;
    }
}
