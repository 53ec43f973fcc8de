/*
 * A GridLayoutManager that asks the adapter for each position's span size from the item's
 * ViewObject. A null adapter, an out-of-range position or a null item takes the whole row.
 */
package com.miui.media.auto.android.lib.feedlist.collection;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import com.miui.media.auto.android.lib.feedlist.adapter.BaseRecyclerAdapter;

class SpanSizeGridLayoutManager extends GridLayoutManager {
    public SpanSizeGridLayoutManager(Context context, int spanCnt, BaseRecyclerAdapter adapter){
        super(context, spanCnt);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter == null || position < 0 || position >= adapter.getItemCount() ||
                        adapter.getItemAt(position) == null){
                    // Falls back to the current span count, so such a position always fills the
                    // row.
                    return SpanSizeGridLayoutManager.this.getSpanCount();
                }
                return adapter.getItemAt(position).getSpanSize();
            }
        });
    }

}
