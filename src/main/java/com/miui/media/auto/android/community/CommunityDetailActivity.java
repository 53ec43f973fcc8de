/*
 * Creates a bare WebView in code as the whole content view and loads one URL built from the base
 * URL and the intent's path. The view is destroyed in onDestroy before the superclass runs.
 */
package com.miui.media.auto.android.community;

import android.os.Bundle;
import android.webkit.WebView;

import com.miui.media.android.component.activity.BaseActivity;
import com.miui.media.android.core.config.DebugConfig;

/**
 * A community post (route /community/activity_detail): the site page at the String extra "path",
 * given without its leading slash.
 */
public class CommunityDetailActivity extends BaseActivity {
    private WebView webView;

    @Override
    public String getPageName() {
        return CommunityDetailActivity.class.getName();
    }

    @Override
    public String[] getFragmentTags() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        String path = getIntent().getStringExtra("path");
        // The regex removes one leading slash, so "/post/12" gives BASE_URL followed by "post/12".
        // A missing extra loads BASE_URL on its own.
        webView.loadUrl(DebugConfig.BASE_URL + (path == null ? "" : path.replaceFirst("^/", "")));
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView releases what it holds; this runs before super.onDestroy.
        webView.destroy();
        super.onDestroy();
    }
}
