/*
 * Forwards HeaderFooterAdapter's item holder, binding and item type hooks to the abstract methods
 * its header-list subclasses implement, and renames two list helpers.
 */
package com.miui.media.android.component.adapter;

import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.List;

/**
 * HeaderFooterAdapter under the names its header list adapters use.
 */
public abstract class HeaderRecyclerAdapter<T, V extends RecyclerViewHolder> extends HeaderFooterAdapter<T, V> {

    public HeaderRecyclerAdapter(AdapterView.OnItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    public abstract V createItemHolder(ViewGroup parent, int viewType, AdapterView.OnItemClickListener listener);

    public abstract void bindItemHolder(V holder, int position);

    public abstract int getContentViewType(int position);

    @Override
    public V createViewHolder(ViewGroup parent, int viewType, AdapterView.OnItemClickListener listener) {
        return createItemHolder(parent, viewType, listener);
    }

    @Override
    public void bindItem(V holder, int position) {
        bindItemHolder(holder, position);
    }

    @Override
    public int getDataItemType(int position) {
        return getContentViewType(position);
    }

    public void setData(List<T> items) {
        // Unlike BaseRecyclerAdapter.setSerials, the empty view is not removed first.
        setItems(items);
    }

    public void removeHeader() {
        removeHeaders();
    }
}
