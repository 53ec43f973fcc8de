/*
 * A WebViewWrapper for news detail pages whose controller comes from WebViewFeatureFactory, so it
 * gets the progress bar, network error, app info, news bridge and page finished features.
 */
package com.miui.media.auto.android.articledetail.browse;

import android.content.Context;
import android.util.AttributeSet;

import com.miui.media.android.webview.foundation.WebViewController;
import com.miui.media.android.webview.wrapper.WebViewWrapper;

public class NewsDetailWebViewWrapper extends WebViewWrapper {

    public NewsDetailWebViewWrapper(Context context) {
        super(context);
    }

    public NewsDetailWebViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsDetailWebViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call builds a new controller and also sets the global WebViewConfig flags in the
     * factory.
     */
    @Override
    public WebViewController createController(Context mContext) {
        return WebViewFeatureFactory.createFeatures(mContext);
    }
}
