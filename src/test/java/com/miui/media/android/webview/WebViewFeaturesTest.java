/*
 * Checks two web view behaviours through Robolectric's ShadowWebView, driving the WebViewClient
 * callbacks by hand because no page really loads. The first test covers the network error page: it
 * is shown only for a main-frame failure, only in the wrapper whose web view failed, and a tap on
 * it reloads the page. The second test covers the app-info query that the standard controller adds
 * to every loaded URL.
 */
package com.miui.media.android.webview;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miui.media.android.core.util.DeviceInfo;
import com.miui.media.android.webview.b.WebViewFactory;
import com.miui.media.android.webview.foundation.WebViewController;
import com.miui.media.auto.android.mall.MallWebViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewFeaturesTest {

    @Test
    public void failingMainFrameShowsTheErrorPageOfThatWebViewAndTapReloads() {
        // Two wrappers exist so the test can show that the error layout belongs to the failing
        // instance and does not leak into another one.
        MallWebViewWrapper first = new MallWebViewWrapper(RuntimeEnvironment.getApplication());
        MallWebViewWrapper second = new MallWebViewWrapper(RuntimeEnvironment.getApplication());
        second.getWebViewController().loadUrl("http://127.0.0.1:1/page");
        WebView web = second.getWebView();
        ShadowWebView shadow = shadowOf(web);
        WebViewClient client = shadow.getWebViewClient();
        // The page is marked finished first, so the errors below arrive on a page that has already
        // loaded.
        client.onPageFinished(web, web.getUrl());

        // The failing URL is a script, not the page's own URL, so it counts as a subresource error
        // and no error layout may be added.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "lookup", "http://127.0.0.1:1/a.js");
        assertNull(second.findViewById(ResourceIds.ViewIds.layout_network_error));

        // This error is for the current URL, which is the main frame, so the error layout must
        // appear.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "lookup", web.getUrl());
        View errorPage = second.findViewById(ResourceIds.ViewIds.layout_network_error);
        assertEquals(View.VISIBLE, errorPage.getVisibility());
        assertNull(first.findViewById(ResourceIds.ViewIds.layout_network_error));

        // A tap on the error page must reload the web view; the shadow counts calls to reload().
        errorPage.performClick();
        assertEquals(1, shadow.getReloadInvocations());
        // The reload's onPageStarted is what hides the error page again.
        client.onPageStarted(web, web.getUrl(), null);
        assertEquals(View.GONE, errorPage.getVisibility());
    }

    @Test
    public void appInfoIsAppendedOnceAndBeforeTheFragment() {
        WebViewController controller = WebViewFactory.createStandard(RuntimeEnvironment.getApplication());
        ShadowWebView shadow = shadowOf(controller.getWebView());
        controller.loadUrl("http://127.0.0.1:1/mall.html#/");
        // The query goes before the "#/" fragment, so "mall.html#/" becomes
        // "mall.html?platform=Android&appVersion=…&deviceId=…#/"; it appears exactly once.
        String expected = "http://127.0.0.1:1/mall.html?platform=Android&appVersion=" + DeviceInfo.getVersionName()
                + "&deviceId=" + DeviceInfo.getDeviceId2() + "#/";
        assertEquals(expected, shadow.getLastLoadedUrl());

        // reloading before the page finished loads the extended URL again
        controller.reload();
        assertEquals(expected, shadow.getLastLoadedUrl());
    }
}
