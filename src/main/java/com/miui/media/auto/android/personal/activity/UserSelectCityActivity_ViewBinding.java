/*
 * Binds the single web view wrapper of UserSelectCityActivity from the layout id
 * webView_earn_redeem, and unbind clears it again; nothing here handles clicks, so no view
 * references are kept.
 */
package com.miui.media.auto.android.personal.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miui.media.auto.android.personal.R;
import com.miui.media.auto.android.personal.utils.UserCityWebViewWrapper;

public class UserSelectCityActivity_ViewBinding implements Unbinder {
    private UserSelectCityActivity target;

    public UserSelectCityActivity_ViewBinding(UserSelectCityActivity target, View source) {
        this.target = target;

        target.mWebViewWrapper = Utils.findRequiredViewAsType(source, R.id.webView_earn_redeem, "field 'mWebViewWrapper'", UserCityWebViewWrapper.class);
    }

    @Override
    public void unbind() {
        UserSelectCityActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mWebViewWrapper = null;
    }
}
