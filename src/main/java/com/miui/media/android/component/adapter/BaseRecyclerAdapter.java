/*
 * Adapts HeaderFooterAdapter's hooks to the method names its list adapters implement: item
 * holders, binding and item types go to the subclass, while header, footer and empty rows all use
 * the one holder from createDefaultViewHolder. It adds helpers that change the item list together
 * with the empty view.
 */
package com.miui.media.android.component.adapter;

import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.List;

/**
 * HeaderFooterAdapter under the names its list adapters use: item holders, bound items and item
 * types come from the subclass; header, footer and empty rows get the default holder.
 */
public abstract class BaseRecyclerAdapter<T, V extends RecyclerViewHolder> extends HeaderFooterAdapter<T, V> {

    public BaseRecyclerAdapter(AdapterView.OnItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    public abstract V createDefaultViewHolder(ViewGroup parent, AdapterView.OnItemClickListener clickListener);

    public abstract V onCreateViewHolder(ViewGroup parent, int viewType, AdapterView.OnItemClickListener clickListener);

    public abstract void onBindItemViewHolder(V holder, int position);

    public abstract int getItemType(int position);

    @Override
    public V createViewHolder(ViewGroup parent, int viewType, AdapterView.OnItemClickListener listener) {
        return onCreateViewHolder(parent, viewType, listener);
    }

    @Override
    public V createHeaderHolder(ViewGroup parent, AdapterView.OnItemClickListener listener) {
        // Header, footer and empty rows share createDefaultViewHolder, so that one holder must
        // suit all three.
        return createDefaultViewHolder(parent, listener);
    }

    @Override
    public V createFooterHolder(ViewGroup parent, AdapterView.OnItemClickListener listener) {
        return createDefaultViewHolder(parent, listener);
    }

    @Override
    public V createEmptyHolder(ViewGroup parent, AdapterView.OnItemClickListener listener) {
        return createDefaultViewHolder(parent, listener);
    }

    @Override
    public void bindItem(V holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    @Override
    public int getDataItemType(int position) {
        return getItemType(position);
    }

    /**
     * Shows the footer row next to the empty view too.
     */
    public void setHasFooter(boolean hasFooter) {
        // The first flag is always false here; only the footer choice comes from the caller.
        setHeaderFooterEnabled(false, hasFooter);
    }

    public void setSerials(List<T> items) {
        // The empty view goes before the new items are set, so a list that showed the empty row
        // moves straight to content.
        removeEmptyView();
        setItems(items);
    }

    public void clear() {
        // Unlike clearSelection, this keeps any empty view in place.
        clearItems();
    }

    /**
     * Drops the shown items and any empty view, so the next content starts blank.
     */
    public void clearSelection() {
        removeEmptyView();
        clearItems();
    }
}
