/*
 * Base for list adapters that group items into pages of pageSize items. getCount returns the
 * number of pages, and getItem returns an item only when pageSize is 1.
 */
package com.miui.media.android.component.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.miui.media.android.core.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class PagedListAdapter<T> extends BaseAdapter {
    protected Context context;

    protected List<T> items = new ArrayList<T>();

    protected int pageSize = 1;

    public PagedListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<T> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (StringUtil.isEmpty(items) || pageSize == 0) {
            return 0;
        } else {
            return pageCount(items, pageSize);
        }
    }

    protected int pageCount(List<?> items, int pageSize) {
        // Ceiling division, e.g. 10 items with pageSize 3 give (10 + 2) / 3 = 4 pages.
        return (items.size() + pageSize - 1) / pageSize;
    }

    @Override
    public T getItem(int position) {
        // With larger pages a position holds no single item, so null is returned.
        if (pageSize == 1) {
            return items.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
