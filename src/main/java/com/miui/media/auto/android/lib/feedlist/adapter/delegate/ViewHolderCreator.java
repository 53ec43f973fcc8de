/*
 * Builds a RecyclerView holder for a parent; AdapterDelegate hands holder creation to it.
 */
package com.miui.media.auto.android.lib.feedlist.adapter.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface ViewHolderCreator {
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent);
}
