/*
 * Registers and removes Java objects that page scripts can call by name. It acts only on WebViewEx
 * instances and non-empty names. On API 17 and above the calls go straight to the WebView's own
 * interface methods. Below that, objects are only recorded in a name-to-object table and nothing
 * is injected into the page. A single shared instance is created lazily by getInstance.
 */
package com.miui.media.android.webview.feature.jsbridge.jsinterface;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.miui.media.android.webview.foundation.WebViewEx;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理 WebView 中 JS 可调用的 Java 对象。API 17 以下不直接注入,仅记录在本地表中。
 */
public class JavascriptInterfaceManager {
    private static JavascriptInterfaceManager instance;

    private static final String[] objectMethodNames = {
        "getClass", "hashCode", "notify", "notifyAll", "equals", "toString", "wait"
    };

    private HashMap<String, Object> legacyInterfaces = new HashMap<String, Object>();
    private String currentName = null;

    private Map<String, Object> interfaceMap = new HashMap<String, Object>();

    private JavascriptInterfaceManager() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static JavascriptInterfaceManager getInstance() {
        if (instance == null) {
            instance = new JavascriptInterfaceManager();
        }
        return instance;
    }

    /**
     * API 17 is the boundary for direct injection; below it, addJavascriptInterface only fills
     * legacyInterfaces.
     */
    public static boolean isAddJavascriptInterfaceSupported() {
        return Build.VERSION.SDK_INT >= 17;
    }

    /**
     * 添加 JS 可调用的 Java 对象。
     * @param object 需要提供给 Javascript 调用的 Java 对象
     * @param name 在 Javascript 中调用该对象所使用的名字
     */
    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(WebView webView, Object object, String name) {
        // Null views, views that are not WebViewEx, and null or empty names are all ignored
        // without any error.
        if (webView == null || !(webView instanceof WebViewEx)) {
            return;
        }
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (isAddJavascriptInterfaceSupported()) {
            webView.addJavascriptInterface(object, name);
        } else {
            // Recreates the table if it is null, so legacy registration always lands somewhere;
            // registering an existing name replaces its object.
            if (legacyInterfaces == null) {
                legacyInterfaces = new HashMap<String, Object>();
            }
            legacyInterfaces.put(name, object);
        }
    }

    /**
     * 移除通过addJavascriptInterface注册的 JS 可调用的 Java 对象。
     * @param name 移除在 Javascript 中调用该对象所使用的名字
     */
    public void removeJavascriptInterface(WebView webView, String name) {
        if (webView == null || !(webView instanceof WebViewEx)) {
            return;
        }
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (isAddJavascriptInterfaceSupported()) {
            webView.removeJavascriptInterface(name);
        } else {
            // On the legacy path, removal only drops the table entry and resets currentName;
            // removing a name that was never added changes nothing in the table.
            if (legacyInterfaces != null) {
                legacyInterfaces.remove(name);
                currentName = null;
            }
        }
    }
}
