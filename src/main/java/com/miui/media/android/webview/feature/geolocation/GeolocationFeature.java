/*
 * Asks the user in a dialog whether a page origin may use geolocation, and passes the choice to
 * the WebView's permission callback. init installs the chrome client, which builds a new dialog
 * from the WebView's context on every prompt.
 */
package com.miui.media.android.webview.feature.geolocation;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.GeolocationPermissions;

import com.miui.media.android.component.R;
import com.miui.media.android.webview.a.ChromeClientAdapter;
import com.miui.media.android.webview.feature.WebViewExtensionHost;

public class GeolocationFeature extends WebViewExtensionHost {
    @Override
    public void init() {
        setExtensionWebChromeClient(
                new ChromeClientAdapter() {
                    @Override
                    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                        // The user decides for each origin; the answer is not retained.
                        Context context = getWebView().getContext();
                        // Allow grants and Deny refuses, each with retain false; a cancel such as
                        // the back key also refuses, and buttons dismiss rather than cancel, so no
                        // prompt is answered twice.
                        new AlertDialog.Builder(context)
                                .setMessage(context.getString(R.string.webview_geolocation_prompt, origin))
                                .setPositiveButton(R.string.webview_geolocation_allow,
                                        (dialog, which) -> callback.invoke(origin, true, false))
                                .setNegativeButton(R.string.webview_geolocation_deny,
                                        (dialog, which) -> callback.invoke(origin, false, false))
                                .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                                .show();
                        // show returns without waiting for the user, so this call runs while the
                        // dialog is still open.
                        super.onGeolocationPermissionsShowPrompt(origin, callback);
                    }
                });
    }
}
