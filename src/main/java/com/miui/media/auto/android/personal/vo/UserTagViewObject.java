/*
 * Shows one InfoTag as a list row with its name and a selection mark. createViewObject copies the
 * tag's name and selected flag into public fields, and onBindViewHolder applies them to the title
 * text and to the visibility of the select_iv view. A tap raises the click action but does not
 * change isSelected here, so the mark changes only after the field is updated and the row is bound
 * again.
 */
package com.miui.media.auto.android.personal.vo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.miui.media.android.core.entity.InfoTag;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemCreator;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.component.ThemedViewObjectBase;
import com.miui.media.auto.android.personal.R;

public class UserTagViewObject extends ThemedViewObjectBase<UserTagViewObject.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTxt;
        /**
         * Kept as a plain View because only its visibility is changed.
         */
        private View mSelectIv;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitleTxt = (TextView) itemView
                    .findViewById(R.id.title_txt);
            mSelectIv = itemView.findViewById(R.id.select_iv);
        }
    }

    public String title;
    /**
     * A copy of the tag's flag taken when the object is created; later changes to the InfoTag do
     * not reach it.
     */
    public boolean isSelected;

    public UserTagViewObject(Context context, Object entity, Dispatcher dispatcher, ItemCreator itemCreator) {
        super(context, entity, dispatcher, itemCreator);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vo_user_taglist;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        super.onBindViewHolder(viewHolder);
        if(!TextUtils.isEmpty(title))
            viewHolder.mTitleTxt.setText(title);
        else {
            viewHolder.mTitleTxt.setText(null);
        }
        // Both branches set the visibility, so a reused row does not keep the previous item's
        // mark.
        if(isSelected){
            viewHolder.mSelectIv.setVisibility(View.VISIBLE);
        }else{
            viewHolder.mSelectIv.setVisibility(View.GONE);
        }

        viewHolder.itemView.setOnClickListener(v -> {
            raiseAction(R.id.vo_action_id_click);
        });
    }
    public static ViewObject createViewObject(InfoTag tag, Context context, Dispatcher dispatcher, ItemCreator itemCreator){
        UserTagViewObject vo = new UserTagViewObject(context, tag, dispatcher, itemCreator);
        vo.title = tag.getName();
        vo.isSelected = tag.isSelected();
        return vo;
    }
}
