/*
 * Declares the operations shared by the recycler-based and list-based feed collections: scrolling
 * to an index, setting the grid span count, querying the visible range, placing a load-more
 * footer, registering scroll listeners and data observers, and reaching the adapter and backing
 * view.
 */
package com.miui.media.auto.android.lib.feedlist.collection;

import android.view.View;

import java.util.List;

interface CollectionView {
    void scrollToItem(int idx, boolean smooth);

    void setSpanCount(int count);

    List<com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject> getList();

    /**
     * startAtEnd true puts the load-more footer after the last item.
     */
    void setLoadMoreFooter(LoadMoreFooterView footerView, boolean startAtEnd);

    void addScrollListener(CommonCollectionView.ItemClickListener listener);

    void addDataObserver(CommonCollectionView.DataObserver observer);

    CommonCollectionAdapter getCommonAdapter();

    int getFirstVisibleItemIdx();

    int getLastVisibleItemIdx();

    View getView();
}
