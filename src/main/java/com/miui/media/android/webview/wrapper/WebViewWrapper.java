/*
 * Abstract FrameLayout that gets a WebViewController from its subclass and fills itself with that
 * controller's base UI. Each constructor calls setupView, which calls the abstract
 * createController before the subclass constructor body has run. Implementations therefore cannot
 * rely on their own fields inside createController.
 */
package com.miui.media.android.webview.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miui.media.android.webview.foundation.WebViewController;
import com.miui.media.android.webview.foundation.WebViewEx;

public abstract class WebViewWrapper extends FrameLayout {
    private WebViewController controller;

    public WebViewWrapper(Context context) {
        super(context);
        setupView(context);
    }

    public WebViewWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView(context);
    }

    public WebViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    private void setupView(Context context) {
        controller = createController(context);
        // The controller's UI is added at full width and height of this wrapper.
        addView(controller.getWebViewBaseUI(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public abstract WebViewController createController(Context context);

    public WebViewController getWebViewController() {
        return controller;
    }

    /**
     * Any Throwable from the controller lookup, including one caused by a null controller, yields
     * null instead of propagating.
     */
    public WebViewEx getWebView(){
        try {
            return getWebViewController().getWebView();
        } catch (Throwable e) {
            return null;
        }
    }
}
