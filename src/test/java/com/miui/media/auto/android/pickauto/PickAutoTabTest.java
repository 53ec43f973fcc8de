/*
 * Tests the pick-auto tab hosted the way the main screen hosts it, on a 360×200dp screen. TabHost
 * gets the fragment through the router service and adds it under its title tag. The single test
 * checks the letter sections, the hot header's quick conditions and hot brand, and the condition
 * tap that starts the results page. It then jumps by touching the letter bar, opens a brand's
 * serials in the drawer, starts the detail page for a serial, and finally checks that the fragment
 * is found as attached and that the drawer closes.
 */
package com.miui.media.auto.android.pickauto;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miui.media.android.component.provider.PageProvider;
import com.miui.media.android.component.router.service.InitMainFragmentService;
import com.miui.media.android.component.widget.AutoDrawerLayout;
import com.miui.media.android.component.widget.list.IndexListView;
import com.miui.media.android.core.entity.AutoSerial;
import com.miui.media.android.core.entity.QuickCondition;
import com.miui.media.android.core.router.RouterHelper;
import com.miui.media.auto.android.pickauto.detail.AutoDetail3Activity;
import com.miui.media.auto.android.pickauto.filter.FilterResultListActivity;
import com.miui.media.auto.android.pickauto.main.PickAutoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.miui.media.auto.android.pickauto.PickAutoTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h200dp")
public class PickAutoTabTest {

    /** Hosts the tab's fragment the way the main screen does: in its container, under its tag. */
    public static class TabHost extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme must be set before super.onCreate so AppCompat builds its views with it.
            setTheme(R.style.AppTheme_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.container);
            setContentView(container);
            InitMainFragmentService service = RouterHelper.navigateTo("/pickauto/fragment_delegate_main");
            // The fragment comes from the router's provider, which is given the container id;
            // PageProvider is also how the test later asks whether it is attached.
            PickAutoFragment fragment = (PickAutoFragment) ((PageProvider) service.createFragment()).getFragment(R.id.container);
            // The fragment is tagged with its getTitle(), which the test later looks up as
            // "PickAutoFragment".
            getSupportFragmentManager().beginTransaction()
                    .add(fragment.getLayoutId(), fragment, fragment.getTitle()).commit();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        PickAutoTesting.startServer();
    }

    @Test
    public void letterIndexJumpsToItsBrandsAndABrandOpensItsSerialsInTheDrawer() throws Exception {
        TabHost host = Robolectric.buildActivity(TabHost.class).setup().get();
        IndexListView brands = host.findViewById(R.id.index_list_view);
        waitFor(() -> brands.getAdapter() != null && brands.getCount() > 1);
        // The hot header makes the list wrap its adapter, so the letters come from the wrapped
        // SectionIndexer.
        Object[] letters = ((android.widget.SectionIndexer) ((android.widget.WrapperListAdapter) brands.getAdapter())
                .getWrappedAdapter()).getSections();
        // the data lists 长河 (C) after 东岳 (D) and 鄂尔 (E)
        assertEquals(Arrays.asList("#", "A", "B", "C", "D", "E"), Arrays.asList(letters));

        // the hot header: quick conditions, hot brands; a condition opens its results
        android.view.ViewGroup conditions = brands.getChildAt(0).findViewById(R.id.tag_conditions_1);
        // The quick conditions load separately from the brands, so the first tag's text is waited
        // for.
        waitFor(() -> ((TextView) conditions.getChildAt(0)).getText().toString().equals("SUV"));
        assertEquals("安途", ((TextView) brands.getChildAt(0).findViewById(R.id.hot_brand).findViewById(R.id.tv_brand_name)).getText().toString());
        conditions.getChildAt(0).performClick();
        Intent results = shadowOf(host).getNextStartedActivity();
        assertEquals(FilterResultListActivity.class.getName(), results.getComponent().getClassName());
        // The tapped condition is parcelled under "condition", and its query carries the filter.
        assertEquals("modelLevelStr=5", ((QuickCondition) results.getParcelableExtra("condition")).query);

        // touch "C" on the letter bar: its brand is under it; then touch "B"
        touchLetter(brands, 3.5f / letters.length);
        // Positions count the hot header as 0, then A = 1 with its brand at 2, B = 3 with its
        // brand at 4, and C = 5.
        waitFor(() -> brands.getFirstVisiblePosition() == 5);
        assertEquals("C", ((TextView) brands.getChildAt(0)).getText().toString());
        assertEquals("长河", ((TextView) brands.getChildAt(1).findViewById(R.id.tv_brand_name)).getText().toString());
        touchLetter(brands, 2.5f / letters.length);
        waitFor(() -> brands.getFirstVisiblePosition() == 3);
        assertEquals("B", ((TextView) brands.getChildAt(0)).getText().toString());

        // tap the brand under "B"
        brands.performItemClick(brands.getChildAt(1), 4, 4);
        AutoDrawerLayout drawer = host.findViewById(R.id.drawer_layout);
        RecyclerView serials = host.findViewById(R.id.left_drawer);
        // The drawer adapter holds four items: child 0 shows the brand name and the serials follow
        // it.
        waitFor(host, () -> drawer.isDrawerOpen(Gravity.END) && serials.getAdapter().getItemCount() == 4);
        waitFor(host, () -> serials.getChildCount() >= 2);
        assertEquals("北辰新能源", ((TextView) serials.getChildAt(0)).getText().toString());

        // tap the first serial
        serials.getChildAt(1).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AutoDetail3Activity.class.getName(), next.getComponent().getClassName());
        // The serial is parcelled under "serial", and the first one carries id 201.
        assertEquals("201", ((AutoSerial) next.getParcelableExtra("serial")).id);

        // back closes the drawer first
        assertTrue(((PageProvider) host.getSupportFragmentManager().findFragmentByTag("PickAutoFragment")).isAttached());
        // This overload draws the window each round so the drawer's closing animation moves on.
        waitFor(host, () -> !drawer.isDrawerOpen(Gravity.END));
    }

    private static void touchLetter(IndexListView brands, float heightFraction) {
        // Two pixels in from the right edge lands on the letter bar.
        float x = brands.getWidth() - 2;
        float y = brands.getHeight() * heightFraction;
        long now = SystemClock.uptimeMillis();
        brands.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A DOWN and an UP at the same point make a tap on one letter.
        brands.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
