/*
 * Process-wide static switches. featureEnabled is a plain flag for whoever reads it, while
 * setWebContentsDebugging changes every WebView in the app at once.
 */
package com.miui.media.android.webview;

import android.webkit.WebView;

/**
 * Switches for the web engine: extra logging, and remote debugging of page contents.
 */
public class WebViewConfig {
    private static boolean featureEnabled = false;

    public static boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public static void setFeatureEnabled(boolean enabled) {
        featureEnabled = enabled;
    }

    public static void setWebContentsDebugging(boolean enabled) {
        WebView.setWebContentsDebuggingEnabled(enabled);
    }
}
