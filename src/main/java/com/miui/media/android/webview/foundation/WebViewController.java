/*
 * Owns the WebViewBaseUI that holds the WebView, plus a list of feature hosts. It connects an
 * ExtensionWebViewClient and an ExtensionChromeClient, both built on that same list, so features
 * receive the WebView callbacks. The navigation methods wrap WebView calls in try blocks and log
 * failures only when WebViewConfig.isFeatureEnabled(). destroy runs in a fixed order: the features
 * are told before teardown, then the view is detached, its history cleared and the WebView
 * destroyed, then the UI reference is dropped and the features are told again. Finally every
 * feature is uninitialised and detached.
 */
package com.miui.media.android.webview.foundation;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;

import com.miui.media.android.webview.WebViewConfig;
import com.miui.media.android.webview.feature.WebViewExtensionHost;
import com.miui.media.android.webview.ui.WebViewBaseUI;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings("deprecation")
public class WebViewController {
    /**
     * Passed by reference to the UI and both clients, so features added later via addFeature reach
     * the live callbacks. Copy-on-write lets the raise helpers iterate while features are added or
     * cleared.
     */
    private List<WebViewExtensionHost> featureList = new CopyOnWriteArrayList<WebViewExtensionHost>();
    private WebViewBaseUI webViewUI;
    protected Context context;

    public WebViewController(Context context) {
        this.context = context;
        initUI();
    }

    /**
     * If WebViewBaseUI yields no WebView, no clients are attached; getWebView then returns null
     * and the wrapped calls fail inside their try blocks.
     */
    private void initUI() {
        webViewUI = new WebViewBaseUI(context);
        if (webViewUI.getWebView() == null)
            return;

        webViewUI.setFeatureList(featureList);

        ExtensionWebViewClient client = new ExtensionWebViewClient(featureList);
        ExtensionChromeClient chromeClient = new ExtensionChromeClient(featureList);

        webViewUI.getWebView().setWebChromeClient(chromeClient);
        webViewUI.getWebView().setWebViewClient(client);

        for (WebViewExtensionHost f : featureList) {
            if (f == null)
                continue;
            f.setWebViewController(this);
            f.init();
        }
    }

    public WebViewBaseUI getWebViewBaseUI() {
        return webViewUI;
    }

    /**
     * Also covers webViewUI being null after destroy: the NullPointerException is caught and null
     * is returned.
     */
    public WebViewEx getWebView() {
        try {
            return getWebViewBaseUI().getWebView();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * At most one feature per concrete class; a second instance of the same class is dropped
     * silently, while subclasses count as different. init runs only while the UI exists, so a
     * feature added after destroy is attached but not initialised.
     */
    public void addFeature(WebViewExtensionHost f) {
        for (WebViewExtensionHost feature : featureList) {
            // Duplicates are detected by exact runtime class, and a null f throws here because
            // getClass is called on it.
            if (feature.getClass().equals(f.getClass()))
                return;
        }

        featureList.add(f);
        // The controller is set before init so that a feature can reach the WebView from inside
        // init.
        f.setWebViewController(this);
        if (webViewUI != null)
            f.init();
    }

    public void clearFeatures() {
        // Each feature is uninitialised and detached before the list is emptied, so none keeps a
        // reference to this controller.
        for (WebViewExtensionHost f : featureList) {
            f.unInit();
            f.setWebViewController(null);
        }
        featureList.clear();
    }

    public void loadUrl(String url) {
        loadUrl2(url, null);
    }

    public void loadUrl2(String url, Map<String, String> headers) {
        // A null or empty URL is ignored without logging.
        if (TextUtils.isEmpty(url))
            return;

        try {
            // A null or empty header map uses the one-argument loadUrl.
            if (headers == null || headers.size() == 0)
                getWebView().loadUrl(url);
            else
                getWebView().loadUrl(url, headers);
        } catch (Throwable e) {
            // When logging is off, the failure, including a null WebView, is swallowed silently.
            if (WebViewConfig.isFeatureEnabled())
                Log.e("WebViewController", "", e);
        }
    }

    public void reload() {
        try {
            getWebView().reload();
        } catch (Throwable e) {
            if (WebViewConfig.isFeatureEnabled())
                Log.e("WebViewController", "", e);
        }
    }

    public void goBack() {
        try {
            getWebView().goBack();
        } catch (Throwable e) {
            if (WebViewConfig.isFeatureEnabled())
                Log.e("WebViewController", "", e);
        }
    }

    public boolean canGoBack() {
        if (getWebView() == null)
            return false;
        WebBackForwardList list = getWebView().copyBackForwardList();
        if (list == null)
            return getWebView().canGoBack();
        // Example: the history is [about:blank, page1] and index is 1. Item 0 is about:blank, so
        // the result is false. At index 0 the check is skipped.
        int index = list.getCurrentIndex();
        // a blank page right behind the current one does not count as history
        if ((index > 0) && list.getItemAtIndex(index - 1).getUrl().equals("about:blank")) {
            return false;
        }
        return getWebView().canGoBack();

    }

    public void destroy() {
        // After the first destroy webViewUI is null, so a second call returns here.
        if (getWebViewBaseUI() == null || getWebView() == null)
            return;

        // Features are notified while the WebView is still alive and attached.
        WebViewExtensionHost.raiseWebViewActionExtension(featureList, "preAction_destroy");

        removeFromParent();
        // History is cleared before destroy and before webViewUI is nulled, because getWebView
        // returns null afterwards.
        clearHistory2();
        getWebView().destroy();
        getWebViewBaseUI().removeAllViews();
        // From here getWebView returns null, and addFeature no longer calls init.
        webViewUI = null;

        // Sent after the WebView is destroyed but before clearFeatures, so the features are still
        // attached to this controller.
        WebViewExtensionHost.raiseWebViewActionExtension(featureList, "postAction_destroy");
        clearFeatures();
    }

    public void clearHistory2() {
        try {
            // Any failure, including a null WebView, is ignored.
            getWebView().clearHistory();
        } catch (Throwable t) {

        }
    }

    public void removeFromParent() {
        try {
            // If clearContent throws, the removeView step below is skipped, because both share one
            // try block.
            getWebView().clearContent();

            if (webViewUI.getParent() != null && webViewUI.getParent() instanceof ViewGroup) {
                ((ViewGroup) webViewUI.getParent()).removeView(webViewUI);
            }
        } catch (Throwable t) {

        }
    }

}
