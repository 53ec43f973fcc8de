/*
 * Binds and unbinds MallFragment's web view wrapper. The constructor finds the view with id
 * webview_mall inside the given source view and stores it in the fragment's field; unbind clears
 * that field and drops the fragment reference.
 */
package com.miui.media.auto.android.mall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  public MallFragment_ViewBinding(MallFragment target, View source) {
    this.target = target;

    // Throws if the source has no view with that id or if that view is not a MallWebViewWrapper,
    // so a layout mismatch fails at bind time.
    target.mWebViewWrapper = Utils.findRequiredViewAsType(source, R.id.webview_mall, "field 'mWebViewWrapper'", MallWebViewWrapper.class);
  }

  @Override
  public void unbind() {
    MallFragment target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewWrapper = null;
  }
}
