/*
 * Binds and unbinds SubWebPageActivity's web view wrapper. The constructor finds the view with id
 * webView_sub_page inside the given source view and stores it in the activity's field; unbind
 * clears that field and drops the activity reference.
 */
package com.miui.media.auto.android.mall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubWebPageActivity_ViewBinding implements Unbinder {
  private SubWebPageActivity target;

  public SubWebPageActivity_ViewBinding(SubWebPageActivity target, View source) {
    this.target = target;

    // Throws if no view with that id exists in the source or if it is not a MallWebViewWrapper, so
    // a wrong layout fails at bind time.
    target.mWebViewWrapper = Utils.findRequiredViewAsType(source, R.id.webView_sub_page, "field 'mWebViewWrapper'", MallWebViewWrapper.class);
  }

  @Override
  public void unbind() {
    SubWebPageActivity target = this.target;
    // Calling unbind twice fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewWrapper = null;
  }
}
