/*
 * Binds the activity's web view field to the inflated layout and clears it again on unbind.
 */
package com.miui.media.auto.android.webview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
  private CommonWebViewActivity target;

  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target, View source) {
    this.target = target;

    // Throws if the layout has no common_webView view, or if that view is not an
    // AutoWebViewWrapper.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.common_webView, "field 'mWebView'", AutoWebViewWrapper.class);
  }

  @Override
  public void unbind() {
    CommonWebViewActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
