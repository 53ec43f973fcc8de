package com.miui.media.auto.android.pickauto;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckedTextView;

import com.miui.media.android.core.entity.Auto;
import com.miui.media.auto.android.pickauto.data.SelectedAutoManager;
import com.miui.media.auto.android.pickauto.match.MatchAutoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    @Test
    public void atMostTenAreChosenAndEditModeDeletesTheTappedOne() throws Exception {
        // eleven cars added the way the car list adds them
        for (int i = 1; i <= 11; i++) {
            Auto auto = new Auto();
            auto.id = "c" + i;
            auto.name = "car " + i;
            SelectedAutoManager.getInstance().toggleAuto(auto);
        }
        MatchAutoActivity activity = Robolectric.buildActivity(MatchAutoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_auto_list);
        Button match = activity.findViewById(R.id.btn_match);
        waitFor(activity, () -> list.getAdapter().getItemCount() == 1 + 11);
        assertEquals("开始对比(10)", match.getText().toString());

        // edit mode: the header goes, a row tapped twice is kept, a row tapped once is deleted
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        waitFor(activity, () -> list.getChildCount() > 2 && list.getChildAt(0) instanceof CheckedTextView);
        String deleted = ((CheckedTextView) list.getChildAt(0)).getText().toString();
        String kept = ((CheckedTextView) list.getChildAt(1)).getText().toString();
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        list.getChildAt(1).performClick();
        activity.findViewById(R.id.btn_delete).performClick();
        waitFor(activity, () -> list.getAdapter().getItemCount() == 10);
        assertFalse(SelectedAutoManager.getInstance().contains(deleted.replace("car ", "c")));
        assertEquals(kept, ((CheckedTextView) list.getChildAt(0)).getText().toString());
    }
}
