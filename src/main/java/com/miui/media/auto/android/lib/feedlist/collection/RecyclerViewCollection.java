/*
 * A RecyclerView that implements CollectionView. It owns a FooterRecyclerViewAdapter, swaps
 * between a linear and a span-aware grid layout manager when the span count changes, and keeps a
 * single MultiColumnItemDecoration in step with the grid. Scroll callbacks and adapter change
 * callbacks are forwarded to listeners and observers held in two EventDispatchers, which callers
 * fill through addScrollListener and addDataObserver.
 */
package com.miui.media.auto.android.lib.feedlist.collection;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.view.View;
import com.miui.media.android.core.event2.EventDispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

import java.util.List;

public class RecyclerViewCollection extends RecyclerView implements CollectionView {
    private FooterRecyclerViewAdapter footerAdapter;
    /**
     * Replaced on every setSpanCount; scrollToItem and the visible-index queries use whichever
     * manager is current.
     */
    private LinearLayoutManager layoutManager;
    /**
     * The one decoration currently attached, kept so setSpanCount can remove it before adding
     * another.
     */
    private MultiColumnItemDecoration spanDecoration;
    private EventDispatcher<CommonCollectionView.ItemClickListener> scrollListeners = new EventDispatcher<>();
    private EventDispatcher<CommonCollectionView.DataObserver> dataObservers = new EventDispatcher<>();

    public RecyclerViewCollection(Context context) {
        super(context);
        initView();
    }

    public RecyclerViewCollection(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecyclerViewCollection(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    /**
     * Runs from every constructor. The adapter must exist before setSpanCount, because the grid
     * manager and the decoration are both built around it.
     */
    private void initView() {
        // setup adapter
        footerAdapter = new FooterRecyclerViewAdapter(this);
        setAdapter(footerAdapter);

        //setup span layout manager
        setSpanCount(1);
        // setSpanCount(1) ran while spanDecoration was still null, so nothing was removed; this
        // decoration is the one a later setSpanCount call takes off.
        spanDecoration = new MultiColumnItemDecoration(footerAdapter, 1);
        addItemDecoration(spanDecoration);

        //disable animation
        RecyclerView.ItemAnimator itemAnimator = getItemAnimator();
        // Turns off change animations, so an updated item is rebound in place instead of
        // cross-fading.
        if (itemAnimator instanceof SimpleItemAnimator){
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        //set listeners
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollListeners.dispatch(CommonCollectionView.ItemClickListener::onScrolled, recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollListeners.dispatch(CommonCollectionView.ItemClickListener::onScrollStateChanged, recyclerView, newState);
            }
        });

        footerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                dataObservers.dispatch(CommonCollectionView.DataObserver::onChanged);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                dataObservers.dispatch(CommonCollectionView.DataObserver::onItemRangeChanged, positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                // The payload is dropped, so observers receive the same call as for a change
                // without a payload.
                dataObservers.dispatch(CommonCollectionView.DataObserver::onItemRangeChanged, positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                dataObservers.dispatch(CommonCollectionView.DataObserver::onItemRangeInserted, positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int fromPosition, int toPosition) {
                // RecyclerView passes a start position and an item count here, and they are
                // forwarded unchanged.
                dataObservers.dispatch(CommonCollectionView.DataObserver::onItemRangeRemoved, fromPosition, toPosition);
            }

            @Override
            public void onItemRangeMoved(int positionStart, int itemCount, int flag) {
                // RecyclerView passes the from position, the to position and the item count, in
                // that order, and they are forwarded in the same order.
                dataObservers.dispatch(CommonCollectionView.DataObserver::onItemRangeMoved, positionStart, itemCount, flag);
            }
        });
    }

    @Override
    public void scrollToItem(int idx, boolean smooth) {
        if (smooth){
            smoothScrollToPosition(idx);
        }else{
            // An offset of 0 puts the item at the top edge. This works for both managers, because
            // SpanSizeGridLayoutManager is a LinearLayoutManager through GridLayoutManager.
            layoutManager.scrollToPositionWithOffset(idx, 0);
        }

    }

    @Override
    public void setSpanCount(int spanCount) {
        // Removing the old decoration first keeps only one set of column margins attached.
        if (spanDecoration != null){
            removeItemDecoration(spanDecoration);
        }

        // A count of 1 or less, including 0 or a negative value, gives a linear list and adds no
        // decoration, so going from 3 to 1 leaves no column margins.
        if (spanCount > 1) {
            layoutManager = new SpanSizeGridLayoutManager(getContext(), spanCount, footerAdapter);
            spanDecoration = new MultiColumnItemDecoration(footerAdapter, spanCount);
            addItemDecoration(spanDecoration);
        } else {
            layoutManager = new LinearLayoutManager(getContext());
        }
        // Children are recycled when the view is detached from its window.
        layoutManager.setRecycleChildrenOnDetach(true);
        setLayoutManager(layoutManager);

    }

    @Override
    public List<ViewObject> getList() {
        return footerAdapter.getItems();
    }

    @Override
    public CommonCollectionAdapter getCommonAdapter() {
        return footerAdapter;
    }

    @Override
    public int getFirstVisibleItemIdx() {
        // Only items that are fully visible count; when none is, RecyclerView.NO_POSITION is
        // returned.
        return layoutManager.findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public int getLastVisibleItemIdx() {
        return layoutManager.findLastCompletelyVisibleItemPosition();
    }

    @Override
    public void setLoadMoreFooter(LoadMoreFooterView footerView, boolean startAtEnd) {
        // The adapter's flag is the opposite of startAtEnd.
        footerAdapter.setFooter(footerView, !startAtEnd);
    }

    @Override
    public void addScrollListener(CommonCollectionView.ItemClickListener listener) {
        scrollListeners.addListener(listener);
    }

    @Override
    public void addDataObserver(CommonCollectionView.DataObserver observer) {
        dataObservers.addListener(observer);
    }

    @Override
    public View getView() {
        return this;
    }
}
