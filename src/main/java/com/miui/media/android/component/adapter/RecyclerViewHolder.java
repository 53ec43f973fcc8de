/*
 * Binds ButterKnife-annotated fields against the item view and turns a click on the item into an
 * OnItemClickListener call with a null parent, the adapter position and the item id.
 */
package com.miui.media.android.component.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected final AdapterView.OnItemClickListener mListener;
    public RecyclerViewHolder(View itemView, AdapterView.OnItemClickListener lis) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mListener = lis;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (null != mListener) {
            int position = getAdapterPosition();
            // getAdapterPosition is negative while the holder has no position, so such clicks are
            // dropped.
            if(position >= 0) {
                mListener.onItemClick(null, view, position, getItemId());
            }
        }
    }
}
