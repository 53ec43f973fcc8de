/*
 * Web view extension that, when the feature initializes, gives page scripts a
 * NewsDetailJsInterface as the "__news" object, bound to the web view and its context.
 */
package com.miui.media.auto.android.articledetail.feature;

import com.miui.media.android.webview.feature.WebViewExtensionHost;
import com.miui.media.auto.android.articledetail.browse.NewsDetailJsInterface;

public class NewsBridgeFeature extends WebViewExtensionHost {
    @Override
    public void init() {
        NewsDetailJsInterface jsInterface = new NewsDetailJsInterface(getWebView());
        jsInterface.setActivity(getWebView().getContext());
        getWebView().addJavascriptInterface(jsInterface, "__news");
    }
}
