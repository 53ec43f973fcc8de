/*
 * Supplies the web view controller for this wrapper. It builds a full-featured controller through
 * the factory and turns off two file-URL access settings before returning it. The three
 * constructors only pass their arguments on to the base wrapper.
 */
package com.miui.media.auto.android.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.miui.media.android.webview.b.WebViewFactory;
import com.miui.media.android.webview.foundation.WebViewController;
import com.miui.media.android.webview.wrapper.WebViewWrapper;

/**
 * Miui的WebView的Wraper
 *
 */
public class AutoWebViewWrapper extends WebViewWrapper {

    public AutoWebViewWrapper(Context context) {
        super(context);
    }

    public AutoWebViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoWebViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public WebViewController createController(Context context) {
        WebViewController controller = WebViewFactory.createFullFeatured(context);
        controller.getWebView().getSettings().setAllowFileAccessFromFileURLs(false);
        controller.getWebView().getSettings().setAllowUniversalAccessFromFileURLs(false);
        return controller;
    }

}
