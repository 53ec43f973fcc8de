package com.miui.media.auto.android.lib.feedlist.collection;

import android.view.View;

import java.util.List;

/**
 * Shared surface of the recycler and list collection implementations.
 */
interface CollectionView {
    void scrollToItem(int idx, boolean smooth);

    void setSpanCount(int count);

    List<com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject> getList();

    /**
     * startAtEnd picks where the load-more footer is placed. Its meaning depends on the
     * implementation.
     */
    void setLoadMoreFooter(LoadMoreFooterView footerView, boolean startAtEnd);

    void addScrollListener(CommonCollectionView.ItemClickListener listener);

    void addDataObserver(CommonCollectionView.DataObserver observer);

    CommonCollectionAdapter getCommonAdapter();

    int getFirstVisibleItemIdx();

    int getLastVisibleItemIdx();

    View getView();
}
