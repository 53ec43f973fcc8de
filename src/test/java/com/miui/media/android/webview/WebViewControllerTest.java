/*
 * Checks WebViewController's back handling on a shadowed WebView. A blank page as the only entry
 * behind the current one counts as no history, and goBack goes to the real WebView once.
 */
package com.miui.media.android.webview;

import android.app.Application;

import com.miui.media.android.webview.foundation.WebViewController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewControllerTest {

    @Test
    public void blankPageJustBehindCountsAsNoHistory() {
        WebViewController controller = new WebViewController(RuntimeEnvironment.getApplication());
        ShadowWebView web = shadowOf(controller.getWebView());
        web.pushEntryToHistory("about:blank");
        web.pushEntryToHistory("http://127.0.0.1/a");
        // The history is blank then /a, with /a current, so only about:blank lies behind.
        assertFalse(controller.canGoBack());

        web.pushEntryToHistory("http://127.0.0.1/b");
        assertTrue(controller.canGoBack());
        controller.goBack();
        assertEquals(1, web.getGoBackInvocations());
        // After one step back /a is current again and only the blank page is behind it.
        assertFalse(controller.canGoBack());
    }
}
