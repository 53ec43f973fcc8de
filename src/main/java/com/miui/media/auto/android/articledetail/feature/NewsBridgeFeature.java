package com.miui.media.auto.android.articledetail.feature;

import com.miui.media.android.webview.feature.WebViewExtensionHost;
import com.miui.media.auto.android.articledetail.browse.NewsDetailJsInterface;

public class NewsBridgeFeature extends WebViewExtensionHost {
    @Override
    public void init() {
        getWebView().addJavascriptInterface(new NewsDetailJsInterface(getWebView()), "__news");
    }
}
