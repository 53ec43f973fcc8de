/*
 * Checks that the car list for one serial, opened with its name, id and source 0, shows the cars
 * grouped under a year row, then an engine row, then the car rows. The test starts the shared
 * local API server once, builds the activity under Robolectric and waits until six rows are laid
 * out. It then collects the text of each row: the row itself when it is a plain TextView,
 * otherwise its tv_auto_name child.
 */
package com.miui.media.auto.android.pickauto;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.miui.media.auto.android.pickauto.auto.AutoListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.miui.media.auto.android.pickauto.PickAutoTesting.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AutoListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // startServer returns at once when the server already runs, so every test class can call
        // it.
        PickAutoTesting.startServer();
    }

    @Test
    public void carsAreGroupedByYearThenEngine() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoListActivity.class)
                .putExtra("serialName", "安途 A3").putExtra("serialId", "101").putExtra("source", 0);
        AutoListActivity activity = Robolectric.buildActivity(AutoListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.list_auto);
        // Two years, each with one engine row and one car, make six rows; waitFor throws after its
        // rounds if the response never arrives.
        waitFor(() -> list.getChildCount() == 6);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Year and engine rows are bare TextViews, and car rows are layouts that hold
            // tv_auto_name, so both kinds yield one text.
            TextView first = list.getChildAt(i) instanceof TextView ? (TextView) list.getChildAt(i)
                    : (TextView) list.getChildAt(i).findViewById(R.id.tv_auto_name);
            rows.add(first.getText().toString());
        }
        assertEquals(Arrays.asList("2025款", "1.5L", "1.5L 自动 豪华型", "2024款", "1.5L", "1.5L 手动 舒适型"), rows);
    }
}
