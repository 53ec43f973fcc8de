/*
 * Adds one optional footer view to BaseRecyclerAdapter's rows, placed before or after all data
 * rows. With the footer at the start, each adapter position is one more than its data position.
 * getItemViewType, onBindViewHolder and the notify overrides all apply that shift, while
 * getDataCount reports the rows without the footer.
 */
package com.miui.media.auto.android.lib.feedlist.collection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miui.media.auto.android.lib.feedlist.adapter.BaseRecyclerAdapter;

class FooterRecyclerViewAdapter extends BaseRecyclerAdapter implements CommonCollectionAdapter {

    private boolean footerAtStart = false;

    /**
     * Null means no footer; any non-null view adds exactly one row.
     */
    private View footerView = null;

    public FooterRecyclerViewAdapter(RecyclerView _recyclerView) {
        super(_recyclerView);
    }

    // Integer.MAX_VALUE is the view type reserved for the footer.
    @Override
    public int getItemViewType(int position) {
        // A start footer takes position 0.
        if(footerView != null && footerAtStart && position == 0) {
            return Integer.MAX_VALUE;
        }
        // An end footer takes the position just past the data, e.g. 5 data rows use 0–4 and the
        // footer is 5.
        if(footerView != null && !footerAtStart && position == super.getItemCount()) {
            return Integer.MAX_VALUE;
        }
        // With a start footer, adapter position 3 maps to data position 2.
        return super.getItemViewType(position - (footerView != null && footerAtStart?1:0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if(viewType == Integer.MAX_VALUE) {
            // Every footer holder wraps the same footerView instance.
            return new FooterViewVH(footerView);
        }
        return super.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Footer rows have nothing to bind, so only data rows reach the superclass.
        if(getItemViewType(position) != Integer.MAX_VALUE) {
            super.onBindViewHolder(viewHolder, position - (footerView != null && footerAtStart?1:0));
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (hasFooter() ? 1 : 0);
    }

    public boolean hasFooter(){
        return footerView != null;
    }

    /**
     * No notify call happens here, so the list shows the change only after the caller refreshes
     * it.
     */
    public void setFooter(View footerView, boolean footerAtStart){
        this.footerView = footerView;
        this.footerAtStart = footerAtStart;
    }

    @Override
    public int getDataCount() {
        return super.getItemCount();
    }

    // Data positions are shifted by one while the footer sits at the start.
    @Override
    public void notifyRangeInserted(int positionStart, int itemCount) {
        // For example, with a start footer, an insert at data position 0 is reported at adapter
        // position 1.
        super.notifyRangeInserted(positionStart + (footerView != null && footerAtStart?1:0), itemCount);
    }

    @Override
    public void notifyRangeRemoved(int positionStart, int itemCount) {
        super.notifyRangeRemoved(positionStart + (footerView != null && footerAtStart?1:0), itemCount);
    }

    @Override
    public void notifyMoved(int fromPosition, int toPosition) {
        // Both ends of the move are shifted by the same amount.
        super.notifyMoved(fromPosition + (footerView != null && footerAtStart?1:0), toPosition + (footerView != null && footerAtStart?1:0));
    }

    @Override
    public void notifyRangeChanged(int positionStart, int itemCount, Object payload) {
        super.notifyRangeChanged(positionStart + (footerView != null && footerAtStart?1:0), itemCount, payload);
    }

    private static class FooterViewVH extends RecyclerView.ViewHolder {

        public FooterViewVH(View itemView) {
            super(itemView);
        }
    }
}
