package com.miui.media.auto.android.feedlist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.component.provider.ActionProvider;
import com.miui.media.android.component.router.service.InitMainFragmentService;
import com.miui.media.auto.android.host.ApiServer;
import com.miui.media.auto.android.lib.feedlist.collection.CommonCollectionView;
import com.miui.media.auto.android.lib.feedlist.collection.LoadMoreFooterView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {
    private final ApiServer server = new ApiServer();
    private FragmentActivity activity;
    private ViewPager pager;

    /** Fixes the server's address before the application reads it. */
    @BeforeClass
    public static void address() throws Exception {
        ApiServer first = new ApiServer();
        first.start();
        first.stop();
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        InitMainFragmentService service = (InitMainFragmentService) ARouter.getInstance().build("/info/fragment_delegate_main").navigation();
        Fragment info = ((ActionProvider) service.createFragment()).getFragment(android.R.id.content);
        activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, info).commitNow();
        pager = activity.findViewById(R.id.viewPager);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private CommonCollectionView feed(int page) {
        pager.setCurrentItem(page);
        ShadowLooper.idleMainLooper();
        Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return f.getView().findViewById(R.id.collection_view);
    }

    @Test
    public void weekFeedLoadsFirstPageThenMoreThenEnds() throws Exception {
        assertEquals(5, pager.getAdapter().getCount());
        CommonCollectionView list = feed(3);
        waitFor(() -> list.getAdapter().getDataCount() == 5);
        list.getFooterView().loadMore();
        waitFor(() -> list.getAdapter().getDataCount() == 6);
        list.getFooterView().loadMore();
        waitFor(() -> list.getFooterView().getStatus() == LoadMoreFooterView.Status.full);
    }
}
