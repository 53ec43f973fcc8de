/*
 * A WebView for the news detail page that sets up JavaScript, caching and cookies, registers the
 * "__news" and "__appUtils" bridges, and loads the detail page on construction. User and session
 * cookies are set before that first load. initJavascript builds a JSON object of device and login
 * state and passes it to the page's init function. If the page has not finished loading yet, the
 * script is held in pendingScript, and the WebViewClient runs it when the first page finishes.
 * Share data the page reports through JsApi is kept for getShareInfo.
 */
package com.miui.media.auto.android.articledetail.browse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miui.media.android.core.App;
import com.miui.media.android.core.config.DebugConfig;
import com.miui.media.android.core.entity.ShareInfo;
import com.miui.media.android.core.log.Logger;
import com.miui.media.android.core.util.DeviceInfo;
import com.miui.media.android.core.util.NetworkUtil;
import com.miui.media.android.core.util.PrefsHelper;
import com.miui.media.android.login.AccountSession;
import com.miui.media.android.webview.feature.jsbridge.api.JsApi;
import com.miui.media.android.webview.foundation.WebViewEx;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailWebView extends WebViewEx {

    private NewsDetailJsInterface jsInterface;
    private Context context;

    private ShareInfo shareInfo;
    private int scrollRange = 0;

    /**
     * Holds only the most recent script requested before the first page finished; each new request
     * replaces it.
     */
    private String pendingScript;

    /**
     * Set to true by the first onPageFinished and never reset, so later page loads do not replay
     * pendingScript.
     */
    private boolean pageLoaded;

    public NewsDetailWebView(Context context) {
        this(context, null);
    }

    public NewsDetailWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NewsDetailWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // configureSettings must run before setContext because it creates jsInterface, which
        // setContext then hands the context. setContext must in turn precede setCookie, which uses
        // the context field before Lollipop.
        configureSettings();
        setContext(context);
        // Init cookie
        setCookie(DebugConfig.baseUrl, "userId=" + PrefsHelper.getUserId(App.getContext()));
        setCookie(DebugConfig.baseUrl, "cUserId=" + PrefsHelper.getCUserId(App.getContext()));
        setCookie(DebugConfig.baseUrl, "serviceToken=" + PrefsHelper.getServiceToken(App.getContext()));
        // The article id and entrance are fixed in this URL, so every instance starts on the same
        // article.
        String url = DebugConfig.baseUrl + "detail.html?entrance=wifi&articleId=1030";
        loadUrl(url);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void configureSettings() {
        WebSettings mSettings = getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setLoadWithOverviewMode(true);
        // 开启DOM缓存
        mSettings.setDomStorageEnabled(true);
        // 设置缓存大小，8M
        mSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = App.getContext().getCacheDir().getAbsolutePath();
        mSettings.setAppCachePath(appCachePath);
        mSettings.setAllowFileAccess(true);
        // Pages see the default user agent followed by "(auto|android|)".
        mSettings.setUserAgentString(mSettings.getUserAgentString() + "(auto|android|)");
        // 开启缓存
        mSettings.setAppCacheEnabled(true);
        // 设置缓存模式
        mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mSettings.setUseWideViewPort(true);
        mSettings.setBuiltInZoomControls(true);

        mSettings.setDatabaseEnabled(true);

        // Remote debugging of page contents is turned on only in debuggable builds, and only from
        // API 19, where setWebContentsDebuggingEnabled exists.
        if (Build.VERSION.SDK_INT >= 19
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            setWebContentsDebuggingEnabled(true);
        }

        // set web view client
        WebViewClient mClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means the WebView itself never navigates, and that includes an
                // empty url.
                if (TextUtils.isEmpty(url)) return true;
                Logger.log("---> ", "shouldOverrideUrlLoading(): url: " + url);
                // open the dialer if the url uses the tel scheme
                if (!TextUtils.isEmpty(url) && url.toLowerCase().startsWith("tel")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    // The new-task flag is required because the dialer is started from the
                    // application context rather than from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().getApplicationContext().startActivity(intent);
                    return true;
                }

                // Any other url is not loaded
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                synchronized (this) {
                    // Only the first finished page runs the pending script, through loadUrl with
                    // the javascript: URL built in initJavascript.
                    if (!pageLoaded) {
                        pageLoaded = true;
                        if (!TextUtils.isEmpty(pendingScript)) {
                            loadUrl(pendingScript);
                        }
                    }
                }
            }
        };
        setWebViewClient(mClient);

        //add js interface
        jsInterface = new NewsDetailJsInterface(this);
        addJavascriptInterface(jsInterface, "__news");
        addJavascriptInterface(new JsApi(this, new JsApi.JSShareListener() {
            @Override
            public void onShare(Object shareObj) {
                // Keeps the latest share object the page sends; getShareInfo returns null until
                // the page has shared.
                shareInfo = (ShareInfo) shareObj;
            }
        }), "__appUtils");
    }

    public void setContext(Context context) {
        this.context = context;
        if (jsInterface != null) {
            jsInterface.setActivity(context);
        }
    }


    public void initJavascript(String data, String callback, String code) {

        synchronized (this) {
            JSONObject extraObj = new JSONObject();
            try {
                // Keys from data are kept, and the fields below are added or overwrite them.
                // Invalid data throws here, which leaves extraObj empty and skips every put, so
                // init then receives {}.
                if (!TextUtils.isEmpty(data))
                    extraObj = new JSONObject(data);

                extraObj.put("networkstatus", NetworkUtil.isWifiConnected() ? "wifi" : "mobile");
                extraObj.put("deviceId", DeviceInfo.getDeviceId2());
                extraObj.put("reqSource", "ANDROID_APP");
                extraObj.put("isLogin", AccountSession.isLoggedIn());
                extraObj.put("userId", AccountSession.getUserId());
                extraObj.put("sysTime", System.currentTimeMillis());
                if (!TextUtils.isEmpty(code))
                    extraObj.put("code", code);
                extraObj.put("cookie", PrefsHelper.getCookie(App.getContext()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (extraObj == null) {
                return;
            }
            // callback is inserted as a raw JavaScript expression: data {"a":1} and callback cb
            // give javascript:init({"a":1,"networkstatus":"wifi",...},cb);.
            String url = "javascript:init(" + extraObj.toString() + "," + callback + ");";
            if (pageLoaded) {
                loadUrl(url);
            } else {
                this.pendingScript = url;
            }
        }
    }

    public void setWapUrl(String url) {
        jsInterface.setWapUrl(url);
    }

    public void setCookie(String url, String data) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Before Lollipop, CookieSyncManager must be created before its getInstance and sync
            // calls below can be used.
            CookieSyncManager.createInstance(context);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // data is a single "name=value" pair set for url; setting the same name again for that url
        // replaces the earlier cookie.
        cookieManager.setCookie(url, data);
        CookieSyncManager.getInstance().sync();
        // The cookie carries the service token, so its value is not logged
        Log.d("NewsDetailWebView", "newCookie set for " + url);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(this, true);
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        // Stores each range the framework computes, then returns it unchanged.
        scrollRange = super.computeVerticalScrollRange();
        return scrollRange;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }
}
