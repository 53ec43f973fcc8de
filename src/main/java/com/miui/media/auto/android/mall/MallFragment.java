/*
 * Shows the mall web page as a main tab. ButterKnife binds the web view wrapper, and initData
 * picks a URL from the debug configuration and loads it. initData also installs a WebViewClient
 * that records when a page first finishes loading. The tab callbacks use that flag to sync cookies
 * through JsBridge when the tab is selected again. Back presses walk the web history before the
 * host handles them, and release destroys the web controller.
 */
package com.miui.media.auto.android.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.miui.media.android.component.fragment.BaseFragment;
import com.miui.media.android.component.provider.TabProvider;
import com.miui.media.android.core.config.DebugConfig;
import com.miui.media.android.core.util.DimenUtils;
import com.miui.media.android.webview.feature.jsbridge.JsBridge;

public class MallFragment extends BaseFragment implements TabProvider {
    /**
     * Filled by MallFragment_ViewBinding from the view with id webview_mall; it is null before
     * binding and after unbind, hence the null checks in the other methods.
     */
    @BindView(com.miui.media.auto.android.mall.R.id.webview_mall)
    MallWebViewWrapper mWebViewWrapper;
    /**
     * Tab index set by the host through setPosition and returned unchanged by getPosition.
     */
    private int position;
    /**
     * Gates the cookie sync in onTabSelected; it is set by the client installed in initData.
     */
    private boolean pageLoaded = false;

    /**
     * Returns this so the host can chain the call right after creating the fragment.
     */
    @Override
    public BaseFragment setPosition(int position) {
        this.position = position;
        return this;
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public boolean isAttached() {
        // true: the shown mall page took the back press
        return isVisible() && handleBackPressed();
    }

    @Override
    public String getTitle() {
        // The tab title is the fixed name from getFragmentName.
        return getFragmentName();
    }

    @Override
    public void onTabUnselected() {

    }

    public String getFragmentName() {
        return "MallFragment";
    }

    @Override
    public void onTabSelected() {
        // only once the page has finished loading
        if (mWebViewWrapper != null && pageLoaded)
            JsBridge.syncCookie(mWebViewWrapper.getWebView());
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated layout itself is returned rather than the
        // container. The top padding of DimenUtils.getStatusBarHeight() keeps content below the
        // status bar.
        View view =  inflater.inflate(R.layout.fragment_mall, container, false);
        view.setPadding(0, DimenUtils.getStatusBarHeight(), 0, 0);
        return  view;
    }

    @Override
    public void onContentViewCreated(View view, Bundle savedInstanceState) {
        super.onContentViewCreated(view, savedInstanceState);
        // Runs the field binding; initData dereferences mWebViewWrapper without a null check, so
        // it depends on this having set it.
        bindViews(view);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Adds a client beside the features' hooks; pageLoaded becomes true on the first finished
        // page and is never reset.
        mWebViewWrapper.getWebView().setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageLoaded = true;
            }
        });

        String url;
        // Local debug loads the mall.html#/ page; the test and default environments both load
        // mall/?pvareaid=130000. Each path is relative to DebugConfig.BASE_URL.
        if (DebugConfig.isLocalDebug())
            url = DebugConfig.BASE_URL + "mall.html#/";
        else if (DebugConfig.isTestEnv())
            url = DebugConfig.BASE_URL + "mall/?pvareaid=130000";
        else
            url = DebugConfig.BASE_URL +"mall/?pvareaid=130000";

        // The page is loaded through the wrapper's controller, not through the raw WebView.
        mWebViewWrapper.getWebViewController().loadUrl(url);
    }

    public boolean handleBackPressed() {
        // A null wrapper or an empty history returns false, so the caller handles the back press
        // itself.
        if (mWebViewWrapper != null && mWebViewWrapper.getWebViewController().canGoBack()) {
            mWebViewWrapper.getWebViewController().goBack();
            return true;
        }
        return false;
    }

    @Override
    public void release() {
        if (mWebViewWrapper != null) {
            // The web controller is destroyed before the base class releases the fragment's
            // remaining resources.
            mWebViewWrapper.getWebViewController().destroy();
        }
        super.release();
    }
}
