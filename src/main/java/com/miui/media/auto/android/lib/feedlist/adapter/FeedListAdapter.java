/*
 * Adapts the FeedItemAdapter rows to a ListView, using the delegate's RecyclerView.ViewHolder
 * creation and binding inside getView. Every change the item adapter reports collapses into one
 * notifyDataSetChanged, which is skipped when the raw row list keeps its size and hash. Holders
 * that are not recyclable are kept per ViewObject in a small LRU cache, so a row is rebound into
 * its own holder rather than a converted view. Cache entries whose items left the list are pruned
 * on each refresh. Window attach and detach of the ListView are relayed to the item adapter.
 */
package com.miui.media.auto.android.lib.feedlist.adapter;

import android.support.v4.util.LruCache;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.miui.media.android.component.R;
import com.miui.media.auto.android.lib.feedlist.adapter.delegate.DelegateManager;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemMatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

import java.util.ArrayList;
import java.util.List;

public class FeedListAdapter extends BaseAdapter implements CollectionAdapter, CollectionAdapter.SpanAwareCallback {
    private final FeedItemAdapter itemAdapter;
    /**
     * Holds at most 10 non-recyclable holders keyed by their ViewObject, and the least recently
     * used entry is dropped beyond that.
     */
    private LruCache<ViewObject, RecyclerView.ViewHolder> holderCache;
    private final ListView listView;
    /**
     * Fixed at construction, and ListView expects every getItemViewType result to be from 0 to
     * this value minus 1.
     */
    private final int viewTypeCount;
    /**
     * -1 never equals a real list size, so the first notifyDataSetChanged always refreshes.
     */
    private int lastItemCount = -1;
    private int lastItemsHash = -1;

    public FeedListAdapter(ListView listView, int viewTypeCount, DelegateManager delegate) {
        this.holderCache = new LruCache<>(10);
        this.viewTypeCount = viewTypeCount;
        this.itemAdapter = delegate == null ? new FeedItemAdapter(this) : new FeedItemAdapter(delegate, this);
        this.listView = listView;
        listView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewAttachedToWindow(View v) {
                FeedListAdapter.this.itemAdapter.onRecyclerViewAttached();
            }

            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewDetachedFromWindow(View v) {
                FeedListAdapter.this.itemAdapter.onRecyclerViewDetached();
            }
        });
    }

    public int getCount() {
        return this.itemAdapter.getItemCount();
    }

    public Object getItem(int position) {
        return this.itemAdapter.getItemAt(position);
    }

    public long getItemId(int position) {
        // The id is the row's hashCode.
        return this.itemAdapter.getItemAt(position).hashCode();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        RecyclerView.ViewHolder holder;
        View itemView = null;
        // For a fresh view, the holder is the default tag and the current ViewObject is stored
        // under view_object_tag, so a later reuse can tell the previous item that it was recycled.
        if (convertView == null) {
            holder = this.itemAdapter.createViewHolder(parent, getItemViewType(position));
            itemView = holder.itemView;
            itemView.setTag(R.id.view_object_tag, getItemAt(position));
            itemView.setTag(holder);
            if (!holder.isRecyclable()) {
                this.holderCache.put(getItemAt(position), holder);
            }
        } else {
            holder = (RecyclerView.ViewHolder) convertView.getTag();
            if (holder == null || !holder.isRecyclable()) {
                // non-recyclable holders are kept per item and reused when available
                if (holder == null || holder.isRecyclable() || this.holderCache.get(getItemAt(position)) == null) {
                    holder = this.itemAdapter.createViewHolder(parent, getItemViewType(position));
                    itemView = holder.itemView;
                    itemView.setTag(R.id.view_object_tag, getItemAt(position));
                    itemView.setTag(holder);
                    if (!holder.isRecyclable()) {
                        this.holderCache.put(getItemAt(position), holder);
                    }
                } else {
                    holder = this.holderCache.get(getItemAt(position));
                    itemView = holder.itemView;
                }
            } else {
                // A recyclable holder keeps its view, the item it showed before is told through
                // onViewRecycled, and the tag moves to the new item.
                itemView = convertView;
                ViewObject vo = (ViewObject) convertView.getTag(R.id.view_object_tag);
                if (vo != null) {
                    vo.onViewRecycled();
                }
                convertView.setTag(R.id.view_object_tag, getItemAt(position));
            }
        }
        // All three paths end here, so every returned view is bound to the row at position.
        this.itemAdapter.bindViewHolder(holder, position);
        return itemView;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public int getViewTypeCount() {
        return this.viewTypeCount;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public int getItemViewType(int position) {
        return this.itemAdapter.getItemViewType(position);
    }

    public int addItem(ViewObject item) {
        return this.itemAdapter.addItem(item);
    }

    public void replaceItem(ViewObject oldItem, ViewObject newItem) {
        this.itemAdapter.replaceItem(oldItem, newItem);
    }

    public void setItems(List<ViewObject> listItems, boolean notifyChange) {
        this.itemAdapter.setItems(listItems, notifyChange);
    }

    public List<ViewObject> getItems() {
        return this.itemAdapter.getItems();
    }

    public ViewObject getItemAt(int index) {
        return this.itemAdapter.getItemAt(index);
    }

    public ViewObject findItem(ItemMatcher onItemMatcher) {
        return this.itemAdapter.findItem(onItemMatcher);
    }

    public void updateItem(ViewObject item) {
        this.itemAdapter.updateItem(item);
    }

    @Override
    public void onInserted(int position, int cnt) {
        notifyDataSetChanged();
    }

    @Override
    public void onRemoved(int position, int cnt) {
        notifyDataSetChanged();
    }

    @Override
    public void onMoved(int position, int cnt) {
        notifyDataSetChanged();
    }

    @Override
    public void onChanged(int position, int cnt, Object payload) {
        // A changed item keeps the list's size and hash, so the last count is cleared to redraw it.
        this.lastItemCount = -1;
        notifyDataSetChanged();
    }

    @Override // android.widget.BaseAdapter
    public void notifyDataSetChanged() {
        // Skips the refresh when the raw list has the same size and List.hashCode as at the last
        // refresh; onChanged clears the size first, so a changed item is still shown.
        if (this.lastItemCount == this.itemAdapter.getRawItems().size() && this.lastItemsHash == this.itemAdapter.getRawItems().hashCode()) {
            return;
        }
        this.lastItemCount = this.itemAdapter.getRawItems().size();
        this.lastItemsHash = this.itemAdapter.getRawItems().hashCode();
        // Drops cached holders whose ViewObject is no longer a row, so removed or replaced items
        // do not keep their views in the cache.
        List<ViewObject> toRemove = new ArrayList<>();
        for (ViewObject key : this.holderCache.snapshot().keySet()) {
            if (!this.itemAdapter.getItems().contains(key)) {
                toRemove.add(key);
            }
        }
        for (ViewObject viewObject : toRemove) {
            this.holderCache.remove(viewObject);
        }
        super.notifyDataSetChanged();
    }

    @Override // com.miui.media.auto.android.lib.feedlist.adapter.CollectionAdapter.SpanAwareCallback
    public int getSpanCount() {
        return 1;
    }
}
