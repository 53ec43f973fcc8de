/*
 * Keeps a WebViewEx together with a main-looper Handler, so subclasses can run work on the main
 * thread through post.
 */
package com.miui.media.android.webview.feature.jsbridge;

import android.os.Handler;
import android.os.Looper;

import com.miui.media.android.webview.foundation.WebViewEx;

public class WebViewHolder {

  private Handler handler;
  private WebViewEx webView;

  public WebViewHolder(WebViewEx webView) {
    this.webView = webView;
    this.handler = new Handler(Looper.getMainLooper());
  }

  public void post(Runnable r) {
    handler.post(r);
  }

  public WebViewEx getWebView() {
    return webView;
  }
}
