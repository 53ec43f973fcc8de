/*
 * After each page finishes loading, calls JsBridge.syncCookie for that WebView, once the adapter's
 * own onPageFinished has run.
 */
package com.miui.media.android.webview.feature.pagefinished;

import android.webkit.WebView;

import com.miui.media.android.webview.a.WebViewClientAdapter;
import com.miui.media.android.webview.feature.WebViewExtensionHost;
import com.miui.media.android.webview.feature.jsbridge.JsBridge;

public class PageFinishedFeature extends WebViewExtensionHost {
    @Override
    public void init() {
        setExtensionWebViewClient(
                new WebViewClientAdapter() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Runs on every finished load, so the sync repeats for each navigation
                        // rather than once per WebView.
                        JsBridge.syncCookie(view);
                    }
                });
    }
}
