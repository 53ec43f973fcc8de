/*
 * Drives the article detail pages under Robolectric. Each test starts an ApiServer that records
 * request paths. It opens a page through its route and then plays the web page's part by calling
 * the page's JavaScript interfaces and web view client callbacks directly. Assertions read what
 * the shadows record: loaded URLs, started intents, menu icons, toasts, evaluated script and the
 * server's request list. The server must be up before a page opens, because pages send requests as
 * they load.
 */
package com.miui.media.auto.android.articledetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.component.widget.zoomable.ZoomableController;
import com.miui.media.android.component.widget.zoomable.ZoomableDraweeView;
import com.miui.media.android.core.config.DebugConfig;
import com.miui.media.android.webview.feature.jsbridge.api.JsApi;
import com.miui.media.auto.android.articledetail.activity.NewsDetailWebActivity;
import com.miui.media.auto.android.articledetail.activity.NewsTopicDetailActivity;
import com.miui.media.auto.android.articledetail.browse.NewsDetailJsInterface;
import com.miui.media.auto.android.articledetail.browse.NewsDetailWebViewWrapper;
import com.miui.media.auto.android.gallery.ImageGalleryActivity;
import com.miui.media.auto.android.host.ApiServer;
import com.miui.media.auto.android.jscomment.JsCommentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.miui.media.auto.android.activity.MainActivityTest.await;
import static com.miui.media.auto.android.articledetail.DetailPages.openArticle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailTest {
    /**
     * A fresh ApiServer per test, since JUnit builds a new instance for each test method; tests
     * look for its recorded requests by prefix.
     */
    private final ApiServer server = new ApiServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        DetailPages.resetRoutes();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The page's R.id.webView is a NewsDetailWebViewWrapper; unwrapping gives the platform WebView
     * whose shadow holds the loaded URL, the JavaScript interfaces and the evaluated script.
     */
    private static WebView webViewOf(Activity page) {
        return ((NewsDetailWebViewWrapper) page.findViewById(R.id.webView)).getWebView();
    }

    /**
     * Returns the resource id the star's icon drawable was created from, so icon state can be
     * compared with R.drawable ids instead of with drawables.
     */
    private static int starIcon(NewsDetailWebActivity page) {
        MenuItem star = page.getToolbar().getMenu().findItem(R.id.star);
        return shadowOf(star.getIcon()).getCreatedFromResId();
    }

    @Test
    public void articleOpensThroughItsRouteAndTheStarFollowsTheServer() throws Exception {
        DetailPages.signIn();
        NewsDetailWebActivity page = openArticle("a1001");
        WebView web = webViewOf(page);
        // startsWith lets the loaded address carry query parameters after article/a1001.html.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(DebugConfig.baseUrl + "article/a1001.html"));
        // No page really loads under Robolectric, so the test calls onPageFinished itself; the
        // star item is checked as visible only after this call.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        assertTrue(page.getToolbar().getMenu().findItem(R.id.star).isVisible());
        // The page asks /api/star/done for the article's starred state; the normal icon checked
        // next shows that the server's answer was applied.
        assertTrue(await(() -> server.getRequests().stream().anyMatch(r -> r.startsWith("/api/star/done"))));
        assertEquals(R.drawable.ic_nav_collection_normal, starIcon(page));

        // performIdentifierAction runs the same handler a tap on the star would; it passes no
        // flags.
        page.getToolbar().getMenu().performIdentifierAction(R.id.star, 0);
        assertTrue(await(() -> starIcon(page) == R.drawable.ic_nav_collection_selected));
        // The submit request must name this article and carry star=1, which matches the selected
        // icon awaited just before.
        assertTrue(server.getRequests().stream().anyMatch(r -> r.startsWith("/api2/star/submit") && r.contains("itemId=a1001") && r.contains("star=1")));
        // the first star earns points: the reward dialog shows
        assertTrue(await(() -> page.getSupportFragmentManager().findFragmentByTag("GrowthIntegralDialog") != null));

        // A second tap undoes the star, and the icon returns to the normal drawable.
        page.getToolbar().getMenu().performIdentifierAction(R.id.star, 0);
        assertTrue(await(() -> starIcon(page) == R.drawable.ic_nav_collection_normal));
    }

    @Test
    public void topicOpensItsPageOnTheConfiguredHost() {
        // The topic route reads its arguments from a Bundle under the key "data": mid selects the
        // topic and pvareaid goes into the query.
        Bundle data = new Bundle();
        data.putString("mid", "th1");
        data.putString("pvareaid", "3");
        ARouter.getInstance().build("/detail/activity_news_detail_topic").withBundle("data", data).navigation();
        // ARouter started the page without an activity context, so the intent is taken from the
        // application's queue and used to build the page.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewsTopicDetailActivity topic = Robolectric.buildActivity(NewsTopicDetailActivity.class, started).setup().get();
        String url = shadowOf(((com.miui.media.android.webview.wrapper.WebViewWrapper) topic.findViewById(R.id.webView)).getWebView()).getLastLoadedUrl();
        // With mid th1 and pvareaid 3 the page loads baseUrl + "topic/th1/?pvareaid=3"; url is
        // passed as the failure message.
        assertTrue(url, url.startsWith(DebugConfig.baseUrl + "topic/th1/?pvareaid=3"));
    }

    @Test
    public void photoTapOnThePageOpensTheGalleryAtThatPhoto() {
        NewsDetailWebActivity page = openArticle("a1002");
        // The page registers this object under the script name "__news"; calling OnClickPhoto
        // directly does what a photo tap in the page's script would.
        NewsDetailJsInterface news = (NewsDetailJsInterface) shadowOf(webViewOf(page)).getJavascriptInterface("__news");
        String base = DebugConfig.baseUrl + "img/";
        // Passes the tapped photo's URL, four numbers, and a JSON array of every photo on the
        // page, here 1.png, 2.png and 3.png.
        news.OnClickPhoto(base + "2.png", 0, 0, 100, 100, "[\"" + base + "1.png\",\"" + base + "2.png\",\"" + base + "3.png\"]");

        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), started.getComponent().getClassName());
        ImageGalleryActivity gallery = Robolectric.buildActivity(ImageGalleryActivity.class, started).setup().get();
        ViewPager pager = gallery.findViewById(com.miui.media.auto.android.gallery.R.id.viewpager);
        // One pager page per photo in the array, and the gallery opens on index 1 because 2.png is
        // second in the array.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // a double tap on a photo at its smallest zooms it in
        ZoomableDraweeView photo = pager.findViewById(com.miui.media.auto.android.gallery.R.id.iv_image);
        // Builds two taps at (100,100): downs at t and t+150, ups at t+75 and t+225, since (i / 2)
        // * 150 gives each pair its own down time and i * 75 spaces the events.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            photo.onTouchEvent(MotionEvent.obtain(t + (i / 2) * 150, t + i * 75, actions[i], 100f, 100f, 0));
        }
        // Runs the main looper one second ahead so the posted zoom animation can finish before the
        // scale is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ZoomableController zoom = (ZoomableController) photo.getZoomableController();
        // After the double tap the scale must equal the controller's maximum, to within 0.01.
        assertEquals(zoom.getMaxScale(), zoom.getScale(), 0.01f);
    }

    @Test
    public void commentInputRefusesEmptyTextAndHandsTheCommentToThePage() {
        NewsDetailWebActivity page = openArticle("a1003");
        WebView web = webViewOf(page);
        ((JsApi) shadowOf(web).getJavascriptInterface("__appUtils")).openCommentInput("a1003", "c7", "0");

        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        // The comment page is started for a result with request code 1001.
        assertEquals(1001, request.requestCode);
        JsCommentActivity comment = Robolectric.buildActivity(JsCommentActivity.class, request.intent).setup().get();
        comment.findViewById(com.miui.media.auto.android.R.id.tv_comment_send).performClick();
        // Sending empty text only shows the jscomment_empty toast, and the comment page stays
        // open.
        assertEquals(comment.getString(com.miui.media.auto.android.R.string.jscomment_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(comment.isFinishing());

        ((EditText) comment.findViewById(com.miui.media.auto.android.R.id.et_comment)).setText("好文");
        comment.findViewById(com.miui.media.auto.android.R.id.tv_comment_send).performClick();
        assertTrue(comment.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
        Intent result = shadowOf(comment).getResultIntent();
        // The result carries the first openCommentInput argument back under the key "replayTo".
        assertEquals("a1003", result.getStringExtra("replayTo"));

        // Hands the result to the article page as the platform would; idling the main looper then
        // runs the work the page posts in reply.
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
        String script = shadowOf(web).getLastEvaluatedJavascript();
        // The page answers by evaluating __onCommentResult with JSON holding the typed text as
        // "comment" and the earlier extra "c7" as "comment_extra".
        assertTrue(script, script.startsWith("__onCommentResult(") && script.contains("\"comment\":\"好文\"") && script.contains("\"comment_extra\":\"c7\""));
    }
}
