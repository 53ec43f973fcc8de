/*
 * Hosts a WebViewEx inside a FrameLayout inflated from a layout resource, and passes window attach
 * and detach on to both a list of extensions and the web view. Every constructor runs initView,
 * which inflates the layout once and looks up the web view. setFeatureList then hands the same
 * list to the web view. The attach and detach callbacks raise a named event on that list before
 * resuming or pausing the web view.
 */
package com.miui.media.android.webview.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miui.media.android.webview.ResourceIds;
import com.miui.media.android.webview.feature.WebViewExtensionHost;
import com.miui.media.android.webview.foundation.WebViewEx;

import java.util.List;

public class WebViewBaseUI extends FrameLayout {
    /**
     * Set once by initView; the cast assumes the view with this id in the layout is a WebViewEx.
     */
    private WebViewEx webView;
    private List<WebViewExtensionHost> featureList;

    public WebViewBaseUI(Context context) {
        super(context);
        this.initView(context);
    }

    public WebViewBaseUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public WebViewBaseUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }


    /**
     * Works only after construction, because webView is set in initView; the same list reference
     * is stored here and passed to the web view.
     */
    public void setFeatureList(List<WebViewExtensionHost> featureList) {
        this.featureList = featureList;
        this.webView.setFeatureList(featureList);
    }

    private void initView(Context context) {
        // The guard stops a repeated call from inflating the layout a second time into this
        // container.
        if (this.webView != null)
            return;

        // With this view as the root, inflate attaches the layout's children here and returns this
        // view, so findViewById searches the inflated children.
        View root = inflate(context, ResourceIds.LayoutIds.webview_base, this);
        webView = (WebViewEx) root.findViewById(ResourceIds.ViewIds.webView);
    }

    public WebViewEx getWebView() {
        return this.webView;
    }

    @Override
    protected void onAttachedToWindow() {
        // Extensions are told first and the web view resumes after; on detach the same order holds
        // before pausing.
        WebViewExtensionHost.raiseWebViewBaseUIExtension(featureList, "onAttachedToWindow");
        webView.onResume();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        WebViewExtensionHost.raiseWebViewBaseUIExtension(featureList, "onDetachedFromWindow");
        webView.onPause();
        super.onDetachedFromWindow();
    }

    public ViewGroup getContainer() {
        return this;
    }
}
