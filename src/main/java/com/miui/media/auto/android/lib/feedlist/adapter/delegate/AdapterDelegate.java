/*
 * Binds list items to view holders. A ViewHolderCreator given at construction builds each holder,
 * and binding passes the holder to the item at the given position through the item's own
 * onBindViewHolder.
 */
package com.miui.media.auto.android.lib.feedlist.adapter.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

import java.util.List;

public class AdapterDelegate<T extends RecyclerView.ViewHolder> {
    private ViewHolderCreator creator;

    public AdapterDelegate(ViewObject viewObject, ViewHolderCreator creator) {
        this.creator = creator;
    }

    public void bindViewHolder(List<ViewObject> items, int position, RecyclerView.ViewHolder holder) {
        bindViewHolder(items.get(position), (T) holder);
    }

    protected void bindViewHolder(ViewObject item, T holder) {
        // Any Throwable from the item's bind is printed and swallowed, so one failing item leaves
        // its row unbound instead of crashing the list.
        try {
            item.onBindViewHolder(holder);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return creator.createViewHolder(parent);
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder {
        public DefaultViewHolder(View itemView) {
            super(itemView);
        }
    }
}
