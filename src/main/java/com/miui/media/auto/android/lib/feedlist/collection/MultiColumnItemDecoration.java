/*
 * Adds horizontal margins to items in a multi-column grid so the outer columns get their margin on
 * the outside edge only. For each laid-out item it reads the item's ViewObject, skips it when it
 * has no side margin or fills the whole row, and otherwise works out the item's column by counting
 * back to the nearest full-span item.
 */
package com.miui.media.auto.android.lib.feedlist.collection;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.miui.media.auto.android.lib.feedlist.adapter.BaseRecyclerAdapter;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

class MultiColumnItemDecoration extends RecyclerView.ItemDecoration {
    private BaseRecyclerAdapter adapter;
    private int spanCount;

    public MultiColumnItemDecoration(BaseRecyclerAdapter adapter, int spanCount) {
        this.spanCount = 1;
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (adapter == null) {
            return;
        }

        // NO_POSITION is returned for a view that no longer has an adapter position, such as one
        // being removed.
        int idx = parent.getChildAdapterPosition(view);
        if (idx == RecyclerView.NO_POSITION) {
            return;
        }

        ViewObject object = adapter.getItemAt(idx);
        if (object == null || object.getSideMarginForMultiColumn() == 0) {
            return;
        }

        // full span view
        if (object.getSpanSize() == spanCount) {
            return;
        }
        applyColumnMargins(idx, object.getSideMarginForMultiColumn(), outRect);
    }

    private void applyColumnMargins(int idx, int margin, Rect outRect) {
        // Walks back to the nearest full-span or null item; if there is none, preFullSpanIdx ends
        // at -1.
        int preFullSpanIdx = idx - 1;
        while (preFullSpanIdx >= 0) {
            ViewObject preObject = adapter.getItemAt(preFullSpanIdx);
            if (preObject == null || preObject.getSpanSize() == spanCount) {
                break;
            }
            preFullSpanIdx--;
        }
        // Column index, assuming each item since that full-span item takes one span. With
        // spanCount 3, a full-span item at 4 and idx 7, interval is 2, so the item is in the last
        // column and gets a right margin only.
        int interval = idx - preFullSpanIdx - 1;
        if (interval % spanCount == 0){
            outRect.set(margin, 0, 0, 0);
        }else if (interval % spanCount == spanCount - 1){
            outRect.set(0, 0, margin, 0);
        }else{
            // Middle columns split the margin: a margin of 10 gives 5 on each side, and an odd
            // margin loses one pixel to integer division.
            margin = margin / 2;
            outRect.set(margin, 0, margin, 0);
        }

    }

}
