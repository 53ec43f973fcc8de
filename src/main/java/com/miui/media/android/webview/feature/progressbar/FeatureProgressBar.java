/*
 * Drives the WebViewProgress bar from page-load callbacks. Page start begins the animation, page
 * finish ends it, and the chrome client's progress reports feed it in between. Both clients are
 * held in fields and registered in init. Init also looks up the bar by id in the controller's base
 * UI and makes it visible. Every callback tolerates a missing bar, so nothing visible happens when
 * the layout has no such view.
 */
package com.miui.media.android.webview.feature.progressbar;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.miui.media.android.webview.a.ChromeClientAdapter;
import com.miui.media.android.webview.a.WebViewClientAdapter;
import com.miui.media.android.webview.ResourceIds;
import com.miui.media.android.webview.feature.WebViewExtensionHost;
import com.miui.media.android.webview.foundation.WebViewEx;

public class FeatureProgressBar extends WebViewExtensionHost {

    /**
     * Found by id in init; stays null when the base UI is missing or has no view with that id.
     */
    private WebViewProgress progressBar;

    private WebViewClientAdapter extensionWebViewClient =
            new WebViewClientAdapter() {
                @Override
                public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                    super.onPageStarted(webView, url, favicon);

                    if (progressBar != null) {
                        progressBar.start();
                    }
                }

                @Override
                public void onPageFinished(WebView webView, String url) {
                    super.onPageFinished(webView, url);
                    if (progressBar != null) {
                        progressBar.finish();
                    }
                }
            };

    private ChromeClientAdapter extensionWebChromeClient =
            new ChromeClientAdapter() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Views that are not WebViewEx are skipped because the blank-page check needs
                    // getInterceptedUrl.
                    if (!(view instanceof WebViewEx)) {
                        return;
                    }
                    // Reports for a page whose intercepted URL is about:blank are dropped, so
                    // loading a blank page never moves the bar.
                    if (progressBar != null && !"about:blank".equals(((WebViewEx) view).getInterceptedUrl(false))) {
                        progressBar.onProgress(newProgress);
                    }
                }
            };

    @Override
    public void init() {
        super.init();
        setExtensionWebViewClient(extensionWebViewClient);
        setExtensionWebChromeClient(extensionWebChromeClient);

        if (getWebViewController().getWebViewBaseUI() != null) {
            // The cast expects the view with this id to be a WebViewProgress; any other view type
            // there throws ClassCastException.
            progressBar = (WebViewProgress) getWebViewController().getWebViewBaseUI().findViewById(ResourceIds.ViewIds.progress_bar);
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
