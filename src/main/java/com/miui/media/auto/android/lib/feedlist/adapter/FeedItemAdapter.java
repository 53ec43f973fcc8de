/*
 * Keeps the flat list of ViewObject rows behind BaseRecyclerAdapter and FeedListAdapter, and
 * passes that list to a DelegateManager for view types, holder creation and binding. Adding a
 * ViewObjectGroup expands it into consecutive rows for its members. Removing or replacing a group
 * takes out its whole block, found through each row's getParent. Edits report what changed to the
 * SpanAwareCallback as one insert, removal or change range, or as a DiffUtil result on setItems or
 * a replace that changes the row count. ViewObjects register through onAttached for attach and
 * detach events that the owning adapter relays.
 */
package com.miui.media.auto.android.lib.feedlist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.miui.media.auto.android.lib.feedlist.adapter.delegate.DelegateManager;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemMatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewLifecycleListener;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObjectGroup;

import java.util.ArrayList;
import java.util.List;

class FeedItemAdapter implements CollectionAdapter, ViewLifecycleListener {
    /**
     * Shared by every instance built without a delegate, so rows registered through it in one
     * adapter share that DelegateManager with the others.
     */
    private static DelegateManager defaultDelegate = new DelegateManager();
    /**
     * The owning adapter, which turns reported ranges into view refreshes and supplies the span
     * count.
     */
    private CollectionAdapter.SpanAwareCallback callback;
    private DelegateManager delegate;
    private List<ViewObject> items = new ArrayList<>();
    /**
     * ViewObjects registered through onAttached, each at most once, and BaseRecyclerAdapter tracks
     * scrolling only while this is non-empty.
     */
    private List<ViewObject> lifecycleListeners = new ArrayList<>();

    public FeedItemAdapter(CollectionAdapter.SpanAwareCallback callback) {
        this(defaultDelegate, callback);
    }

