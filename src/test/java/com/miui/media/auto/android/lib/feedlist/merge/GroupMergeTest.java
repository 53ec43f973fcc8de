/*
 * Tests GroupMerge on day groups of rows, where each row's data is a TitleProvider that returns
 * its day. mergeReverse adds a new page to the existing list and folds a leading group of the same
 * day into the last group already there; merge replaces the old page with the new one.
 */
package com.miui.media.auto.android.lib.feedlist.merge;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObjectGroup;
import com.miui.media.auto.android.lib.feedlist.title.TitleProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupMergeTest {
    static class Row extends ViewObject<RecyclerView.ViewHolder> {
        Row(String day) {
            // The title lambda returns the day given, and that is the key the merge compares.
            super(RuntimeEnvironment.getApplication(), (TitleProvider) () -> day, null, null);
        }

        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        }
    }

    /**
     * A group whose rows are added in the constructor; it has no data, layout or binding of its
     * own.
     */
    static class Day extends ViewObjectGroup<RecyclerView.ViewHolder> {
        Day(Row... rows) {
            super(RuntimeEnvironment.getApplication(), null, null, null);
            for (Row row : rows) {
                addViewObject(row);
            }
        }

        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        }
    }

    @Test
    public void moreOfTheSameDayJoinsTheLastGroup() {
        Day today = new Day(new Row("today"));
        Day more = new Day(new Row("today"), new Row("today"));
        Day yesterday = new Day(new Row("yesterday"));
        // The old list ends with "today" and the new page starts with "today": the two rows of
        // "more" join that group, "more" itself is dropped, and "yesterday" follows.
        List<ViewObject> merged = new GroupMerge().mergeReverse(2, new ArrayList<>(Arrays.asList(today)),
                new ArrayList<>(Arrays.asList(more, yesterday)));
        assertEquals(Arrays.asList(today, yesterday), merged);
        // 1 row that was already there plus 2 joined rows gives 3.
        assertEquals(3, today.getViewObjectCount());
    }

    @Test
    public void forwardMergeReplacesTheOldPage() {
        List<ViewObject> fresh = Arrays.asList(new Day(new Row("today")));
        // A forward merge returns the new list and drops the "old" group completely.
        assertEquals(fresh, new GroupMerge().merge(2, Arrays.asList(new Day(new Row("old"))), fresh));
    }
}
