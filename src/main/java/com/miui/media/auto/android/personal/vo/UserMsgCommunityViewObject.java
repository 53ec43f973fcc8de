/*
 * Turns a user post into a feed-list row with a title, a date and an optional content line, bound
 * through ThemedViewObjectBase. createViewObject fills the public title and time fields from the
 * post, and onBindViewHolder writes them into the three TextViews that ViewHolder looks up once. A
 * tap on the row is raised as a click action. It reuses the system-message layout, so the view ids
 * looked up in ViewHolder must exist in item_vo_user_msg_system.
 */
package com.miui.media.auto.android.personal.vo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.miui.media.android.core.entity.UserPostModel;
import com.miui.media.android.core.util.DateUtil;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemCreator;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.component.ThemedViewObjectBase;
import com.miui.media.auto.android.personal.R;

public class UserMsgCommunityViewObject extends ThemedViewObjectBase<UserMsgCommunityViewObject.ViewHolder> {

    /**
     * Looks up the three TextViews once per inflated row, so binding does not repeat findViewById.
     */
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
     * Display-ready strings that are filled before binding and read only in onBindViewHolder.
     */
    public String title;
    public String time;
    public String content;

    public UserMsgCommunityViewObject(Context context, Object entity, Dispatcher dispatcher, ItemCreator itemCreator) {
        super(context, entity, dispatcher, itemCreator);
    }

    @Override
    public int getLayoutId() {
        // UserMsgSystemViewObject uses this layout too, so changing it affects both row types.
        return R.layout.item_vo_user_msg_system;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        super.onBindViewHolder(viewHolder);
        // Every branch writes the view and clears it with null when the value is empty, because
        // RecyclerView reuses holders and a reused row would otherwise keep the previous item's
        // text.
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

        // An empty content hides the line with GONE so it takes no space. The other branch must
        // set VISIBLE again for a reused row that was hidden.
        if(!TextUtils.isEmpty(content)){
            viewHolder.mContentTv.setText(content);
            viewHolder.mContentTv.setVisibility(View.VISIBLE);
        }else{
            viewHolder.mContentTv.setVisibility(View.GONE);
            viewHolder.mContentTv.setText(null);
        }

        // Each bind replaces the previous listener, so a reused row always reports clicks for its
        // current view object.
        viewHolder.itemView.setOnClickListener(v -> {
            raiseAction(R.id.vo_action_id_click);
        });
    }

    public static ViewObject createViewObject(UserPostModel userPostModel, Context context, Dispatcher dispatcher, ItemCreator itemCreator){
        UserMsgCommunityViewObject vo = new UserMsgCommunityViewObject(context, userPostModel, dispatcher, itemCreator);
        vo.time = DateUtil.format2(userPostModel.getTime(), DateUtil.FORMAT_DATE);
        // The post's content becomes the row title. The content field stays null unless a caller
        // sets it, so the content line is hidden.
        vo.title = userPostModel.getContent();
        return vo;
    }
}
