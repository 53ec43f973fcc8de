/*
 * Shows a tappable network-error placeholder over the WebView when the main page fails to load,
 * and hides it when the next page starts. The error handler filters by error code and ignores
 * failures whose URL differs from the page URL. It then blanks the page body through JavaScript
 * and inflates the placeholder into the base UI, only once, reusing it afterwards. Tapping the
 * placeholder reloads through the controller, and the resulting page start hides it again.
 */
package com.miui.media.android.webview.feature.networkerror;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miui.media.android.core.log.Logger;
import com.miui.media.android.webview.a.WebViewClientAdapter;
import com.miui.media.android.webview.ResourceIds;
import com.miui.media.android.webview.feature.WebViewExtensionHost;

public class NetworkErrorFeature extends WebViewExtensionHost {

    /**
     * Inflated on the first qualifying error and kept afterwards; null until then.
     */
    private View placeholderView;

    @Override
    public void init() {
        setExtensionWebViewClient(
                new WebViewClientAdapter() {
                    @Override
                    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                        super.onPageStarted(webView, url, favicon);
                        // Hiding on every page start clears the error state before any reload or
                        // new navigation shows content.
                        if (placeholderView != null && placeholderView.getVisibility() == View.VISIBLE) {
                            placeholderView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        // Continues only for the listed connection-level codes or any code of 400
                        // or above. For example, ERROR_FILE_NOT_FOUND is below 400 and not listed,
                        // so it returns without showing anything.
                        if (errorCode != WebViewClient.ERROR_UNKNOWN
                                && errorCode != WebViewClient.ERROR_HOST_LOOKUP
                                && errorCode != WebViewClient.ERROR_PROXY_AUTHENTICATION
                                && errorCode != WebViewClient.ERROR_CONNECT
                                && errorCode != WebViewClient.ERROR_IO
                                && errorCode != WebViewClient.ERROR_TIMEOUT
                                && errorCode != WebViewClient.ERROR_BAD_URL
                                && errorCode < 400) {
                            return;
                        }
                        Logger.e("Logger", "onReceivedError  url:" + failingUrl + ", errorCode:" + errorCode);
                        // Only a failure of the URL the view currently shows counts, so a broken
                        // sub-resource on a working page changes nothing; an empty current URL
                        // also returns.
                        if (TextUtils.isEmpty(view.getUrl()) || !view.getUrl().equals(failingUrl)) {
                            return;
                        }
                        // Clears what the WebView rendered for the failed load, so its own error
                        // content does not show around the placeholder.
                        getWebView().loadJavaScriptUrl("javascript:document.body.innerHTML = ''");
                        if (placeholderView == null) {
                            ViewGroup root = getWebViewBaseUI();
                            // Inflated with attachToRoot false so that it can be added explicitly
                            // below, to the same base UI used for its layout params.
                            placeholderView =
                                    LayoutInflater.from(root.getContext())
                                            .inflate(
                                                    ResourceIds.LayoutIds.placeholder_layout_network_error,
                                                    root, false);
                            placeholderView
                                    .findViewById(ResourceIds.ViewIds.layout_network_error)
                                    .setOnClickListener(
                                            v -> getWebViewController().reload());
                            // Reached only while placeholderView is null, so the view is added to
                            // the root at most once.
                            root.addView(placeholderView);
                        }
                        if (placeholderView != null) {
                            // bringToFront puts it above the WebView and any sibling added to the
                            // root after it.
                            placeholderView.bringToFront();
                            placeholderView.setVisibility(View.VISIBLE);
                        }
                    }
                });
        super.init();
    }
}
