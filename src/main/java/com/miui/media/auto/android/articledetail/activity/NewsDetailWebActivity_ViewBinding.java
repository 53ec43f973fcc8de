/*
 * Connects NewsDetailWebActivity's wrapped web view, error view and loading view to views in the
 * given layout, and sends taps on the error layout to onViewClicked through a debouncing listener.
 * The constructor fails if any view is missing. unbind may run only once: a second call throws.
 */
package com.miui.media.auto.android.articledetail.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miui.media.auto.android.articledetail.R;
import com.miui.media.auto.android.articledetail.browse.NewsDetailWebViewWrapper;

public class NewsDetailWebActivity_ViewBinding implements Unbinder {
    private NewsDetailWebActivity target;

    private View errorLayout;

    public NewsDetailWebActivity_ViewBinding(NewsDetailWebActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", NewsDetailWebViewWrapper.class);
        View view = Utils.findRequiredView(source, R.id.error_layout, "field 'errorView' and method 'onViewClicked'");
        target.errorView = view;
        // Kept here so that unbind can detach the click listener after the activity's field has
        // been cleared.
        errorLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loadingView = Utils.findRequiredView(source, R.id.loading_layout, "field 'loadingView'");
    }

    @Override
    public void unbind() {
        NewsDetailWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.errorView = null;
        target.loadingView = null;

        errorLayout.setOnClickListener(null);
        errorLayout = null;
    }
}
