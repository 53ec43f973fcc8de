/*
 * A row that only draws a line between groups and hides itself when the row just before it is also
 * a divider, so a run of dividers shows as a single line.
 */
package com.miui.media.auto.android.lib.feedlist.component;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miui.media.android.lib.feed.res.R;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemCreator;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

public class GroupDividerViewObject extends ThemedViewObjectBase<RecyclerView.ViewHolder> {

    public GroupDividerViewObject(Context context, Object data, Dispatcher dispatcher, ItemCreator rootCreator) {
        super(context, data, dispatcher, rootCreator);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pro_rv_pic_group_news_divider_line;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(holder);


        ViewObject vo = getPrevSibling();

        // Both branches set visibility because a recycled holder may still be GONE from an earlier
        // position. For example, divider, divider, news shows the first divider and hides the
        // second.
        if(vo != null && vo instanceof GroupDividerViewObject){
            holder.itemView.setVisibility(View.GONE);
        }else{
            holder.itemView.setVisibility(View.VISIBLE);
        }

    }
}
