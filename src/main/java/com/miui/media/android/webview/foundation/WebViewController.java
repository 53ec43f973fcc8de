package com.miui.media.android.webview.foundation;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;

import com.miui.media.android.webview.WebViewConfig;
import com.miui.media.android.webview.feature.WebViewFeature;
import com.miui.media.android.webview.ui.WebViewBaseUI;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings("deprecation")
public class WebViewController {
    /**
     * The same list instance is handed to both clients and the UI, so it must be mutated, never
     * replaced. Copy-on-write lets features be added or cleared while a raise loop runs.
     */
    private List<WebViewFeature> featureList = new CopyOnWriteArrayList<WebViewFeature>();
    private WebViewBaseUI webViewUI;
    protected Context context;

    public WebViewController(Context context) {
        this.context = context;
        initUI();
    }

    /**
     * If WebViewBaseUI yields no WebView, no clients are attached; getWebView2 then returns null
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

        for (WebViewFeature f : featureList) {
            if (f == null)
                continue;
            f.setWebViewController(this);
            f.init();
        }
    }

    public WebViewBaseUI getWebViewUI() {
        return webViewUI;
    }

    /**
     * Also covers webViewUI being null after destroy2: the NullPointerException is caught and null
     * is returned.
     */
    public WebViewEx getWebView2() {
        try {
            return getWebViewUI().getWebView();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * At most one feature per concrete class; a second instance of the same class is dropped
     * silently, while subclasses count as different. init runs only while the UI exists, so a
     * feature added after destroy2 is attached but not initialised.
     */
    public void addFeature(WebViewFeature f) {
        for (WebViewFeature feature : featureList) {
            if (feature.getClass().equals(f.getClass()))
                return;
        }

        featureList.add(f);
        f.setWebViewController(this);
        if (webViewUI != null)
            f.init();
    }

    /**
     * Each feature is uninitialised and detached from this controller before the list is emptied.
     */
    public void clearFeatures() {
        for (WebViewFeature f : featureList) {
            f.unInit();
            f.setWebViewController(null);
        }
        featureList.clear();
    }

    public void loadUrl3(String url) {
        loadUrl2(url, null);
    }

    /**
     * A null or empty url is ignored, and an empty headers map uses plain loadUrl. Any failure,
     * including a null WebView, is caught and logged only when WebViewConfig.isFeatureEnabled().
     */
    public void loadUrl2(String url, Map<String, String> headers) {
        if (TextUtils.isEmpty(url))
            return;

        try {
            if (headers == null || headers.size() == 0)
                getWebView2().loadUrl(url);
            else
                getWebView2().loadUrl(url, headers);
        } catch (Throwable e) {
            if (WebViewConfig.isFeatureEnabled())
                Log.e("WebViewController", "", e);
        }
    }

    public void reload2() {
        try {
            getWebView2().reload();
        } catch (Throwable e) {
            if (WebViewConfig.isFeatureEnabled())
                Log.e("WebViewController", "", e);
        }
    }

    public void goBack2() {
        try {
            getWebView2().goBack();
        } catch (Throwable e) {
            if (WebViewConfig.isFeatureEnabled())
                Log.e("WebViewController", "", e);
        }
    }

    /**
     * Example: history [A, about:blank, B] with index 2 returns false even though the WebView
     * could go back.
     */
    public boolean canGoBack2() {
        if (getWebView2() == null)
            return false;
        WebBackForwardList list = getWebView2().copyBackForwardList();
        if (list == null)
            return getWebView2().canGoBack();
        int index = list.getCurrentIndex();
        // a blank page right behind the current one does not count as history
        if ((index > 0) && list.getItemAtIndex(index - 1).getUrl().equals("about:blank")) {
            return false;
        }
        return getWebView2().canGoBack();

    }

    /**
     * Features hear preAction while the WebView is still alive. The view is detached and its
     * history cleared before destroy. webViewUI is null afterwards, so a second call returns at
     * once.
     */
    public void destroy2() {
        if (getWebViewUI() == null || getWebView2() == null)
            return;

        WebViewFeature.raiseWebViewActionExtension(featureList, "preAction_destroy");

        removeFromParent();
        clearHistory2();
        getWebView2().destroy();
        getWebViewUI().removeAllViews();
        webViewUI = null;
        clearFeatures();

        WebViewFeature.raiseWebViewActionExtension(featureList, "postAction_destroy");
    }

    public void clearHistory2() {
        try {
            getWebView2().clearHistory();
        } catch (Throwable t) {

        }
    }

    /**
     * Content is cleared before the UI is detached from its parent; any failure is ignored.
     */
    public void removeFromParent() {
        try {
            getWebView2().clearContent();

            if (webViewUI.getParent() != null && webViewUI.getParent() instanceof ViewGroup) {
                ((ViewGroup) webViewUI.getParent()).removeView(webViewUI);
            }
        } catch (Throwable t) {

        }
    }

}
