/*
 * Keeps an ordered list of child ViewObjects under one ViewObject, so one row can stand for
 * several; children are read back by index in the order they were added.
 */
package com.miui.media.auto.android.lib.feedlist.adapter.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * A row that stands for a run of child rows; adapters insert its children in its place.
 */
public abstract class ViewObjectGroup<T extends RecyclerView.ViewHolder> extends ViewObject<T> {
    private final List<ViewObject> children = new ArrayList<>();

    public ViewObjectGroup(Context context, Object data, Dispatcher dispatcher, ItemCreator itemCreator) {
        super(context, data, dispatcher, itemCreator);
    }

    public int getViewObjectCount() {
        return children.size();
    }

    public ViewObject getViewObject(int index) {
        return children.get(index);
    }

    /**
     * Each child is pointed back at this group as its parent before it joins the list; adding the
     * same child twice lists it twice.
     */
    public void addViewObject(ViewObject child) {
        child.setParent(this);
        children.add(child);
    }
}
