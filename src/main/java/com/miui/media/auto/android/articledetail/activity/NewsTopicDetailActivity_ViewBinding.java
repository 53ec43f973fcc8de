/*
 * Binds the activity's web view wrapper field to the view with id webView when constructed, and
 * clears that field again on unbind.
 */
package com.miui.media.auto.android.articledetail.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miui.media.auto.android.articledetail.R;
import com.miui.media.auto.android.articledetail.browse.NewsTopicDetailWebViewWrapper;

public class NewsTopicDetailActivity_ViewBinding implements Unbinder {
    private NewsTopicDetailActivity target;

    public NewsTopicDetailActivity_ViewBinding(NewsTopicDetailActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks that id or if the view there is not a
        // NewsTopicDetailWebViewWrapper.
        target.mWebViewWrapper = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebViewWrapper'", NewsTopicDetailWebViewWrapper.class);
    }

    @Override
    public void unbind() {
        NewsTopicDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared first, a second unbind call fails the check above and throws.
        this.target = null;

        target.mWebViewWrapper = null;
    }
}
