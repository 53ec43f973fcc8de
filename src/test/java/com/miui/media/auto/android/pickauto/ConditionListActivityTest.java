/*
 * Drives the condition filter. The test waits for the serial count under the default conditions
 * and opens the results to check that all seven serials arrive through paging. It then drags the
 * price bar's low thumb, checks the price label and the new count, and checks that tapping a
 * result starts the detail page. QuickConditionManager is a singleton that holds the chosen
 * conditions, so it is reset after each test. results() taps search and builds the
 * FilterResultListActivity from the intent Robolectric captured.
 */
package com.miui.media.auto.android.pickauto;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.miui.media.android.component.widget.rangeview.RangeBar;
import com.miui.media.auto.android.pickauto.condition.ConditionListActivity;
import com.miui.media.auto.android.pickauto.condition.QuickConditionManager;
import com.miui.media.auto.android.pickauto.detail.AutoDetail3Activity;
import com.miui.media.auto.android.pickauto.filter.FilterResultListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.miui.media.auto.android.pickauto.PickAutoTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConditionListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        PickAutoTesting.startServer();
    }

    @After
    public void resetFilter() {
        // Without this reset, the price range dragged here would carry into any later test in the
        // same JVM.
        QuickConditionManager.getInstance().reset();
    }

    @Test
    public void thePriceRangeChangesTheCountAndSearchListsTheMatchingSerials() throws Exception {
        ConditionListActivity activity = Robolectric.buildActivity(ConditionListActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.tv_search_result);
        waitFor(() -> count.getText().toString().equals("共7个车系符合条件"));

        // all seven, five to a page, are reached by scrolling to the end
        FilterResultListActivity unfiltered = results(activity);
        ListView all = unfiltered.findViewById(R.id.list_serial);
        // getCount covers the whole adapter, so 7 means the later page has been appended to the
        // first.
        waitFor(unfiltered, () -> all.getCount() == 7);
        all.setSelection(6);
        // Reading the name in the last laid-out child confirms that the final row was bound after
        // the scroll.
        waitFor(unfiltered, () -> ((TextView) all.getChildAt(all.getChildCount() - 1).findViewById(R.id.tv_serial_name)).getText().toString().equals("长河 M2"));

        // drag the low end of the price bar from 0 to 20 (10k yuan)
        RangeBar bar = activity.findViewById(R.id.range_bar);
        // The thumb radius is taken as 10dp, and the track runs from one radius in from each edge.
        float radius = 10 * activity.getResources().getDisplayMetrics().density;
        float from = radius;
        // The value 20 is placed at 20/101 of the track length; for example, a 1000px bar with a
        // 20px radius gives 20 + 960 × 20 / 101 ≈ 210px.
        float to = radius + (bar.getWidth() - 2 * radius) * 20 / 101f;
        // Half the bar's height keeps the touch on the thumbs' line.
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, to, y, 0));
        // The label updates as soon as the touch ends, but the count needs a new request, so it is
        // waited for.
        assertEquals("价格：20-100+万", ((TextView) activity.findViewById(R.id.tv_condition_price)).getText().toString());
        waitFor(() -> count.getText().toString().equals("共3个车系符合条件"));

        FilterResultListActivity results = results(activity);
        ListView list = results.findViewById(R.id.list_serial);
        waitFor(results, () -> list.getChildCount() == 3);
        // Row 0 is the first of the three matching serials; Robolectric records the start of the
        // detail page without running it.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(AutoDetail3Activity.class.getName(),
                shadowOf(results).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the search button and opens the results page it starts. */
    private static FilterResultListActivity results(ConditionListActivity activity) {
        // ll_search_detail is the search button that starts the results page.
        activity.findViewById(R.id.ll_search_detail).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilterResultListActivity.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent hands the results page the same extras the condition
        // page sent.
        return Robolectric.buildActivity(FilterResultListActivity.class, next).setup().get();
    }
}
