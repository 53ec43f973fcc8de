/*
 * Exercises the brand list in pick mode and its load-error state. The first test opens with source
 * 4, taps the first brand, and waits for the right-hand drawer to open with three serial items. It
 * taps the last of them and expects the activity to finish with RESULT_OK and the chosen serial
 * parcelled under "serial". The second test stops the shared server so the first load fails,
 * restarts it, then finds the visible error text in layout_load and taps it to reload ten list
 * entries.
 */
package com.miui.media.auto.android.pickauto;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import com.miui.media.android.component.widget.AutoDrawerLayout;
import com.miui.media.android.component.widget.list.IndexListView;
import com.miui.media.android.core.entity.AutoSerial;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.auto.android.pickauto.pick.BrandListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.miui.media.auto.android.pickauto.PickAutoTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrandListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        PickAutoTesting.startServer();
    }

    @Test
    public void pickingASerialForSource4ReturnsIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandListActivity.class).putExtra("source", 4);
        BrandListActivity activity = Robolectric.buildActivity(BrandListActivity.class, intent).setup().get();
        IndexListView brands = activity.findViewById(R.id.index_list_view);
        // The adapter is null until the response is bound, so both checks are needed before
        // counting.
        waitFor(() -> brands.getAdapter() != null && brands.getCount() > 0);
        // no hot header in pick mode: the first row is the letter A, the second its brand
        assertEquals(0, brands.getHeaderViewsCount());
        // With no header, position 1 is the first brand row under letter A; the view, position and
        // id passed all point at that row.
        brands.performItemClick(brands.getChildAt(1), 1, 1);

        AutoDrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        RecyclerView serials = activity.findViewById(R.id.left_drawer);
        // The drawer animates open, and this overload draws the window each round so the animation
        // can settle.
        waitFor(activity, () -> drawer.isDrawerOpen(Gravity.END) && serials.getAdapter().getItemCount() == 3);
        // The adapter count can be 3 before the RecyclerView has laid out its children, and
        // clicking needs the child views to exist.
        waitFor(activity, () -> serials.getChildCount() == 3);
        serials.getChildAt(2).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AutoSerial serial = shadowOf(activity).getResultIntent().getParcelableExtra("serial");
        assertEquals("102", serial.id);
    }

    @Test
    public void aFailedLoadShowsTheNetworkErrorAndATapRetries() throws Exception {
        // The server is static and shared by every test in the JVM, so the finally block restarts
        // it for the retry below and for later tests.
        PickAutoTesting.server.stop();
        // idle keep-alive connections to the stopped server would otherwise wait for an answer
        RetrofitClient.httpClient.connectionPool().evictAll();
        BrandListActivity activity;
        try {
            activity = Robolectric.buildActivity(BrandListActivity.class).setup().get();
            // A ViewStub removes itself from the hierarchy when it inflates, so a null lookup
            // shows that the error view has been inflated.
            waitFor(() -> activity.findViewById(R.id.stub_network_error) == null);
        } finally {
            PickAutoTesting.server.start();
        }
        android.view.ViewGroup load = activity.findViewById(R.id.layout_load);
        TextView error = null;
        // The error view is taken to be whichever child of layout_load is visible; the last
        // visible child wins.
        for (int i = 0; i < load.getChildCount(); i++) {
            if (load.getChildAt(i).getVisibility() == android.view.View.VISIBLE) error = (TextView) load.getChildAt(i);
        }
        assertEquals(activity.getString(R.string.public_load_network_error_component), error.getText().toString());
        // The server is running again, so the tap's retry loads the brands.
        error.performClick();
        IndexListView brands = activity.findViewById(R.id.index_list_view);
        // Ten counts every entry in the index list, letter rows and brand rows together.
        waitFor(() -> brands.getAdapter() != null && brands.getCount() == 10);
    }
}
