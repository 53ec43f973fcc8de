/*
 * Pushes native state into page scripts by calling named global JavaScript functions on the
 * WebView, always from the main thread.
 */
package com.miui.media.android.webview.feature.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.miui.media.android.core.util.DeviceInfo;
import com.miui.media.android.core.util.PrefsHelper;
import com.miui.media.android.core.util.StringUtil;
import com.miui.media.android.login.AccountSession;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {

  /**
   * 同步Server端Cookie(设备ID、UserId等)
   */
  public static void syncCookie(WebView webView) {
    try {
      JSONObject json = new JSONObject();
      Context context = webView.getContext();
      // When the user is logged out, the page still gets a call, with the empty object {}.
      if (AccountSession.isUserLoggedIn()) {
        json.put("serviceToken", PrefsHelper.getServiceToken(context));
        json.put("cUserId", PrefsHelper.getCUserId(context));
        json.put("userId", PrefsHelper.getUserId(context));
        json.put("deviceId", DeviceInfo.getDeviceId2());
      }
      callJs(webView, "__syncCookie", null, json.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * 通知页面恢复业务功能
   */
  public static void notifyPageResume(WebView webView) {
    callJs(webView, "__onPageResume", null);
  }

  /**
   * Call The Specify JS Function
   *
   * @param webView
   * @param fun      function name
   * @param callback callback
   * @param params   params
   */
  public static void callJs(WebView webView, String fun, ValueCallback<String> callback, String... params) {
    // The WebView must be used on the main thread, so the call is always posted there and runs
    // later, even when callJs is already on that thread.
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(() -> {
      StringBuilder js = new StringBuilder()
              .append(fun).append("(");
      // Each parameter is wrapped in single quotes and joined with commas; e.g. fun f with params
      // a and b gives f('a','b'); and no params gives f();.
      if (!StringUtil.isEmpty(params)) {
        for (int i = 0; i < params.length; i++) {
          js.append("'").append(params[i]).append("'");
          if (i < params.length - 1) {
            js.append(",");
          }
        }
      }
      js.append(");");
      // callback may be null; otherwise it receives the script's result.
      webView.evaluateJavascript(js.toString(), callback);
    });
  }

}
