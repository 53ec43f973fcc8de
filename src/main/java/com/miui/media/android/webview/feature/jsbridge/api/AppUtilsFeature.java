/*
 * Exposes a JsApi bound to this feature's WebView to page scripts as the JavaScript object
 * __appUtils.
 */
package com.miui.media.android.webview.feature.jsbridge.api;

import com.miui.media.android.webview.feature.WebViewExtensionHost;

public class AppUtilsFeature extends WebViewExtensionHost {

    @Override
    public void init() {
        getWebView().addJavascriptInterface(new JsApi(getWebView()), "__appUtils");
    }
}
