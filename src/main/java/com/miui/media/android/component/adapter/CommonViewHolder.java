/*
 * Caches the child views of an inflated list item. obtain reuses the holder stored in a
 * convertView's tag when it was built for the same layout id; otherwise it inflates a new item
 * view and tags it with a new holder. findView then resolves child views by id and caches each
 * lookup.
 */
package com.miui.media.android.component.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import com.miui.media.android.core.log.Logger;

public class CommonViewHolder {
    private View itemView;
    private SparseArray<View> views;
    private SparseArray<SparseArray<View>> nestedViews;
    private int layoutId;

    private CommonViewHolder(Context context, int layoutId) {
        this.layoutId = layoutId;
        views = new SparseArray<View>();
        nestedViews = new SparseArray<SparseArray<View>>();
        // Inflated with no parent, so the root's layout params from the layout file are not
        // applied.
        itemView = LayoutInflater.from(context).inflate(layoutId, null);
        itemView.setTag(this);
    }

    public static CommonViewHolder obtain(Context context, final View convertView, int layoutId) {
        CommonViewHolder holder;
        // A view without a holder tag, or with a holder for another layout, cannot be reused, so a
        // fresh view is inflated and getItemView() returns that new view.
        if (convertView == null || !(convertView.getTag() instanceof CommonViewHolder)) {
            holder = new CommonViewHolder(context, layoutId);
        } else {
            holder = (CommonViewHolder) convertView.getTag();
            Logger.debug("ViewHolder", "holder.getLayoutId()=" + holder.getLayoutId() + ",layoutId=" + layoutId);
            if (holder.getLayoutId() != layoutId) {
                holder = new CommonViewHolder(context, layoutId);
            }
        }
        return holder;
    }

    /**
     * An id not in the layout caches null, so it is searched again on the next call; the cast to T
     * is unchecked.
     */
    public <T extends View> T findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }

        return (T) view;
    }

    public View getItemView() {
        return itemView;
    }

    public int getLayoutId() {
        return layoutId;
    }
}
