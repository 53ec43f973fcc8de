/*
 * Wraps FeedListAdapter with an optional single footer row for a ListView. When footerVisible is
 * true the footer sits at index 0 and every data index is shifted down by one; when false it sits
 * at index super.getCount(), just after the last data row. getItemViewType decides which row is
 * the footer, and getItem, getItemId and getView then route through it.
 */
package com.miui.media.auto.android.lib.feedlist.collection;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.miui.media.auto.android.lib.feedlist.adapter.FeedListAdapter;
import com.miui.media.auto.android.lib.feedlist.adapter.delegate.DelegateManager;

class FooterListViewAdapter extends FeedListAdapter implements CommonCollectionAdapter {
    private boolean footerVisible = false;
    private View footerView = null;
    /**
     * View type reported for the footer row; no data row may use this value, or it would be
     * treated as the footer.
     */
    private int footerViewType = 254;

    public FooterListViewAdapter(ListView list, DelegateManager delegateManager) {
        super(list, 255, delegateManager);
    }

    public FooterListViewAdapter(ListView list) {
        this(list, null);
    }

    @Override
    public Object getItem(int i) {
        if (getItemViewType(i) == footerViewType) {
            return null;
        } else {
            // Removes the footer's slot when the footer is at the top: with three data items, list
            // index 2 maps to data index 1.
            return super.getItem(i - (footerView != null && footerVisible ? 1 : 0));
        }
    }

    @Override
    public long getItemId(int i) {
        if (getItemViewType(i) == footerViewType) {
            return 0;
        } else {
            return super.getItemId(i - (footerView != null && footerVisible ? 1 : 0));
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (getItemViewType(i) == footerViewType) {
            return footerView;
        } else {
            return super.getView(i - (footerView != null && footerVisible ? 1 : 0), view, viewGroup);
        }
    }

    @Override
    public int getCount() {
        // The footer row is counted whenever a footer view is set, whatever its position.
        return footerView != null ? super.getCount() + 1 : super.getCount();
    }

    @Override
    public int getItemViewType(int index) {
        if (footerView != null && footerVisible && index == 0) {
            return footerViewType;
        } else if (footerView != null && !footerVisible && index == super.getCount()) {
            return footerViewType;
        } else {
            return super.getItemViewType(index - (footerView != null && footerVisible ? 1 : 0));
        }
    }

    /**
     * Only stores the view and position; nothing here asks the list to redraw.
     */
    public void setFooterView(View view, boolean footerVisible) {
        this.footerView = view;
        this.footerVisible = footerVisible;
    }

    @Override
    public int getDataCount() {
        // Excludes the footer row, unlike getCount.
        return super.getCount();
    }

}
