/*
 * Web view wrapper used by MallFragment and SubWebPageActivity. Its one override from the base
 * WebViewWrapper is that createController returns the controller built by
 * WebViewFactory.createStandard. The three constructors pass straight to the base class, covering
 * creation from code and inflation from XML with or without a default style.
 */
package com.miui.media.auto.android.mall;

import android.content.Context;
import android.util.AttributeSet;

import com.miui.media.android.webview.b.WebViewFactory;
import com.miui.media.android.webview.foundation.WebViewController;
import com.miui.media.android.webview.wrapper.WebViewWrapper;

public class MallWebViewWrapper extends WebViewWrapper {

    public MallWebViewWrapper(Context context) {
        super(context);
    }

    public MallWebViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MallWebViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public WebViewController createController(Context context) {
        return WebViewFactory.createStandard(context);
    }
}
