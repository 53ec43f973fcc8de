package com.miui.media.auto.android.mall;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.component.provider.FragmentProvider;
import com.miui.media.android.component.router.service.InitMainFragmentService;
import com.miui.media.android.core.config.DebugConfig;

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

    @Test
    public void mallTabLoadsTheMallPageSyncsTheCookieAndBackWalksHistory() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        FrameLayout container = new FrameLayout(host);
        container.setId(android.R.id.custom);
        host.setContentView(container);
        InitMainFragmentService service = (InitMainFragmentService) ARouter.getInstance()
                .build("/mall/fragment_delegate_main").navigation();
        FragmentProvider tab = service.createFragment();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.custom, tab.getFragment(android.R.id.custom), "MallFragment").commitNow();

        WebView web = ((MallFragment) tab).mWebViewWrapper.getWebView();
        ShadowWebView shadow = shadowOf(web);
        String url = shadow.getLastLoadedUrl();
        assertTrue(url, url.startsWith(DebugConfig.BASE_URL + "mall/?pvareaid=130000&platform=Android&appVersion="));

        // the page finishes: the cookie goes to the page although the tab added its own client
        shadow.getWebViewClient().onPageFinished(web, url);
        ShadowLooper.idleMainLooper();
        assertTrue(shadow.getLastEvaluatedJavascript().startsWith("__syncCookie('{"));

        // a link opened a second page; back returns to the first, then the host takes back
        shadow.pushEntryToHistory(url);
        shadow.pushEntryToHistory(DebugConfig.BASE_URL + "mall/item/1");
        assertTrue(tab.isAttached());
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(tab.isAttached());
    }
}
