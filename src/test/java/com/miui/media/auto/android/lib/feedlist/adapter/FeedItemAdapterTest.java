/*
 * Checks that the feed list adapters report item changes to their listeners. FeedItemAdapter is
 * built with a one-column SpanAwareCallback that logs every notification as text in calls, so one
 * string comparison checks both the order and the ranges. The ListView front end, FeedListAdapter,
 * is checked through a DataSetObserver that counts redraw notices. Row is the smallest ViewObject
 * that can go in either adapter: a platform list layout with no binding.
 */
package com.miui.media.auto.android.lib.feedlist.adapter;

import android.app.Application;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedItemAdapterTest {
    static class Row extends ViewObject<RecyclerView.ViewHolder> {
        Row(Object data) {
            super(RuntimeEnvironment.getApplication(), data, null, null);
        }

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        }
    }

    private final List<String> calls = new ArrayList<>();
    /**
     * The callback logs position and count, or from and to for moves, and ignores the change
     * payload.
     */
    private final FeedItemAdapter adapter = new FeedItemAdapter(new CollectionAdapter.SpanAwareCallback() {
        public int getSpanCount() { return 1; }
        public void onInserted(int position, int count) { calls.add("inserted " + position + "," + count); }
        public void onRemoved(int position, int count) { calls.add("removed " + position + "," + count); }
        public void onMoved(int from, int to) { calls.add("moved " + from + "," + to); }
        public void onChanged(int position, int count, Object payload) { calls.add("changed " + position + "," + count); }
    });

    @Test
    public void addAppendsAndClearReportsTheRemovedRange() {
        Row a = new Row("a");
        Row b = new Row("b");
        adapter.addItem(a);
        adapter.addItem(b);
        assertEquals(b, adapter.getItemAt(1));
        // addItem links each new item to the one before it, so b's previous sibling is a.
        assertEquals(a, b.getPrevSibling());
        adapter.clearItems(true);
        assertEquals(0, adapter.getItemCount());
        // Each add reports a single insertion at the end (0,1 then 1,1), and clearing reports both
        // removals as one range, 0,2.
        assertEquals("[inserted 0,1, inserted 1,1, removed 0,2]", calls.toString());
    }

    @Test
    public void theListViewFrontEndRedrawsAnUpdatedItem() {
        FeedListAdapter list = new FeedListAdapter(new ListView(RuntimeEnvironment.getApplication()), 1, null);
        Row a = new Row("a");
        list.addItem(a);
        // An array, so the anonymous observer can increment a value the test reads afterwards.
        int[] redraws = {0};
        list.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });
        list.updateItem(a);
        // updateItem must notify the ListView's observers exactly once.
        assertEquals(1, redraws[0]);
    }
}
