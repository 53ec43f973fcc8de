/*
 * Watches every RecyclerView child for downward scrolls that reach the end of its content and then
 * asks the listener for the next page. The loading flag is set before the listener is called and
 * cleared by finishLoadmore, so a burst of scroll events at the end brings only one request.
 * finishLoadmoreWithNoMoreData also sets a flag that nothing in this class clears.
 */
package com.miui.media.android.component.widget.refresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a RecyclerView and asks for the next page when the list is scrolled to its end: once per
 * page until finishLoadmore, and never again after finishLoadmoreWithNoMoreData.
 */
public class SmartRefreshLayout extends FrameLayout {

    public interface OnLoadmoreListener {
        void onLoadmore(SmartRefreshLayout refreshLayout);
    }

    private OnLoadmoreListener loadmoreListener;
    private boolean loading;
    private boolean noMoreData;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only downward scrolls count, and only once no further downward scrolling is
            // possible.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                requestLoadmore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Children added by inflation pass through here too, so a RecyclerView in the layout XML
        // is hooked as well.
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(scrollListener);
        }
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.loadmoreListener = listener;
    }

    private void requestLoadmore() {
        if (loading || noMoreData || loadmoreListener == null) return;
        loading = true;
        loadmoreListener.onLoadmore(this);
    }

    public void finishLoadmore() {
        loading = false;
    }

    public void finishLoadmoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }
}