    public FeedItemAdapter(DelegateManager delegate, CollectionAdapter.SpanAwareCallback callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    public int getItemViewType(int position) {
        // The delegate gets the whole row list and the position, so it can look at neighbouring
        // rows.
        return this.delegate.getItemViewType(this.items, position);
    }

    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return this.delegate.onCreateViewHolder(parent, viewType);
    }

    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.delegate.onBindViewHolder(this.items, position, holder);
    }

    public int getItemCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    private int insertItem(int position, ViewObject item, boolean forceNotify, boolean needNotifyExtraChildren) {
        int addedCnt;
        if (item instanceof ViewObjectGroup && needNotifyExtraChildren) {
            // a group is expanded into its children, inserted one after another
            ViewObjectGroup group = (ViewObjectGroup) item;
            int curPos = position;
            addedCnt = 0;
            for (int i = 0; i < group.getViewObjectCount(); i++) {
                // A member that is the group itself gets needNotifyExtraChildren false and is
                // inserted as a plain row; without that it would expand again without end.
                // Example: group G with members G, A, B inserted at 5 puts G at 5, A at 6 and B at
                // 7, and returns 3.
                addedCnt += insertItem(curPos, group.getViewObject(i), false, group.getViewObject(i) != group);
                // Positions advance by the rows actually added, so after a nested group or a
                // skipped duplicate the next member still lands directly after the last inserted
                // row.
                curPos = position + addedCnt;
            }
        } else {
            item.setAdapter(this);
            // A row is added only if the delegate accepts it and it is not already in the list;
            // otherwise nothing is inserted and 0 is returned.
            if (this.delegate.registerItem(item) && !this.items.contains(item)) {
                addedCnt = 1;
                this.items.add(position, item);
            } else {
                addedCnt = 0;
            }
        }
        // Group members are inserted with forceNotify false, so only the outermost call reports
        // the block, as one range starting at position, and a count of 0 is still reported.
        if (forceNotify) {
            this.callback.onInserted(position, addedCnt);
        }
        return addedCnt;
    }

    public int insertItems(int position, List<ViewObject> listItems, boolean forceNotify) {
        // A null or empty list adds nothing and reports nothing.
        if (listItems == null || listItems.size() == 0) {
            return 0;
        }
        int curPos = position;
        int cnt = 0;
        for (ViewObject item : listItems) {
            // Example: inserting A, B, A at 0 adds A at 0 and B at 1, skips the second A, and
            // reports one insert of 2 at 0.
            int addedCnt = insertItem(curPos, item, false, true);
            cnt += addedCnt;
            curPos += addedCnt;
        }
        if (forceNotify) {
            this.callback.onInserted(position, cnt);
        }
        return cnt;
    }

    @Override // com.miui.media.auto.android.lib.feedlist.adapter.CollectionAdapter
    public int addItem(ViewObject item) {
        return addItem(item, true);
    }

    public int addItem(ViewObject item, boolean forceNotify) {
        // Appends after the current last row.
        return insertItem(this.items.size(), item, forceNotify, true);
    }

    private int removeItemInternal(ViewObject item, boolean forceNotify, boolean needNotifyExtraChildren) {
        ViewObject p;
        // For a group, this finds the group's own row, which may sit after some of its members.
        int startIndex = this.items.indexOf(item);
        int removeCount = 1;
        if ((item instanceof ViewObjectGroup) && needNotifyExtraChildren) {
            ViewObjectGroup group = (ViewObjectGroup) item;
            // walk back to the first child that belongs to this group
            while (startIndex > 0 && (p = this.items.get(startIndex - 1)).getParent() == group) {
                startIndex--;
                item = p;
            }
            ViewObject p2 = item;
            removeCount = 0;
            // Each removal shifts later rows down, so the next row to test is read from startIndex
            // again. The loop stops at the first row that is neither the group nor one of its
            // members, or at the end of the list. Example: for rows X, A, G, B, Y with A and B in
            // G, removing G starts at 1, removes A, G and B, and reports onRemoved(1, 3).
            while (p2 != null && (p2.getParent() == group || p2 == group)) {
                // The group's own row is passed with false and removed as a plain row, so it does
                // not start this walk again.
                removeCount += removeItemInternal(p2, false, p2 != group);
                if (startIndex >= this.items.size()) {
                    p2 = null;
                } else {
                    p2 = this.items.get(startIndex);
                }
            }
        } else {
            item.setAdapter(null);
            this.items.remove(item);
        }
        if (forceNotify) {
            this.callback.onRemoved(startIndex, removeCount);
            return removeCount;
        }
        return removeCount;
    }

    public int clearItems(boolean forceNotify) {
        // The count is taken before clearing, so the single reported range from 0 covers every row
        // that was there, each of which is detached from the adapter first.
        int cnt = this.items.size();
        for (ViewObject item : this.items) {
            item.setAdapter(null);
        }
        this.items.clear();
        if (forceNotify) {
            this.callback.onRemoved(0, cnt);
            return cnt;
        }
        return cnt;
    }

    @Override // com.miui.media.auto.android.lib.feedlist.adapter.CollectionAdapter
    public void replaceItem(ViewObject target, ViewObject newItem) {
        replaceItem(target, newItem, true);
    }

    public void replaceItem(ViewObject target, ViewObject newItem, boolean forceNotify) {
        // A null target or new item does nothing.
        if (target == null || newItem == null || this.items == null) {
            return;
        }
        // A target not in the list gives index -1, and the get in replaceItemAt then throws
        // IndexOutOfBoundsException.
        replaceItemAt(this.items.indexOf(target), newItem, forceNotify);
    }

    public void replaceItemAt(int index, ViewObject newItem, final boolean forceNotify) {
        // Snapshot of the rows before the edit, kept for the DiffUtil comparison below.
        final List<ViewObject> oldItems = new ArrayList<>(this.items);
        ViewObject oldItem = this.items.get(index);
        int startIndex = index;
        // When the old row is a group, the new item goes where the group's block began, not at the
        // group's own row.
        if (oldItem instanceof ViewObjectGroup) {
            ViewObjectGroup parent = (ViewObjectGroup) oldItem;
            while (startIndex > 0 && this.items.get(startIndex - 1).getParent() == parent) {
                startIndex--;
            }
        }
        int removeCount = removeItemInternal(this.items.get(index), false, true);
        int addCount = insertItem(startIndex, newItem, false, true);
        if (forceNotify) {
            // Equal counts mean the block was replaced row for row, so a change range at the same
            // place is enough; otherwise DiffUtil compares the old and new lists. Both DiffUtil
            // checks use equals, so only inserts and removals come out, and false turns off move
            // detection. Example: a three-row group replaced by one item gives counts 3 and 1, so
            // the diff path runs.
            if (removeCount != addCount) {
                android.support.v7.util.DiffUtil.calculateDiff(new android.support.v7.util.DiffUtil.Callback() {
                    @Override
                    public int getOldListSize() {
                        return oldItems.size();
                    }

                    @Override
                    public int getNewListSize() {
                        return FeedItemAdapter.this.items.size();
                    }

                    @Override
                    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                        return ((ViewObject) oldItems.get(oldItemPosition)).equals(FeedItemAdapter.this.items.get(newItemPosition));
                    }

                    @Override
                    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                        return ((ViewObject) oldItems.get(oldItemPosition)).equals(FeedItemAdapter.this.items.get(newItemPosition));
                    }
                }, false).dispatchUpdatesTo(this.callback);
            } else {
                this.callback.onChanged(startIndex, addCount, null);
            }
        }
    }

    @Override // com.miui.media.auto.android.lib.feedlist.adapter.CollectionAdapter
    public void updateItem(ViewObject item) {
        // Only notifies and does not touch the list, and an item not in the list is ignored.
        int index = this.items.indexOf(item);
        if (index >= 0) {
            this.callback.onChanged(index, 1, null);
        }
    }

    @Override // com.miui.media.auto.android.lib.feedlist.adapter.CollectionAdapter
    public void setItems(List<ViewObject> listItems, boolean forceNotify) {
        // Old rows are snapshotted, then all rows are cleared and the new list is inserted with
        // group expansion, both without notifying, so the diff is the only report. With
        // forceNotify false nothing is reported at all.
        final List<ViewObject> oldItems = new ArrayList<>(this.items);
        clearItems(false);
        insertItems(0, listItems, false);
        if (forceNotify) {
            android.support.v7.util.DiffUtil.calculateDiff(new android.support.v7.util.DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return oldItems.size();
                }

                @Override
                public int getNewListSize() {
                    return FeedItemAdapter.this.items.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return ((ViewObject) oldItems.get(oldItemPosition)).equals(FeedItemAdapter.this.items.get(newItemPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    return ((ViewObject) oldItems.get(oldItemPosition)).equals(FeedItemAdapter.this.items.get(newItemPosition));
                }
            }, false).dispatchUpdatesTo(this.callback);
        }
    }

    @Override // com.miui.media.auto.android.lib.feedlist.adapter.CollectionAdapter
    public List<ViewObject> getItems() {
        // Callers get a wrapper that copies on first write, so editing the returned list never
        // changes the rows here, while getRawItems returns the live list.
        return new CopyOnWriteList<>(this.items);
    }

    public List<ViewObject> getRawItems() {
        return this.items;
    }

    @Override // com.miui.media.auto.android.lib.feedlist.adapter.CollectionAdapter
    public ViewObject getItemAt(int position) {
        // Positions outside 0 to size minus 1 give null instead of throwing.
        if (!isValidPosition(position)) {
            return null;
        }
        return this.items.get(position);
    }

    @Override // com.miui.media.auto.android.lib.feedlist.adapter.CollectionAdapter
    public ViewObject findItem(ItemMatcher onItemMatcher) {
        // Returns the first row in list order that the matcher accepts, and a null matcher or no
        // match gives null.
        if (onItemMatcher == null) {
            return null;
        }
        for (ViewObject item : this.items) {
            if (onItemMatcher.matches(item)) {
                return item;
            }
        }
        return null;
    }

    private boolean isValidPosition(int position) {
        if (position < 0 || position >= this.items.size()) {
            return false;
        }
        return true;
    }

    @Override // com.miui.media.auto.android.lib.feedlist.adapter.CollectionAdapter
    public int getSpanCount() {
        return this.callback.getSpanCount();
    }

    @Override // com.miui.media.auto.android.lib.feedlist.adapter.view.ViewLifecycleListener
    public void onAttached(ViewObject viewObject) {
        // Duplicates are ignored, so a ViewObject gets each event once.
        if (this.lifecycleListeners.contains(viewObject)) {
            return;
        }
        this.lifecycleListeners.add(viewObject);
    }

    @Override // com.miui.media.auto.android.lib.feedlist.adapter.view.ViewLifecycleListener
    public void onDetached(ViewObject viewObject) {
        if (!this.lifecycleListeners.contains(viewObject)) {
            return;
        }
        this.lifecycleListeners.remove(viewObject);
    }

    private void dispatchLifeCycle(ViewObject.LifeCycleEvent event) {
        // Walks from the end, so a listener that detaches itself during its own event does not
        // make the next one be skipped. A throwing listener is logged and the rest still run.
        for (int i = this.lifecycleListeners.size() - 1; i >= 0; i--) {
            try {
                this.lifecycleListeners.get(i).dispatchLifeCycleNotify(event);
            } catch (Throwable ne) {
                ne.printStackTrace();
            }
        }
    }

    boolean hasLifecycleListeners() {
        return this.lifecycleListeners.size() != 0;
    }

    public void onRecyclerViewAttached() {
        dispatchLifeCycle(ViewObject.LifeCycleEvent.onRecyclerViewAttached);
    }

    public void onRecyclerViewDetached() {
        dispatchLifeCycle(ViewObject.LifeCycleEvent.onRecyclerViewDetached);
    }

    @Override // com.miui.media.auto.android.lib.feedlist.adapter.CollectionAdapter
    public void notifyDataSetChanged() {
        throw new RuntimeException("This should not be invoked.");
    }
}
