/*
 * Adapts a paged list of AutoBrand rows for a pinned-section, letter-indexed list. Each row's own
 * type field picks its look: type 1 rows are bold letter headers that stay pinned while scrolling,
 * and other rows show a brand logo and name. The letter array given at construction backs the
 * fast-scroll index. getPositionForSection maps a letter to its header row, shifted by one when
 * the list carries an extra header view.
 */
package com.miui.media.auto.android.pickauto.main;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miui.media.android.component.adapter.CommonViewHolder;
import com.miui.media.android.component.adapter.PagedListAdapter;
import com.miui.media.android.component.widget.list.PinnedSectionListView;
import com.miui.media.android.core.entity.AutoBrand;
import com.miui.media.android.core.util.StringUtil;
import com.miui.media.auto.android.pickauto.ResourceIds;

public class BrandListAdapter extends PagedListAdapter<AutoBrand> implements SectionIndexer,
        PinnedSectionListView.PinnedSectionListAdapter {
    /**
     * Index letters shown by the fast-scroll bar. May be null when the caller had no letters.
     */
    private String[] sections;
    /**
     * True when the list view has one header view above the items, so adapter positions are one
     * less than list positions.
     */
    private boolean hasHeader;

    public BrandListAdapter(Context context, String[] sections, boolean hasHeader) {
        super(context);
        this.sections = sections;
        this.hasHeader = hasHeader;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder;
        // The row's own type field decides the layout, so convertView recycling stays within the
        // same layout.
        int type = getItemViewType(position);
        AutoBrand brand = getItem(position);
        // type 1: section header
        if (type == 1) {
            holder = CommonViewHolder.obtain(this.context, convertView, ResourceIds.PickAutoLayouts.item_pinned_list);
            ((TextView) holder.findView(ResourceIds.Id.tv_section_name)).setText(brand.letter);
            ((TextView) holder.findView(ResourceIds.Id.tv_section_name)).setTypeface(null, Typeface.BOLD);
        } else {
            holder = CommonViewHolder.obtain(this.context, convertView, ResourceIds.PickAutoLayouts.item_auto_brand);
            SimpleDraweeView brandIcon = (SimpleDraweeView) holder.findView(ResourceIds.Id.iv_brand_icon);
            ((TextView) holder.findView(ResourceIds.Id.tv_brand_name)).setText(brand.name);
            brandIcon.setImageURI(brand.logo);
        }
        return holder.getItemView();
    }

    @Override
    public int getViewTypeCount() {
        // Types 0 (brand row) and 1 (letter header) come straight from AutoBrand.type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return ((AutoBrand) getItem(position)).type;
    }


    @Override
    public Object[] getSections() {
        return getSectionArray();
    }

    public String[] getSectionArray() {
        return this.sections;
    }

    @Override
    public int getPositionForSection(int section) {
        // Section 0 always maps to the top of the list, as does an empty letter array.
        if (section == 0 || StringUtil.isEmpty(this.sections)) {
            return 0;
        }
        // Scans for the first header row whose letter matches the section. With sections
        // {"#","A","B"}, B's header at item 2 and hasHeader true, section 2 returns 3.
        for (int i = 0; i < this.items.size(); i++) {
            AutoBrand brand = this.items.get(i);
            if (brand.type == 1 && this.sections[section].equals(brand.letter)) {
                return this.hasHeader ? i + 1 : i;
            }
        }
        // A letter with no matching header row falls back to the top.
        return 0;
    }

    @Override
    public boolean isItemViewTypePinned(int i) {
        // Only letter headers (type 1) stay pinned.
        return i == 1;
    }

    @Override
    public int getSectionForPosition(int arg0) {
        return 0;
    }
}
