/*
 * Drives the personal-area pages under Robolectric. Each test starts an ApiServer and signs in;
 * tearDown runs queued main-looper work, logs out and stops the server, in that order. Pages open
 * through ARouter routes, and shown builds each page from the next intent the application started.
 * The helpers find the first shown RecyclerView, count its rows without the footer, and tap
 * buttons and rows. Tests then check row counts, button texts, toasts, the pages opened next and
 * the request paths the server recorded.
 */
package com.miui.media.auto.android.personal;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.core.db.provider.AutoSerialDao;
import com.miui.media.android.core.entity.AutoSerial;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.NewsApi;
import com.miui.media.android.login.AccountSession;
import com.miui.media.android.webview.wrapper.WebViewWrapper;
import com.miui.media.auto.android.community.CommunityDetailActivity;
import com.miui.media.auto.android.host.ApiServer;
import com.miui.media.auto.android.lib.feedlist.collection.CommonCollectionView;
import com.miui.media.auto.android.lib.feedlist.collection.LoadMoreFooterView;
import com.miui.media.auto.android.personal.activity.UserMsgSysDetailActivity;
import com.miui.media.auto.android.personal.redeem.EarnRedeemActivity;
import com.miui.media.auto.android.pickauto.detail.AutoDetail3Activity;
import com.miui.media.auto.android.webview.CommonWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.miui.media.auto.android.activity.MainActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {
    private final ApiServer server = new ApiServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        MineTabTest.signIn();
    }

    @After
    public void tearDown() {
        // Running posted work first lets tasks queued during the test finish while the session and
        // the server still exist.
        ShadowLooper.idleMainLooper();
        AccountSession.logout();
        server.stop();
    }

    /** Shows the page the app last asked for. */
    private static Activity shown() {
        // Each call takes the next intent from the queue, so successive calls return the pages in
        // the order they were started; assertNotNull fails the test if nothing was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        @SuppressWarnings("unchecked") Class<Activity> type = (Class<Activity>) shadowOf(intent).getIntentClass();
        // setup takes the page through create, start and resume, as if it were shown.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Activity open(String route) {
        // navigation() is called without a context, so the page is started from the application,
        // which is the queue shown reads.
        ARouter.getInstance().build(route).navigation();
        return shown();
    }

    private static RecyclerView list(View view) {
        // Searches depth-first and returns the first RecyclerView that is shown, so hidden lists
        // are passed over; it returns null when none is shown.
        if (view instanceof RecyclerView && view.isShown()) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int rows(Activity page) {
        return rows(page.getWindow().getDecorView());
    }

    /** Rows of the first shown list, the footer excluded. */
    private static int rows(View view) {
        RecyclerView rv = list(view);
        // Subtracts the footer row: an adapter count of 3 gives 2 rows, and a missing list or
        // adapter gives 0.
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount() - 1;
    }

    /** Taps a button as a finger does: a disabled one takes no tap. */
    private static void tap(Activity page, int id) {
        // performClick runs a listener even on a disabled view, so enabled state is asserted
        // first.
        assertTrue(page.findViewById(id).isEnabled());
        page.findViewById(id).performClick();
        // Runs what the click posted, such as a page start or text update, before the test reads
        // the result.
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls row n of the page's list into view and taps it. */
    private static void tapRow(Activity page, int n) throws InterruptedException {
        RecyclerView rv = list(page.getWindow().getDecorView());
        // scrollToPosition only asks for a layout, so the row's holder appears only later; the
        // test waits for it.
        rv.scrollToPosition(n);
        assertTrue(await(() -> rv.findViewHolderForAdapterPosition(n) != null));
        rv.findViewHolderForAdapterPosition(n).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** What the stand-in server answers for the address the page's web view loaded. */
    private static String served(Activity page, int webViewWrapper) throws Exception {
        String url = shadowOf(((WebViewWrapper) page.findViewById(webViewWrapper)).getWebView()).getLastLoadedUrl();
        // Fetches the same address over HTTP and expects 200, so the assertion is made on the
        // page's content, not only on its address.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body; an empty body would make next() throw.
            return in.useDelimiter("\\A").next();
        }
    }

    private boolean asked(String path) {
        // Prefix match on recorded requests; ending the path with "?" narrows it to that exact
        // endpoint.
        return server.getRequests().stream().anyMatch(r -> r.startsWith(path));
    }

    @Test
    public void starsListTheStarredSerialAndDeleteIt() throws Exception {
        // Stars two serials through the API before the page opens; blockingFirst waits for each
        // answer, so the list loads with both.
        RetrofitClient.createService(NewsApi.class).submitStar("101", "2", "1").blockingFirst();
        RetrofitClient.createService(NewsApi.class).submitStar("102", "2", "1").blockingFirst();
        Activity stars = open("/user/activity_star");
        assertTrue(await(() -> rows(stars) == 2));
        tapRow(stars, 0);
        // Outside edit mode a row tap opens the serial detail page.
        assertEquals(AutoDetail3Activity.class, shadowOf(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).getIntentClass());
        // The right button switches the page to edit mode, where delete stays disabled until a row
        // is ticked.
        tap(stars, R.id.right);
        assertFalse(stars.findViewById(R.id.del_tv).isEnabled());
        // In edit mode a row tap ticks the row.
        tapRow(stars, 0);
        assertEquals("删除(1)", text(stars, R.id.del_tv));
        // With one row ticked, the right button selects all: the delete label counts 2 and the
        // right label switches; a second tap clears the ticks and brings both labels back.
        tap(stars, R.id.right);
        assertEquals("删除(2)", text(stars, R.id.del_tv));
        assertEquals("取消全选", text(stars, R.id.right));
        tap(stars, R.id.right);
        assertEquals("删除", text(stars, R.id.del_tv));
        assertEquals("全选", text(stars, R.id.right));
        tapRow(stars, 1);
        // Deletes the one ticked row: the page asks /api/star/del and then lists one row.
        tap(stars, R.id.del_tv);
        assertTrue(await(() -> asked("/api/star/del?")));
        assertTrue(await(() -> rows(stars) == 1));
    }

    @Test
    public void aStarDeleteThatCannotReachTheServerLeavesEditMode() throws Exception {
        RetrofitClient.createService(NewsApi.class).submitStar("101", "2", "1").blockingFirst();
        Activity stars = open("/user/activity_star");
        assertTrue(await(() -> rows(stars) == 1));
        tap(stars, R.id.right);
        tapRow(stars, 0);
        // Stopping the server before the delete makes the request fail, which must show the
        // user_delete_fail toast and hide the delete bar.
        server.stop();
        tap(stars, R.id.del_tv);
        assertTrue(await(() -> stars.getString(R.string.user_delete_fail).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, stars.findViewById(R.id.del_tv).getVisibility());
    }

    @Test
    public void historyListsTheLocalTablesAndDeletes() throws Exception {
        AutoSerial serial = new com.google.gson.Gson().fromJson("{\"serialId\":\"101\",\"serialName\":\"安途 X5\"}", AutoSerial.class);
        // History is read from the local tables, so the serial is saved through AutoSerialDao
        // instead of the server.
        AutoSerialDao.getInstance().saveSerial(serial);
        Activity history = open("/user/activity_history");
        assertTrue(await(() -> rows(history) == 1));
        // First tap enters edit mode, second selects all; deleting then empties both the table and
        // the list.
        tap(history, R.id.right);
        tap(history, R.id.right);
        tap(history, R.id.del_tv);
        assertTrue(await(() -> AutoSerialDao.getInstance().getSerials().isEmpty()));
        assertTrue(await(() -> rows(history) == 0));
    }

    @Test
    public void messagesOpenTheSystemListAndItsDetail() throws Exception {
        Activity box = open("/user/activity_msg_box");
        // The session set here has no account id, so the box asks for the guest summary.
        assertTrue(await(() -> asked("/api2/notice/sysSummary")));
        tap(box, R.id.msg_sys_ll);
        // The system-message tap started a page, which shown builds next.
        Activity sys = shown();
        assertTrue(await(() -> rows(sys) > 0));
        RecyclerView rv = list(sys.getWindow().getDecorView());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(UserMsgSysDetailActivity.class, shown().getClass());
    }

    @Test
    public void communityRepliesList() throws Exception {
        Activity replies = open("/user/activity_msg_box_community");
        assertTrue(await(() -> rows(replies) > 0));
        // The tap goes to the ll view inside the row, the one that opens the reply in a web page.
        list(replies.getWindow().getDecorView()).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(CommonWebViewActivity.class, shown().getClass());
    }

    @Test
    public void articleNoticesListEachStatus() throws Exception {
        Activity notices = open("/user/activity_msg_box_article");
        // Rows are counted in each tab fragment's own view, since list() on the whole window finds
        // only the shown tab's list.
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) notices.findViewById(R.id.viewPager)).getAdapter();
        // The first tab lists the articles taken offline (one), the second those brought online (two).
        assertTrue(await(() -> rows(tabs.getItem(0).getView()) == 1 && rows(tabs.getItem(1).getView()) == 2));
        // the list comes whole: asked for more, it ends and shows each article once
        CommonCollectionView online = tabs.getItem(1).getView().findViewById(R.id.collection_view);
        online.getFooterView().loadMore();
        // Asking for more must set the footer to full and add no row, so the second tab keeps its
        // two rows.
        assertTrue(await(() -> online.getFooterView().getStatus() == LoadMoreFooterView.Status.full));
        assertEquals(2, rows(tabs.getItem(1).getView()));
    }

    @Test
    public void pointsRecordsListAndTheRulesPage() throws Exception {
        Activity points = open("/user/activity_experience");
        assertTrue(await(() -> rows(points) > 0));
        tap(points, R.id.right);
        // The right button opens a web page, and the body served for its address must hold the
        // rules title.
        assertTrue(served(shown(), R.id.common_webView).contains("米车币规则说明"));
    }

    @Test
    public void earnAndRedeemPagesLoad() throws Exception {
        // Both tab choices of EarnRedeemActivity.start must load a page containing the same text.
        for (boolean taskTab : new boolean[]{false, true}) {
            EarnRedeemActivity.start(RuntimeEnvironment.getApplication(), taskTab);
            assertTrue(served(shown(), R.id.webView_earn_redeem).contains("赚米车币"));
        }
    }

    @Test
    public void activeLoadsTheTagsAndArticles() throws Exception {
        Activity active = open("/user/activity_active");
        // The page asks for both the tag list and the tagged articles when it opens.
        assertTrue(await(() -> asked("/api/tag/user") && asked("/api/user/tagged")));
        tap(active, R.id.filter_tv);
        // The drawer is taken as the parent of post_close_tv, so its list can be searched on its
        // own.
        View drawer = (View) active.findViewById(R.id.post_close_tv).getParent();
        // The slide needs drawn frames, which the test host does not draw: the drawer is put open at once.
        ((DrawerLayout) active.findViewById(R.id.drawer_layout)).openDrawer(Gravity.END, false);
        assertTrue(await(() -> list(drawer) != null && list(drawer).getAdapter().getItemCount() > 2));
        ShadowLooper.idleMainLooper();
        // Position 1 is taken as a tag row; the request awaited next must carry tagId=t1 and
        // version=v1.
        View tag = list(drawer).findViewHolderForAdapterPosition(1).itemView;
        // A pick made while the feed still loads a page is ignored, so the tap is repeated until it takes.
        assertTrue(await(() -> tag.performClick() && asked("/api/user/tagged?version=v1&tagId=t1")));
    }

    @Test
    public void postTapOpensThePostPage() throws Exception {
        Activity posts = open("/user/activity_post");
        assertTrue(await(() -> rows(posts) > 0));
        RecyclerView rv = list(posts.getWindow().getDecorView());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Activity post = shown();
        assertEquals(CommunityDetailActivity.class, post.getClass());
        // The post page's content root holds a WebView as its first child, and its address ends
        // with the first post's id, 500.
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) post.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/community/post/500"));
    }

    @Test
    public void feedbackRefusesEmptyAndShowsTheContactMessage() throws Exception {
        Activity feedback = open("/user/activity_feed_back");
        tap(feedback, R.id.commit_tv);
        // An empty text is refused with a toast before any request is made.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.content_et)).setText("很好用");
        ((EditText) feedback.findViewById(R.id.phone_et)).setText("abc");
        tap(feedback, R.id.commit_tv);
        // The toast about "abc" as a contact is awaited because it can come after the tap returns.
        assertTrue(await(() -> "手机或邮箱有误".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void ruleHostsTheWeekFeed() throws Exception {
        Activity rule = open("/user/activity_rule");
        // The page must show at least one row of the feed.
        assertTrue(await(() -> rows(rule) > 0));
    }
}
