/*
 * Tests the news tab of MainActivity against a local ApiServer: five feed pages in a ViewPager,
 * first pages, paging to the end, the tap into the detail page, dislike, and the error state. Each
 * test opens the tab with openNewsTab, which sets the shared activity and pager fields, then picks
 * a feed with feed(page). Feeds fill in the background, so every check waits through await; the
 * article tables are emptied first because they survive between tests in the same process.
 */
package com.miui.media.auto.android.feedlist;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.media.android.core.db.provider.ArticleDao;
import com.miui.media.android.core.db.provider.ArticleRecommendDao;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.auto.android.activity.MainActivity;
import com.miui.media.auto.android.articledetail.activity.NewsDetailWebActivity;
import com.miui.media.auto.android.host.ApiServer;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.collection.CommonCollectionView;
import com.miui.media.auto.android.lib.feedlist.collection.LoadMoreFooterView;
import com.miui.media.auto.android.lib.feedlist.component.FocusImageViewObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import static com.miui.media.auto.android.activity.MainActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {
    private final ApiServer server = new ApiServer();
    /**
     * Both fields are null until openNewsTab runs, and every helper that uses them depends on it.
     */
    private FragmentActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The app's article tables outlive a test in this process: start with no cache and no history.
        ArticleRecommendDao.getInstance().deleteByIds();
        ArticleDao.getInstance().deleteByIds();
    }

    private void openNewsTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A tap on the tab_topline tab, followed by idling the looper, shows the news fragment and
        // its pager.
        activity.findViewById(com.miui.media.auto.android.R.id.tab_topline).performClick();
        ShadowLooper.idleMainLooper();
        pager = activity.findViewById(R.id.viewPager);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // A timeout in await turns into a failed assertion.
        assertTrue(await(done));
    }

    /** Lets late answers of the shown feeds arrive. */
    private static void settle() throws InterruptedException {
        // About half a second of looper runs (20 rounds of 25 ms), so that late answers land
        // before the counts are read.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    private CommonCollectionView feed(int page) {
        pager.setCurrentItem(page);
        ShadowLooper.idleMainLooper();
        // The fragment the adapter gives for the page must already have a view; that view holds
        // the collection view.
        Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return f.getView().findViewById(R.id.collection_view);
    }

    private static RecyclerView recycler(View view) {
        // A depth-first search that returns the first RecyclerView found, or null if the subtree
        // has none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        // contentEquals compares the TextView's text as a CharSequence, so spanned text matches
        // too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown row of the given data position (the footer is not a data row). */
    private static View row(CommonCollectionView list, int position) {
        RecyclerView rv = recycler(list);
        ShadowLooper.idleMainLooper();
        // The holder exists only for a row that is laid out, so the position must be on screen
        // after idling.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void everyFeedShowsItsFirstPage() throws Exception {
        openNewsTab();
        // The pager has five feeds: recommend, original, video, week and topic.
        assertEquals(5, pager.getAdapter().getCount());
        // recommend: carousel + 2 referral + first home page; original; video (styles 1, 2, 3, 5
        // only: 2 of its 4); week; topic: carousel + first page
        int[] rows = {8, 4, 2, 5, 6};
        for (int i = 0; i < rows.length; i++) {
            CommonCollectionView list = feed(i);
            int expected = rows[i];
            // The condition is "at least", because parts of a feed can arrive in any order.
            waitFor(() -> list.getAdapter().getDataCount() >= expected);
        }
        settle();
        // each feed asks for its first page once; the recommend feed keeps its carousel on top
        List<String> firstPages = server.getRequests().stream()
                .filter(r -> r.matches(".*(pageIndex=1|lastItemTime=0|lastThemeTime=0)&.*")).collect(Collectors.toList());
        assertEquals(5, firstPages.size());
        assertEquals(5, new HashSet<>(firstPages).size());
        CommonCollectionView recommend = feed(0);
        assertEquals(8, recommend.getAdapter().getDataCount());
        assertTrue(recommend.getAdapter().getItemAt(0) instanceof FocusImageViewObject);
    }

    @Test
    public void recommendFeedScrolledToItsEndLoadsTheNextItemsThenEnds() throws Exception {
        openNewsTab();
        CommonCollectionView list = feed(0);
        waitFor(() -> list.getAdapter().getDataCount() >= 8);
        RecyclerView rv = recycler(list);
        // Each check scrolls to the current last row again, so every newly loaded page triggers
        // the next load until the footer reports full.
        waitFor(() -> {
            rv.scrollToPosition(list.getAdapter().getDataCount() - 1);
            return list.getFooterView().getStatus() == LoadMoreFooterView.Status.full;
        });
        // carousel, 2 referral items, then the feed's 12 items, each once, newest first
        List<String> ids = new ArrayList<>();
        // Starting at index 3 skips the carousel and the two referral rows.
        for (int i = 3; i < list.getAdapter().getDataCount(); i++) {
            ids.add(((RefactorNewsItemModel) list.getAdapter().getItemAt(i).getData()).getArticleId());
        }
        assertEquals("[a1001, a1002, a1003, a1004, a1005, a1006, a1007, a1008, a1009, a1010, a1011, a1012]", ids.toString());
        assertNotNull(withText(list.getFooterView(), activity.getString(R.string.common_no_data)));
    }

    @Test
    public void weekFeedLoadsFirstPageThenMoreThenEnds() throws Exception {
        openNewsTab();
        CommonCollectionView list = feed(3);
        waitFor(() -> list.getAdapter().getDataCount() == 5);
        // The week feed goes from 5 rows to 6 with one load, and the next load finds no more.
        list.getFooterView().loadMore();
        waitFor(() -> list.getAdapter().getDataCount() == 6);
        list.getFooterView().loadMore();
        waitFor(() -> list.getFooterView().getStatus() == LoadMoreFooterView.Status.full);
    }

    @Test
    public void itemTapSavesHistoryAndOpensTheDetailPage() throws Exception {
        openNewsTab();
        CommonCollectionView list = feed(1);
        waitFor(() -> list.getAdapter().getDataCount() == 4);
        RefactorNewsItemModel news = (RefactorNewsItemModel) list.getAdapter().getItemAt(0).getData();
        // Before the tap the article is not in history; the tap must store it and start the detail
        // page with its id.
        assertFalse(ArticleDao.getInstance().hasArticle(news.getArticleId()));
        row(list, 0).performClick();
        assertTrue(ArticleDao.getInstance().hasArticle(news.getArticleId()));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetailWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(news.getArticleId(), started.getStringExtra("articleId"));
    }

    @Test
    public void dislikeRemovesTheRow() throws Exception {
        openNewsTab();
        CommonCollectionView list = feed(0);
        // The settle after waiting lets the remaining rows arrive, so the count taken next is
        // final before the dislike.
        waitFor(() -> list.getAdapter().getDataCount() >= 7);
        settle();
        int count = list.getAdapter().getDataCount();
        ViewObject first = list.getAdapter().getItemAt(1);
        row(list, 1).findViewById(R.id.del_iv2).performClick();
        // The dislike icon opens a dialog, and submitting it removes exactly that row.
        ShadowDialog.getLatestDialog().findViewById(R.id.dislike_submit).performClick();
        waitFor(() -> list.getAdapter().getDataCount() == count - 1);
        assertFalse(list.getAdapter().getItems().contains(first));
    }

    @Test
    public void aFailedLoadShowsTheErrorStateAndATapReloads() throws Exception {
        // The server is down while the tab opens, so the week feed's first load fails and shows
        // the error view; after a restart a tap on it must load 5 rows and hide it.
        server.stop();
        openNewsTab();
        CommonCollectionView list = feed(3);
        View error = withText(list, activity.getString(R.string.feed_load_error));
        waitFor(() -> error.isShown());
        server.start();
        error.performClick();
        waitFor(() -> list.getAdapter().getDataCount() == 5 && !error.isShown());
    }
}
