/*
 * No-op defaults for progress, geolocation prompts and file inputs, so a feature overrides only
 * the hooks it needs.
 */
package com.miui.media.android.webview.a;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * Base of a feature's chrome client hooks, dispatched like WebViewClientAdapter.
 */
public class ChromeClientAdapter {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    /**
     * An override must call the callback in the end, or the page's location request gets no
     * answer.
     */
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
    }

    /**
     * A page's file input; exactly one of the two callbacks is set, by the platform's entry point.
     */
    public void openFileInput(ValueCallback<Uri> uriCallback, ValueCallback<Uri[]> urisCallback, String type) {
    }
}
