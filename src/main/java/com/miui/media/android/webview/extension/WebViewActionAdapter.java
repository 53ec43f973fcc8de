package com.miui.media.android.webview.extension;

/**
 * Base of a feature's hooks around web view actions ("preAction_*", "postAction_*", "action_*"),
 * dispatched by name and argument count to the methods a subclass declares.
 */
public class WebViewActionAdapter {
}
