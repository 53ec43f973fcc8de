/*
 * Declares the row-list operations shared by FeedItemAdapter and the RecyclerView and ListView
 * adapters that forward to it, plus the callback through which list changes come back.
 */
package com.miui.media.auto.android.lib.feedlist.adapter;

import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemMatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

import java.util.List;

public interface CollectionAdapter {
    int addItem(ViewObject viewObject);

    ViewObject findItem(ItemMatcher onItemMatcher);

    void replaceItem(ViewObject target, ViewObject newItem);

    void updateItem(ViewObject item);

    void setItems(List<ViewObject> list, boolean forceNotify);

    List<ViewObject> getItems();

    int getSpanCount();

    ViewObject getItemAt(int position);

    void notifyDataSetChanged();

    /**
     * Receives the insert, remove, move and change ranges, and supplies the column count that
     * FeedItemAdapter.getSpanCount passes on.
     */
    public interface SpanAwareCallback extends android.support.v7.util.ListUpdateCallback {
        int getSpanCount();
    }
}
