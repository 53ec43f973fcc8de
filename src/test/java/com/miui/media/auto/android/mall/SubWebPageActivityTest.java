/*
 * Drives the mall sub web page end to end: an ARouter navigation from a plain activity produces
 * the intent that builds SubWebPageActivity. The test then checks the wrapped WebView's loaded URL
 * and back handling through its shadow. Back first walks the web history, and the page finishes
 * only when there is nothing left to go back to.
 */
package com.miui.media.auto.android.mall;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubWebPageActivityTest {

    @Test
    public void routeLoadsTheUrlAndBackWalksHistoryBeforeClosing() {
        Activity from = Robolectric.setupActivity(Activity.class);
        ARouter.getInstance().build("/mall/activity_sub_webpage").withString("url", "http://127.0.0.1:1/orders").navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        SubWebPageActivity page = Robolectric.buildActivity(SubWebPageActivity.class, started).setup().get();

        ShadowWebView web = shadowOf(page.mWebViewWrapper.getWebView());
        String loaded = web.getLastLoadedUrl();
        // The loaded URL keeps the routed path and gets platform and appVersion query parameters
        // appended. The version value is not pinned, so only the prefix is compared.
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:1/orders?platform=Android&appVersion="));

        // With two history entries the first back press can go back once, so the page stays open.
        // The second press finds no history left and finishes the page.
        web.pushEntryToHistory(loaded);
        web.pushEntryToHistory("http://127.0.0.1:1/orders/1");
        page.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
