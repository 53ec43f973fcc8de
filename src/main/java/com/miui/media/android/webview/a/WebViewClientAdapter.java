/*
 * Empty defaults for page start, finish, error and URL override. Dispatch goes by name and
 * argument count, so an override is only called if it keeps the exact name and parameter count.
 */
package com.miui.media.android.webview.a;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * Base of a feature's web view client hooks. The host calls the methods a subclass declares
 * itself, by name and argument count; these bodies are the defaults that subclasses call as super.
 */
public class WebViewClientAdapter {

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    /**
     * The older four-argument form, with an int error code and the failing URL as text.
     */
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    /**
     * True: the feature handled the URL and the web view must not load it.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // False by default, so the web view loads the URL as usual.
        return false;
    }
}
