/*
 * Wraps a CollectionView in a SwipeRefreshLayout and stacks a loading container, an error text and
 * an empty text over it, each filling the frame, so setLoadingState shows one layer at a time.
 * Every scroll of the collection runs checkLoadMore, which compares the last visible index with
 * the adapter's data count and calls the LoadMoreListener in range or last-item mode. Click
 * listeners are kept here and also registered with the collection for scroll events, and
 * dispatchItemClick fans a click out to all of them.
 */
package com.miui.media.auto.android.lib.feedlist.collection;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miui.media.android.auto.lib.feedlist.R;

/**
 * A feed list with pull to refresh, a load-more footer and loading, error and empty states.
 * Loading states: 0 loading, 1 list, 2 error, 3 empty.
 */
public class CommonCollectionView extends FrameLayout {
    /**
     * In range mode, loading more starts once the last visible index is within this many items of
     * the end.
     */
    private static final int LOAD_MORE_RANGE = 3;

    private final CollectionView collection;
    private final SwipeRefreshLayout refreshLayout;
    private final LoadMoreFooterView footerView;
    private final FrameLayout loadingView;
    private final TextView errorView;
    private final TextView emptyView;
    private LoadMoreListener loadMoreListener;
    private boolean rangeLoadMore;
    private final java.util.List<ItemClickListener> itemClickListeners = new java.util.ArrayList<>();

    public CommonCollectionView(Context context) {
        this(context, null);
    }

    public CommonCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The collection comes from the factory with type 0, and its view becomes the refresh
        // layout's only child.
        collection = CollectionViewFactory.createCollectionView(0, context);
        refreshLayout = new SwipeRefreshLayout(context);
        // Pull to refresh stays off until setDefaultOnRefreshListener supplies a listener.
        refreshLayout.setEnabled(false);
        refreshLayout.addView(collection.getView(), new LayoutParams(-1, -1));
        addView(refreshLayout, new LayoutParams(-1, -1));

        footerView = new LoadMoreFooterView(context);
        collection.setLoadMoreFooter(footerView, true);

        loadingView = new FrameLayout(context);
        // Added after the refresh layout, so the loading, error and empty layers draw above the
        // list; -1 is MATCH_PARENT for both sizes.
        addView(loadingView, new LayoutParams(-1, -1));
        errorView = stateView(context, R.string.feed_load_error);
        emptyView = stateView(context, R.string.feed_empty);

        // This listener only overrides onScrolled and is not in itemClickListeners, so it never
        // receives clicks.
        collection.addScrollListener(new ItemClickListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
        // The view starts in the loading state until a caller switches it.
        setLoadingState(0);
    }

    private TextView stateView(Context context, int textRes) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(textRes);
        addView(view, new LayoutParams(-1, -1));
        return view;
    }

    /**
     * Example with 20 items: range mode fires once the last visible index reaches 17 and passes
     * the first index and the visible count (first 12, last 17 gives 6); last-item mode waits for
     * index 19. It runs on every scroll event, so the listener can be called again and again while
     * the end stays visible.
     */
    private void checkLoadMore() {
        // With no listener or no data there is nothing to load more from.
        if (loadMoreListener == null || getAdapter().getDataCount() == 0) {
            return;
        }
        int first = getFirstVisibleItemIdx();
        int last = collection.getLastVisibleItemIdx();
        int count = getAdapter().getDataCount();
        if (rangeLoadMore) {
            if (last >= count - LOAD_MORE_RANGE) {
                loadMoreListener.onLoadMoreRange(first, last - first + 1);
            }
        } else if (last >= count - 1) {
            loadMoreListener.onLoadMoreAt(last);
        }
    }

    public CommonCollectionAdapter getAdapter() {
        return collection.getCommonAdapter();
    }

    public LoadMoreFooterView getFooterView() {
        return footerView;
    }

    public void setErrorViewClickListener(OnClickListener listener) {
        errorView.setOnClickListener(listener);
    }

    public void setEmptyViewClickListener(OnClickListener listener) {
        emptyView.setOnClickListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    /**
     * 0 loading, 1 list, 2 error, 3 empty; exactly one layer is visible for these values, and any
     * other value hides all four.
     */
    public void setLoadingState(int state) {
        loadingView.setVisibility(state == 0 ? VISIBLE : GONE);
        refreshLayout.setVisibility(state == 1 ? VISIBLE : GONE);
        errorView.setVisibility(state == 2 ? VISIBLE : GONE);
        emptyView.setVisibility(state == 3 ? VISIBLE : GONE);
    }

    public void setLoadingLayout(int layoutId) {
        // The previous loading content is dropped before the new layout is inflated into the
        // container.
        loadingView.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, loadingView, true);
    }

    /**
     * Shows the given text in the empty state.
     */
    public void setEmptyView(int textRes) {
        emptyView.setText(textRes);
    }

    public void scrollToPosition(int position, boolean smooth) {
        collection.scrollToItem(position, smooth);
    }

    public void setDefaultOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setEnabled(true);
        refreshLayout.setOnRefreshListener(listener);
    }

    public void enableRangeLoadMore() {
        rangeLoadMore = true;
    }

    public void enableLastItemLoadMore() {
        rangeLoadMore = false;
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void addItemClickListener(ItemClickListener listener) {
        itemClickListeners.add(listener);
        // The same object also receives the collection's scroll callbacks, since ItemClickListener
        // carries both click and scroll methods.
        collection.addScrollListener(listener);
    }

    void dispatchItemClick(View view, int position) {
        for (ItemClickListener listener : itemClickListeners) {
            listener.onItemClick(view, position);
        }
    }

    public int getFirstVisibleItemIdx() {
        return collection.getFirstVisibleItemIdx();
    }

    public int getLastVisibleItemIdx() {
        return collection.getLastVisibleItemIdx();
    }

    public interface LoadMoreListener {
        void onLoadMoreRange(int firstVisibleItem, int visibleItemCount);

        void onLoadMoreAt(int lastVisibleItem);
    }

    /**
     * Every callback is a no-op by default, so a subclass overrides only what it needs.
     */
    public abstract static class ItemClickListener {
        public void onItemClick(View view, int position) {
        }

        public void onItemMeasured(View view, int position, int measureWidth) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }

    public interface DataObserver {
        void onChanged();

        void onItemRangeChanged(int positionStart, int itemCount);

        void onItemRangeInserted(int positionStart, int itemCount);

        void onItemRangeRemoved(int positionStart, int itemCount);

        void onItemRangeMoved(int fromPosition, int toPosition, int itemCount);
    }
}
