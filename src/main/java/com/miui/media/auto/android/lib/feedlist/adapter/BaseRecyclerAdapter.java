/*
 * Binds a RecyclerView to a FeedItemAdapter that owns the ViewObject rows and does the view-type,
 * holder and binding work, and the overrides and list-editing methods here forward to it. The
 * adapter hands itself to the FeedItemAdapter as its SpanAwareCallback. Each insert, removal, move
 * or change made there comes back through onInserted, onRemoved, onMoved or onChanged and becomes
 * a ranged RecyclerView notification. Listeners on the RecyclerView relay window attach and detach
 * to the item adapter. While ViewObjects are registered for lifecycle events, they also turn each
 * scroll into scroll-in and scroll-out events.
 */
package com.miui.media.auto.android.lib.feedlist.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miui.media.auto.android.lib.feedlist.adapter.delegate.DelegateManager;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemMatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

import java.util.List;

public class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CollectionAdapter, CollectionAdapter.SpanAwareCallback {
    private final FeedItemAdapter itemAdapter;
    private RecyclerView recyclerView;
    /**
     * Visible range seen at the previous tracked scroll, -1 until the first one, so the first
     * scroll sends onScrollIn to every row from 0 up to the last visible one.
     */
    private int prevFirstVisible = -1;
    private int prevLastVisible = -1;
    private int firstVisible = -1;
    private int lastVisible = -1;

    public BaseRecyclerAdapter(RecyclerView recyclerView) {
        this(recyclerView, null);
    }

    public BaseRecyclerAdapter(RecyclerView recyclerView, DelegateManager delegate) {
        this.recyclerView = recyclerView;
        // A null delegate makes FeedItemAdapter use its static default DelegateManager, which
        // every adapter built that way shares.
        this.itemAdapter = delegate == null ? new FeedItemAdapter(this) : new FeedItemAdapter(delegate, this);
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewAttachedToWindow(View v) {
                BaseRecyclerAdapter.this.itemAdapter.onRecyclerViewAttached();
            }

            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewDetachedFromWindow(View v) {
                BaseRecyclerAdapter.this.itemAdapter.onRecyclerViewDetached();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView2, int dx, int dy) {
                super.onScrolled(recyclerView2, dx, dy);
                // Visibility is tracked only while some ViewObject listens for lifecycle events
                // and the layout manager is a LinearLayoutManager, GridLayoutManager included as a
                // subclass. Skipped scrolls leave the previous range unchanged, so the next
                // tracked scroll reports the whole change since then.
                if (BaseRecyclerAdapter.this.itemAdapter.hasLifecycleListeners() && (recyclerView2.getLayoutManager() instanceof LinearLayoutManager)) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView2.getLayoutManager();
                    BaseRecyclerAdapter.this.firstVisible = layoutManager.findFirstVisibleItemPosition();
                    BaseRecyclerAdapter.this.lastVisible = layoutManager.findLastVisibleItemPosition();
                    BaseRecyclerAdapter.this.dispatchScrollNotify();
                }
            }
        });
    }

    // notifies items that entered or left the visible range since the last scroll
    private void dispatchScrollNotify() {
        // Both -1 means the layout manager found no visible row, and returning here keeps the
        // previous range instead of replacing it with an empty one.
        if (this.firstVisible == -1 && this.lastVisible == -1) {
            return;
        }
        // At the top edge, the rows between the old and new first visible positions changed state,
        // and a smaller first position means scroll-in. Example: prevFirstVisible 3 to
        // firstVisible 5 sends onScrollOut to rows 3 and 4, and going back from 5 to 3 sends
        // onScrollIn to the same rows. Positions outside the list, such as -1, give null from
        // getItemAt and are skipped.
        for (int i = Math.min(this.firstVisible, this.prevFirstVisible); i < Math.max(this.firstVisible, this.prevFirstVisible); i++) {
            ViewObject obj = getItemAt(i);
            if (obj != null) {
                obj.dispatchLifeCycleNotify(this.firstVisible < this.prevFirstVisible ? ViewObject.LifeCycleEvent.onScrollIn : ViewObject.LifeCycleEvent.onScrollOut);
            }
        }
        // At the bottom edge the changed indices lie just after the smaller of the old and new
        // last visible positions, up to the larger one; a larger last visible position means
        // scroll-in.
        for (int i = Math.min(this.lastVisible, this.prevLastVisible) + 1; i <= Math.max(this.lastVisible, this.prevLastVisible); i++) {
            // Example: prevLastVisible 8 to lastVisible 10 sends onScrollIn to rows 9 and 10.
            ViewObject obj = getItemAt(i);
            if (obj != null) {
                obj.dispatchLifeCycleNotify(this.lastVisible > this.prevLastVisible ? ViewObject.LifeCycleEvent.onScrollIn : ViewObject.LifeCycleEvent.onScrollOut);
            }
        }
        // The new range becomes the baseline only after both loops, since each loop compares
        // against the old one.
        this.prevFirstVisible = this.firstVisible;
        this.prevLastVisible = this.lastVisible;
    }

    @Override
    public int getItemViewType(int position) {
        return this.itemAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.itemAdapter.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.itemAdapter.bindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return this.itemAdapter.getItemCount();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ViewObject item;
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1), for example for a row already
        // removed from the adapter, and getItemAt then returns null so no item is told.
        if (holder != null && (item = getItemAt(holder.getAdapterPosition())) != null) {
            item.onViewRecycled();
        }
        super.onViewRecycled(holder);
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

    /**
     * ListUpdateCallback methods, called by FeedItemAdapter directly and by the DiffUtil results
     * it dispatches, each mapped to the matching ranged RecyclerView notification so only the
     * affected rows rebind.
     */
    @Override
    public void onInserted(int position, int cnt) {
        notifyRangeInserted(position, cnt);
    }

    @Override
    public void onRemoved(int position, int cnt) {
        notifyRangeRemoved(position, cnt);
    }

    @Override
    public void onMoved(int position, int cnt) {
        // ListUpdateCallback reports a single move here, so the second argument is the target
        // position handed to notifyItemMoved.
        notifyMoved(position, cnt);
    }

    @Override
    public void onChanged(int position, int cnt, Object payload) {
        notifyRangeChanged(position, cnt, payload);
    }

    public void notifyRangeInserted(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart, itemCount);
    }

    public void notifyRangeRemoved(int positionStart, int itemCount) {
        notifyItemRangeRemoved(positionStart, itemCount);
    }

    public void notifyMoved(int fromPosition, int toPosition) {
        notifyItemMoved(fromPosition, toPosition);
    }

    public void notifyRangeChanged(int positionStart, int itemCount, Object payload) {
        notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    @Override // com.miui.media.auto.android.lib.feedlist.adapter.CollectionAdapter.SpanAwareCallback
    public int getSpanCount() {
        // With no RecyclerView, or with any layout manager other than GridLayoutManager, rows are
        // one per line and 1 is reported, and FeedItemAdapter.getSpanCount returns this value.
        if (this.recyclerView == null) {
            return 1;
        }
        return !(this.recyclerView.getLayoutManager() instanceof GridLayoutManager) ? 1 : ((GridLayoutManager) this.recyclerView.getLayoutManager()).getSpanCount();
    }
}
