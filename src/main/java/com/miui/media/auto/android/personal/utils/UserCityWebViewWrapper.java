/*
 * Provides the web view wrapper for the user-city page, with constructors that pass straight to
 * WebViewWrapper.
 */
package com.miui.media.auto.android.personal.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.miui.media.android.webview.b.WebViewFactory;
import com.miui.media.android.webview.foundation.WebViewController;
import com.miui.media.android.webview.wrapper.WebViewWrapper;

public class UserCityWebViewWrapper extends WebViewWrapper {

  public UserCityWebViewWrapper(Context context) {
    super(context);
  }

  public UserCityWebViewWrapper(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public UserCityWebViewWrapper(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Uses WebViewFactory.createBasic, where EarnRedeemWebViewWrapper uses createCompact.
   */
  @Override public WebViewController createController(Context context) {
    return WebViewFactory.createBasic(context);
  }
}
