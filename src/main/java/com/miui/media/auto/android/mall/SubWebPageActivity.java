/*
 * Activity that shows one web page whose address arrives as the "url" extra. onCreate sets the
 * layout, binds the wrapper, injects url and then loads it. Back presses step through the web
 * history before closing the activity, and releaseResources destroys the web controller.
 */
package com.miui.media.auto.android.mall;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.miui.media.android.component.activity.BaseActivity;

public class SubWebPageActivity extends BaseActivity {

    /**
     * Package-visible so the route injector can assign it; it stays null when no extra was passed.
     */
    String url;
    /**
     * Bound from the view with id webView_sub_page by SubWebPageActivity_ViewBinding.
     */
    @BindView(R.id.webView_sub_page)
    MallWebViewWrapper mWebViewWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews looks the wrapper up in it, and injectRoutes
        // must run before url is read below.
        setContentView(R.layout.activity_sub_webpage);
        bindViews();
        injectRoutes();
        // A null or empty url leaves the page blank, but the activity stays open.
        if (TextUtils.isEmpty(url))
            return;
        mWebViewWrapper.getWebViewController().loadUrl(url);
    }

    @Override
    public String getPageName() {
        return SubWebPageActivity.class.getName();
    }

    @Override
    public void onBackPressed() {
        // Unlike MallFragment there is no null check here, so this relies on onCreate having bound
        // the wrapper.
        if (mWebViewWrapper.getWebViewController().canGoBack()) {
            mWebViewWrapper.getWebViewController().goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void releaseResources() {
        if (mWebViewWrapper != null) {
            // The web controller is destroyed before the base class releases its own resources.
            mWebViewWrapper.getWebViewController().destroy();
        }
        super.releaseResources();
    }

    @Override
    protected boolean usesSwipeOverlay() {
        return true;
    }

    @Override
    public String[] getFragmentTags() {
        return null;
    }
}
