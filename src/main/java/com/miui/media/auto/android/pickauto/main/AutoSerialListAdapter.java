/*
 * Shows car series in a pinned-section list where each AutoSerial row is either a section header
 * or a series entry, chosen by its type field. getItemType passes that type to the base adapter.
 * onCreateViewHolder builds a header holder for type 1 and a series holder for type 0, and
 * onBindItemViewHolder fills either one from the same item. isSection lets PinnedList pin the type
 * 1 headers, and only series rows get the item click listener.
 */
package com.miui.media.auto.android.pickauto.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miui.media.android.component.adapter.BaseRecyclerAdapter;
import com.miui.media.android.component.adapter.RecyclerViewHolder;
import com.miui.media.android.component.widget.list.PinnedList;
import com.miui.media.android.core.entity.AutoSerial;
import com.miui.media.android.core.util.DimenUtils;
import com.miui.media.auto.android.pickauto.ResourceIds;

/**
 * 汽车系列Item适配器
 */
public class AutoSerialListAdapter
        extends BaseRecyclerAdapter<AutoSerial, RecyclerViewHolder>
        implements PinnedList.SectionAdapter {

    public AutoSerialListAdapter(AdapterView.OnItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public RecyclerViewHolder createDefaultViewHolder(ViewGroup parent, AdapterView.OnItemClickListener clickListener) {
        return new RecyclerViewHolder(parent, clickListener);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType, AdapterView.OnItemClickListener clickListener) {
        // Any type other than 0 or 1, including the -1 used for a missing item, gets no holder.
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.PickAutoLayouts.item_pinned_list, parent, false);
                return new SectionViewHolder(view);
            case 0:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.PickAutoLayouts.item_auto_serial, parent, false);
                // Indents series rows by 15dp on the left only.
                itemView.setPadding(DimenUtils.dp2px(15.0F), 0, 0, 0);
                return new SerialViewHolder(itemView, clickListener);
            default:
                return null;
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerViewHolder holder, int position) {
        AutoSerial autoSerial = getItem(position);
        // Positions without an item are left unbound.
        if (autoSerial == null) {
            return;
        }
        switch (holder.getItemViewType()) {
            case 1:
                SectionViewHolder sectionViewHolder =  (SectionViewHolder) holder;
                sectionViewHolder.sectionName.setText(autoSerial.name);
                break;
            case 0:
                SerialViewHolder serialViewHolder = (SerialViewHolder) holder;
                // pic is loaded as an image URI into the drawee view.
                serialViewHolder.icon.setImageURI(autoSerial.pic);
                serialViewHolder.serialName.setText(autoSerial.name);
                serialViewHolder.guidePrice.setText(autoSerial.guidePrice);
                break;
        }
    }

    @Override
    public int getItemType(int position) {
        AutoSerial item = getItem(position);
        // -1 marks a missing item; otherwise the item's own type drives the choice of layout.
        return item == null ? -1 : item.type;
    }

    @Override
    public boolean isSection(int viewType) {
        return viewType == 1;
    }

    static class SectionViewHolder extends RecyclerViewHolder {

        TextView sectionName;

        SectionViewHolder(View itemView) {
            super(itemView, null);
            // The inflated header layout is itself the TextView; it is forced to full width and
            // 35dp tall, with the page background.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(35.0F)));
            itemView.setBackgroundResource(ResourceIds.Drawables.bg_page);
            sectionName = (TextView) itemView;
        }
    }
    
    static class SerialViewHolder extends RecyclerViewHolder {

        SimpleDraweeView icon;
        TextView serialName;
        TextView guidePrice;

        SerialViewHolder(View itemView, AdapterView.OnItemClickListener clickListener) {
            super(itemView, clickListener);
            // Looks up the icon, name and guide price views once, so binding does not search the
            // layout again.
            icon = (SimpleDraweeView) itemView.findViewById(ResourceIds.Id.iv_serial_icon);
            serialName = (TextView) itemView.findViewById(ResourceIds.Id.tv_serial_name);
            guidePrice = (TextView) itemView.findViewById(ResourceIds.Id.tv_guide_price);
        }
    }
}
