/*
 * Base for home-feed rows. After the news binding, it hides the row's own bottom divider line when
 * the next row is a group divider, so the two lines do not stack.
 */
package com.miui.media.auto.android.lib.feedlist.component;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miui.media.android.component.R;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemCreator;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

public abstract class HomeViewObjectBase<T extends RecyclerView.ViewHolder> extends NewsViewObjectBase<T>{
    public HomeViewObjectBase(Context context, Object data, Dispatcher dispatcher, ItemCreator rootCreator) {
        super(context, data, dispatcher, rootCreator);
    }

    @Override
    public void onBindViewHolder(T holder) {
        super.onBindViewHolder(holder);

        // Rows whose layout has no common_divider_line skip this step and keep whatever their
        // layout sets.
        if(holder == null ||holder.itemView == null){
            return;
        }

        View divider_view = holder.itemView.findViewById(R.id.common_divider_line);
        if(divider_view == null){
            return ;
        }

        ViewObject nextVo = getNextSibling();
        if(nextVo != null && nextVo instanceof GroupDividerViewObject){
            // INVISIBLE keeps the line's space, so the row height stays the same whether or not a
            // group divider follows.
            divider_view.setVisibility(View.INVISIBLE);
        }else{
            divider_view.setVisibility(View.VISIBLE);
        }



    }

}
