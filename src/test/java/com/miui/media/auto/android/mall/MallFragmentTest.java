/*
 * Checks the mall tab of MainActivity with a local ApiServer: the URL it loads, the cookie sync
 * once the page finishes, and how the back key walks the web view's history before it reaches the
 * activity. The web view's client and history are driven through ShadowWebView, because nothing
 * loads for real.
 */
package com.miui.media.auto.android.mall;

import android.webkit.WebView;

import com.miui.media.android.core.config.DebugConfig;
import com.miui.media.auto.android.R;
import com.miui.media.auto.android.activity.MainActivity;
import com.miui.media.auto.android.host.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MallFragmentTest {
    private final ApiServer server = new ApiServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mallTabLoadsTheMallPageSyncsTheCookieAndBackWalksHistory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mall).performClick();
        ShadowLooper.idleMainLooper();

        // The mall fragment is found by its "MallFragment" tag, and its wrapper field is read
        // directly to get the WebView.
        MallFragment mall = (MallFragment) main.getSupportFragmentManager().findFragmentByTag("MallFragment");
        WebView web = mall.mWebViewWrapper.getWebView();
        ShadowWebView shadow = shadowOf(web);
        String url = shadow.getLastLoadedUrl();
        // The URL starts with the tab's pvareaid=130000, followed by the app-info query the
        // standard web view adds.
        assertTrue(url, url.startsWith(DebugConfig.BASE_URL + "mall/?pvareaid=130000&platform=Android&appVersion="));

        // the page finishes: the cookie goes to the page although the tab added its own client
        shadow.getWebViewClient().onPageFinished(web, url);
        ShadowLooper.idleMainLooper();
        // The sync shows up as evaluated JavaScript that starts with __syncCookie and a JSON
        // object argument.
        assertTrue(shadow.getLastEvaluatedJavascript().startsWith("__syncCookie('{"));

        // a link opened a second page; back returns to the first, then the host takes back
        shadow.pushEntryToHistory(url);
        shadow.pushEntryToHistory(DebugConfig.BASE_URL + "mall/item/1");
        main.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        // With no earlier entry left, the second back does not call goBack again (the count stays
        // 1), and the activity does not finish either.
        main.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(main.isFinishing());
    }
}
