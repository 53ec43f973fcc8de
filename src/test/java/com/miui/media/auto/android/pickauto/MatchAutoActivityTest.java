/*
 * Covers the comparison list backed by SelectedAutoManager, a singleton cleared after each test.
 * The first test toggles in eleven cars and checks that the button counts only ten as chosen. It
 * then uses edit mode to delete one row while keeping another. The second test chooses cars from
 * serial car lists opened with source 2, where each tap starts the compare page. It then reads the
 * configuration table that AutoConfigActivity builds: first for two cars of serial 401, then with
 * a third car from serial 101 added.
 */
package com.miui.media.auto.android.pickauto;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.miui.media.android.core.entity.Auto;
import com.miui.media.auto.android.pickauto.auto.AutoListActivity;
import com.miui.media.auto.android.pickauto.config.AutoConfigActivity;
import com.miui.media.auto.android.pickauto.data.SelectedAutoManager;
import com.miui.media.auto.android.pickauto.match.MatchAutoActivity;

import org.junit.After;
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
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MatchAutoActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        PickAutoTesting.startServer();
    }

    @After
    public void clearChosen() {
        // Selections outlive activities and test methods, so clearing them keeps each test's
        // counts independent.
        SelectedAutoManager.getInstance().clearSelected();
    }

    @Test
    public void atMostTenAreChosenAndEditModeDeletesTheTappedOne() throws Exception {
        // eleven cars added the way the car list adds them
        for (int i = 1; i <= 11; i++) {
            Auto auto = new Auto();
            // Ids c1 to c11 are distinct, so each toggle adds a new entry, which the adapter count
            // of 12 below confirms.
            auto.id = "c" + i;
            auto.name = "car " + i;
            SelectedAutoManager.getInstance().toggleAuto(auto);
        }
        MatchAutoActivity activity = Robolectric.buildActivity(MatchAutoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_auto_list);
        Button match = activity.findViewById(R.id.btn_match);
        // One header row plus eleven car rows.
        waitFor(activity, () -> list.getAdapter().getItemCount() == 1 + 11);
        // All eleven are listed, but the button counts ten, the most chosen at once.
        assertEquals("开始对比(10)", match.getText().toString());

        // edit mode: the header goes, a row tapped twice is kept, a row tapped once is deleted
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        // Rows become CheckedTextViews in edit mode, so this waits until rebinding has replaced
        // the header at position 0.
        waitFor(activity, () -> list.getChildCount() > 2 && list.getChildAt(0) instanceof CheckedTextView);
        String deleted = ((CheckedTextView) list.getChildAt(0)).getText().toString();
        String kept = ((CheckedTextView) list.getChildAt(1)).getText().toString();
        // Each tap toggles a row's check: row 0 ends checked and row 1 ends unchecked, and the
        // delete button removes only checked rows.
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        list.getChildAt(1).performClick();
        activity.findViewById(R.id.btn_delete).performClick();
        waitFor(activity, () -> list.getAdapter().getItemCount() == 10);
        // A row's label "car N" maps back to id "cN", so this checks the manager itself and not
        // only the list.
        assertFalse(SelectedAutoManager.getInstance().contains(deleted.replace("car ", "c")));
        // With row 0 deleted, the row that was kept moves up to position 0.
        assertEquals(kept, ((CheckedTextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void theChosenCarsOfOneSerialOrOfTwoAreComparedInTheTable() throws Exception {
        // Rows 0 and 1 of a car list are year and engine rows, so rows 2 and 3 are the first two
        // cars.
        choose("401", 2, 3);
        List<List<String>> table = compare(2);
        // Table row 0 holds the car names after an empty corner cell, and row 4 is the
        // transmission row.
        assertEquals(Arrays.asList("", "1.5L 手动 进取型", "1.5L 自动 舒适型"), table.get(0));
        assertEquals(Arrays.asList("变速箱", "手动", "自动"), table.get(4));

        // Row 2 of serial 101 adds a third car, which appears as the third column; table row 2 is
        // the guide price row.
        choose("101", 2);
        table = compare(3);
        assertEquals(Arrays.asList("", "1.5L 手动 进取型", "1.5L 自动 舒适型", "1.5L 自动 豪华型"), table.get(0));
        assertEquals(Arrays.asList("厂商指导价", "9.98万", "11.98万", "12.58万"), table.get(2));
    }

    /** Taps the given rows of the serial's car list opened for comparing (source 2). */
    private static void choose(String serialId, int... rows) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoListActivity.class)
                .putExtra("serialId", serialId).putExtra("source", 2);
        AutoListActivity cars = Robolectric.buildActivity(AutoListActivity.class, intent).setup().get();
        ListView list = cars.findViewById(R.id.list_auto);
        // Only the last entry of rows is checked, so rows must be given in ascending order for
        // every tapped row to be laid out.
        waitFor(cars, () -> list.getChildCount() > rows[rows.length - 1]);
        for (int row : rows) {
            list.performItemClick(list.getChildAt(row), row, row);
            // getNextStartedActivity consumes the recorded start, so each iteration checks the
            // start caused by its own tap.
            assertEquals(MatchAutoActivity.class.getName(), shadowOf(cars).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** 开始对比 on the compare page; the configuration table's rows as texts. */
    private static List<List<String>> compare(int count) throws InterruptedException {
        // A fresh compare page reads the current selection from the manager each time compare is
        // called.
        MatchAutoActivity match = Robolectric.buildActivity(MatchAutoActivity.class).setup().get();
        Button button = match.findViewById(R.id.btn_match);
        // The count in the button text confirms that the selection has loaded before the tap.
        waitFor(match, () -> button.getText().toString().equals("开始对比(" + count + ")"));
        button.performClick();
        Intent next = shadowOf(match).getNextStartedActivity();
        AutoConfigActivity config = Robolectric.buildActivity(AutoConfigActivity.class, next).setup().get();
        TableLayout layout = config.findViewById(R.id.table_config);
        // Eight rows are expected for any number of cars; each row has one label cell plus one
        // cell per car.
        waitFor(config, () -> layout.getChildCount() == 8);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            TableRow row = (TableRow) layout.getChildAt(i);
            List<String> cells = new ArrayList<>();
            // Every cell is read as a TextView.
            for (int j = 0; j < row.getChildCount(); j++) cells.add(((TextView) row.getChildAt(j)).getText().toString());
            rows.add(cells);
        }
        return rows;
    }
}
