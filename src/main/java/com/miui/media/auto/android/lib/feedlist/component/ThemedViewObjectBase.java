/*
 * Abstract base for themed list rows that adds two public flags: has_select_show turns on
 * selection mode and has_select holds whether the row is selected. Its onBindViewHolder does
 * nothing, so a subclass's super call here has no effect.
 */
package com.miui.media.auto.android.lib.feedlist.component;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemCreator;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

public abstract class ThemedViewObjectBase<T extends RecyclerView.ViewHolder> extends ViewObject<T> {

    public boolean has_select_show = false;
    public boolean has_select = false;

    public ThemedViewObjectBase(Context context, Object data, Dispatcher dispatcher, ItemCreator itemCreator) {
        super(context, data, dispatcher, itemCreator);
    }

    @Override
    public void onBindViewHolder(T vh) {
    }
}
