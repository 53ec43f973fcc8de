/*
 * Implements CollectionView on a ListView whose FooterListViewAdapter, made in the constructor,
 * serves as the item list, the footer holder and the common adapter alike. Visible indices are the
 * ListView's own positions, and getView returns the list itself for the caller to place in a
 * layout.
 */
package com.miui.media.auto.android.lib.feedlist.collection;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

import java.util.List;

/**
 * A ListView form of the collection, always one column.
 */
class ListViewCollection extends ListView implements CollectionView {
    private final FooterListViewAdapter footerAdapter;

    public ListViewCollection(Context context) {
        super(context);
        footerAdapter = new FooterListViewAdapter(this);
        setAdapter(footerAdapter);
    }

    @Override
    public void scrollToItem(int idx, boolean smooth) {
        // A smooth scroll animates to the position; otherwise setSelection jumps straight to it.
        if (smooth) {
            smoothScrollToPosition(idx);
        } else {
            setSelection(idx);
        }
    }

    /**
     * A ListView has a single column, so a span count has nothing to change.
     */
    @Override
    public void setSpanCount(int count) {
    }

    @Override
    public List<ViewObject> getList() {
        return footerAdapter.getItems();
    }

    @Override
    public void setLoadMoreFooter(LoadMoreFooterView footerView, boolean startAtEnd) {
        footerAdapter.setFooterView(footerView, !startAtEnd);
    }

    @Override
    public void addScrollListener(CommonCollectionView.ItemClickListener listener) {
    }

    @Override
    public void addDataObserver(CommonCollectionView.DataObserver observer) {
    }

    @Override
    public CommonCollectionAdapter getCommonAdapter() {
        return footerAdapter;
    }

    @Override
    public int getFirstVisibleItemIdx() {
        return getFirstVisiblePosition();
    }

    @Override
    public int getLastVisibleItemIdx() {
        return getLastVisiblePosition();
    }

    @Override
    public View getView() {
        return this;
    }
}
