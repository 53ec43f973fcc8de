/*
 * Shows a web page whose URL, title, optional POST body and toolbar visibility come from the
 * intent. onCreate reads these from args or the plain extras, then either loads the URL or posts
 * to it. Back presses step through the page history first. The web view is paused and resumed with
 * the activity and destroyed in releaseResources, and file-chooser results go out through the
 * event bus.
 */
package com.miui.media.auto.android.webview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.miui.media.android.component.activity.BaseActionBarActivity;
import com.miui.media.android.core.event.EventBus;
import com.miui.media.android.core.event.model.IntentEvent;

/**
 * 通用的WebView
 *
 */
public class CommonWebViewActivity extends BaseActionBarActivity {

    Bundle args;

    @BindView(R.id.common_webView)
    AutoWebViewWrapper mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_webview);
        initToolbar();
        initNavigation();

        // a miauto:// link (UriRouter) hands its query as plain extras, not in the "data" Bundle
        if (args == null) {
            args = getIntent().getExtras();
        }
        // With neither a Bundle nor extras, no title is set and nothing loads.
        if (args == null) {
            return;
        }

        String url = args.getString("url");
        String title = args.getString("title");
        String post = args.getString("post_data");
        // The toolbar is shown unless the caller passes false.
        boolean toolbarEnabled = args.getBoolean("toolbar_enabled", true);

        getToolbar().setVisibility(toolbarEnabled ? View.VISIBLE : View.GONE);

        setActionBarTitle(title);

        // A missing or empty post_data means a plain load. Otherwise the string's bytes, in the
        // platform default charset, are sent as the POST body to the same URL.
        if (TextUtils.isEmpty(post)) {
            mWebView.getWebViewController().loadUrl(url);
        } else {
            mWebView.getWebViewController().getWebView().postUrl(url, post.getBytes());
        }
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getTitleViewId() {
        return R.id.actionbar_title;
    }

    @Override
    protected int getNavigationIcon() {
        return R.drawable.ic_navigation_return_selector;
    }

    @Override
    public String[] getRequiredPermissions() {
        return new String[0];
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history and only leaves the activity once there is
        // nothing left to go back to.
        if (mWebView != null && mWebView.getWebViewController().canGoBack()) {
            mWebView.getWebViewController().goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause handling, and in onResume it is
        // resumed before the activity's own resume handling.
        mWebView.getWebView().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mWebView.getWebView().onResume();
        super.onResume();
    }

    @Override
    protected void releaseResources() {
        if (mWebView != null) {
            mWebView.getWebViewController().destroy();
        }
        super.releaseResources();
    }

    @Override
    public String getPageName() {
        return CommonWebViewActivity.class.getName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // forward the result of request 1002 to the page's file chooser through the event bus
        if(requestCode == 1002){
            EventBus.getInstance().post(new IntentEvent(data));
        }
    }

    @Override
    public int getMenuResId() {
        return 0;
    }

}
