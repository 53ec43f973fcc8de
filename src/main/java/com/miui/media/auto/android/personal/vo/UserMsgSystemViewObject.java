/*
 * Turns a system message into a feed-list row with a title, a date and a content text, bound
 * through ThemedViewObjectBase. createViewObject copies the title, the formatted time and the
 * content from UserMsgSysModel into public fields. onBindViewHolder then writes those fields into
 * the three TextViews that ViewHolder finds once. A tap on the whole row is raised as the
 * vo_action_id_click action.
 */
package com.miui.media.auto.android.personal.vo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.miui.media.android.core.entity.UserMsgSysModel;
import com.miui.media.android.core.util.DateUtil;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemCreator;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.component.ThemedViewObjectBase;
import com.miui.media.auto.android.personal.R;

public class UserMsgSystemViewObject extends ThemedViewObjectBase<UserMsgSystemViewObject.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTxt;
        private TextView mContentTv;
        private TextView mTimeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitleTxt = (TextView) itemView
                    .findViewById(R.id.title_article);
            mContentTv = (TextView)itemView.findViewById(R.id.article_active_content);
            mTimeTv = (TextView)itemView.findViewById(R.id.article_time);
        }
    }

    /**
     * Plain strings prepared by createViewObject; binding shows them unchanged.
     */
    public String title;
    public String time;
    public String content;

    public UserMsgSystemViewObject(Context context, Object entity, Dispatcher dispatcher, ItemCreator itemCreator) {
        super(context, entity, dispatcher, itemCreator);
    }

    @Override
    public int getLayoutId() {
        // UserMsgCommunityViewObject uses this layout as well, so the ids title_article,
        // article_active_content and article_time must stay in it.
        return R.layout.item_vo_user_msg_system;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        super.onBindViewHolder(viewHolder);
        // Empty values are written as null rather than skipped, so a reused holder never shows
        // text from the item it showed before.
        if(!TextUtils.isEmpty(title))
            viewHolder.mTitleTxt.setText(title);
        else {
            viewHolder.mTitleTxt.setText(null);
        }
        if(!TextUtils.isEmpty(time)){
            viewHolder.mTimeTv.setText(time);
        }else{
            viewHolder.mTimeTv.setText(null);
        }

        // In this row the content view stays visible even when the content is empty; only its text
        // is cleared.
        if(!TextUtils.isEmpty(content)){
            viewHolder.mContentTv.setText(content);
        }else{
            viewHolder.mContentTv.setText(null);
        }

        // Replacing the listener on each bind ties a reused row to the current view object.
        viewHolder.itemView.setOnClickListener(v -> {
            raiseAction(R.id.vo_action_id_click);
        });
    }
    /**
     * Time is formatted once here with DateUtil.FORMAT_DATE, so binding never reformats it.
     */
    public static ViewObject createViewObject(UserMsgSysModel userMsgSysModel, Context context, Dispatcher dispatcher, ItemCreator itemCreator){
        UserMsgSystemViewObject vo = new UserMsgSystemViewObject(context, userMsgSysModel, dispatcher, itemCreator);
        vo.title = userMsgSysModel.getTitle();
        vo.time = DateUtil.format2(userMsgSysModel.getTime(), DateUtil.FORMAT_DATE);
        vo.content = userMsgSysModel.getContent();
        return vo;
    }
}
