package com.miui.media.android.component.widget.bottombar;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomBarTest {

    @Test
    public void tapSelectsATabAndTapAgainReselectsIt() {
        Context context = RuntimeEnvironment.getApplication();
        BottomBar bar = new BottomBar(context);
        for (int id = 1; id <= 2; id++) {
            BottomBarTab tab = new BottomBarTab(context);
            tab.setId(id);
            bar.addView(tab);
        }
        List<String> heard = new ArrayList<>();
        bar.setOnTabSelectListener(id -> heard.add("selected " + id));
        bar.setOnTabReselectListener(id -> heard.add("reselected " + id));

        bar.getTab(1).performClick();
        bar.getTab(1).performClick();

        assertEquals(Arrays.asList("selected 1", "selected 2", "reselected 2"), heard);
        assertTrue(bar.getTab(1).isSelected());
        assertFalse(bar.getTab(0).isSelected());
        assertEquals(1, bar.getCurrentTabPosition());
    }
}
