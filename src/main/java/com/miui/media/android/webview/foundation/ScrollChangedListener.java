/*
 * Callback through which WebViewEx reports each scroll change, new offsets first.
 */
package com.miui.media.android.webview.foundation;

public interface ScrollChangedListener {
    public void onScrollChanged(int ll, int t, int oldl, int oldt);
}
