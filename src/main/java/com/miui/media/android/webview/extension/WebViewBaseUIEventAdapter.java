package com.miui.media.android.webview.extension;

/**
 * Base of a feature's hooks on the web view container's events (attach, detach, pause, resume),
 * dispatched by name and argument count to the methods a subclass declares.
 */
public class WebViewBaseUIEventAdapter {
}
