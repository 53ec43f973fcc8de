/*
 * Gives the earn-and-redeem page a web view wrapper whose only change is the controller it builds.
 * The three constructors pass straight to WebViewWrapper for code and XML inflation.
 */
package com.miui.media.auto.android.personal.redeem;

import android.content.Context;
import android.util.AttributeSet;

import com.miui.media.android.webview.b.WebViewFactory;
import com.miui.media.android.webview.foundation.WebViewController;
import com.miui.media.android.webview.wrapper.WebViewWrapper;

public class EarnRedeemWebViewWrapper extends WebViewWrapper {

  public EarnRedeemWebViewWrapper(Context context) {
    super(context);
  }

  public EarnRedeemWebViewWrapper(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EarnRedeemWebViewWrapper(Context context, AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Uses WebViewFactory.createCompact, where UserCityWebViewWrapper uses createBasic.
   */
  @Override public WebViewController createController(Context context) {
    return WebViewFactory.createCompact(context);
  }
}
