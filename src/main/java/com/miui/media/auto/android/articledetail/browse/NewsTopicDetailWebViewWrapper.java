/*
 * A WebViewWrapper for topic detail pages, bound by NewsTopicDetailActivity_ViewBinding, whose
 * controller comes from WebViewFactory.createCompact rather than the news feature set.
 */
package com.miui.media.auto.android.articledetail.browse;

import android.content.Context;
import android.util.AttributeSet;

import com.miui.media.android.webview.b.WebViewFactory;
import com.miui.media.android.webview.foundation.WebViewController;
import com.miui.media.android.webview.wrapper.WebViewWrapper;

public class NewsTopicDetailWebViewWrapper extends WebViewWrapper {

    public NewsTopicDetailWebViewWrapper(Context context) {
        super(context);
    }

    public NewsTopicDetailWebViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsTopicDetailWebViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the compact controller; no feature from WebViewFeatureFactory, such as
     * NewsBridgeFeature, is added here.
     */
    @Override
    public WebViewController createController(Context mContext) {
        return WebViewFactory.createCompact(mContext);
    }
}
