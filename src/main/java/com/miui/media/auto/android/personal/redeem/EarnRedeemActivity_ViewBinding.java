/*
 * Connects the activity's two annotated view fields to views in the inflated layout. The
 * constructor looks each view up by id, and findRequiredViewAsType fails if a view is missing or
 * has the wrong type. unbind nulls the fields and the target reference, so a second unbind throws
 * IllegalStateException.
 */
package com.miui.media.auto.android.personal.redeem;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miui.media.auto.android.personal.R;

public class EarnRedeemActivity_ViewBinding implements Unbinder {
  private EarnRedeemActivity target;

  public EarnRedeemActivity_ViewBinding(EarnRedeemActivity target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mWebViewWrapper = Utils.findRequiredViewAsType(source, R.id.webView_earn_redeem, "field 'mWebViewWrapper'", EarnRedeemWebViewWrapper.class);
  }

  @Override
  public void unbind() {
    EarnRedeemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mWebViewWrapper = null;
  }
}
