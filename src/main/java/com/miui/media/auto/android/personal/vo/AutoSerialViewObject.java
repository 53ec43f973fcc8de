/*
 * Shows one car series as a selectable list row. The static factory copies a series model's name,
 * guide price and picture URL into public fields, and onBindViewHolder writes them into the views
 * that ViewHolder looked up from the item layout. Selection is kept in the has_select flag.
 * has_select_show decides whether tapping the row toggles the checkbox or raises a plain click,
 * and both paths report through raiseAction.
 */
package com.miui.media.auto.android.personal.vo;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miui.media.android.core.entity.AutoSerial;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemCreator;
import com.miui.media.auto.android.lib.feedlist.component.ThemedViewObjectBase;
import com.miui.media.auto.android.personal.R;

/**
 * Description: 全部车系
 */
public class AutoSerialViewObject extends ThemedViewObjectBase
        <AutoSerialViewObject.ViewHolder> {

    /**
     * Display strings filled only by createViewObject; binding reads these copies, never the
     * model.
     */
    public String name;
    public String price;
    public String imgUrl;


    /**
     * Copies the series name, guide price and picture URL at creation, so later changes to the
     * model reach the row only when a new view object is built.
     */
    public static <T> ViewObject createViewObject(AutoSerial model, Context context,
                                                      Dispatcher dispatcher, ItemCreator itemCreator) {
        AutoSerialViewObject vo = new AutoSerialViewObject(context, model, dispatcher, itemCreator);
        vo.name = model.name;
        vo.price = model.guidePrice;
        vo.imgUrl = model.pic;
        return vo;
    }

    /**
     * @param context 上下文对象
     * @param object  要关联的对象
     */
    public AutoSerialViewObject(Context context, Object object, Dispatcher dispatcher,
                                    ItemCreator itemCreator) {
        super(context, object, dispatcher, itemCreator);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView iv_serial_icon;
        private TextView tv_guide_price;
        private TextView tv_serial_name;
        private CheckBox mCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each view is looked up by id in item_vo_auto_serial, so that layout must contain all
            // four ids for binding to work.
            iv_serial_icon = (SimpleDraweeView) itemView.findViewById(R.id.iv_serial_icon);
            tv_guide_price = (TextView) itemView.findViewById(R.id.tv_guide_price);
            tv_serial_name = (TextView) itemView.findViewById(R.id.tv_serial_name);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.checkBox);
        }
    }

    /*
     * Return an ID of layout for this item.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_vo_auto_serial;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        super.onBindViewHolder(viewHolder);

        // Each view is written in both branches, so a recycled holder never keeps the text or
        // image of the item it showed before.
        if (!TextUtils.isEmpty(name)) {
            viewHolder.tv_serial_name.setText(name);
        } else {
            viewHolder.tv_serial_name.setText(null);
        }
        if (!TextUtils.isEmpty(price)) {
            viewHolder.tv_guide_price.setText(price);
        } else {
            viewHolder.tv_guide_price.setText(null);
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            viewHolder.iv_serial_icon.setImageURI(Uri.parse(imgUrl));
        } else {
            viewHolder.iv_serial_icon.setImageURI("");
        }
        Log.d("AutoSerialViewObject", "has_select:"+has_select);
            // The checked state is set from has_select on every bind, again because holders are
            // reused across items.
            if (has_select) {
            viewHolder.mCheckBox.setChecked(true);
        } else {
            viewHolder.mCheckBox.setChecked(false);
        }
        // In selection mode a row tap is forwarded to the checkbox, so the row and the box run the
        // same toggle below; otherwise the box is hidden and the row raises the plain click
        // action.
        if (has_select_show) {
            viewHolder.mCheckBox.setVisibility(View.VISIBLE);
            viewHolder.itemView.setOnClickListener(view -> viewHolder.mCheckBox.performClick());
        } else {
            viewHolder.mCheckBox.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(view -> raiseAction(R.id.vo_action_id_click));
        }


        // A CheckBox flips its own checked state on click, and flipping has_select keeps the flag
        // in step; e.g. has_select false, one tap makes it true and raises the checkbox action
        // carrying true.
        viewHolder.mCheckBox.setOnClickListener(view -> {
            has_select = !has_select;
            raiseAction(R.id.vo_action_id_item_checkbox_click, has_select);
        });

    }

}
