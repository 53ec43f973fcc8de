/*
 * Shows a reply notification as a list row. The factory copies the reply time, content, title and
 * replier icon out of the model. onBindViewHolder fills the avatar, name and time, plus a sentence
 * built around the content and the content itself. The click action is raised by taps on the
 * container with id ll.
 */
package com.miui.media.auto.android.personal.vo;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miui.media.android.core.entity.UserReplyModel;
import com.miui.media.android.core.util.DateUtil;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemCreator;
import com.miui.media.auto.android.lib.feedlist.component.ThemedViewObjectBase;
import com.miui.media.auto.android.personal.R;

/**
 * Description:评论的回复数据结构
 */
public class UserMsgCommunityReplyViewObject extends ThemedViewObjectBase<UserMsgCommunityReplyViewObject.ViewHolder> {

    public String userName;
    public String time;
    public String userImg;
    public String content;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView mIvPhoto;
        private TextView user_name;
        private TextView user_time;
        private TextView title_article;
        private TextView mContentTv;
        /**
         * Container whose taps raise the click action; it is looked up from the layout by id ll.
         */
        private View ll;
        public ViewHolder(View itemView) {
            super(itemView);
            mContentTv = (TextView) itemView.findViewById(R.id.article_active_content);
            mIvPhoto = (SimpleDraweeView) itemView.findViewById(R.id.iv_photo);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            user_time = (TextView) itemView.findViewById(R.id.user_time);
            title_article = (TextView) itemView.findViewById(R.id.title_article);
            ll =  itemView.findViewById(R.id.ll);
        }
    }

    public static ViewObject createViewObject(UserReplyModel model, Context context,
                                                  Dispatcher dispatcher, ItemCreator itemCreator) {


        UserMsgCommunityReplyViewObject vo = new UserMsgCommunityReplyViewObject(context, model, dispatcher, itemCreator);
        // A reply time that is zero or negative leaves time null, which clears the time label at
        // bind time instead of showing a formatted zero timestamp.
        if(model.getReplyTime()>0) {
            vo.time = DateUtil.format2(model.getReplyTime(), DateUtil.FORMAT_DATE);
        }
        vo.content = model.getContent();
        // The name label is fed from the model's title.
        vo.userName = model.getTitle();
        vo.userImg = model.getReplierIcon();
        return vo;
    }

    /**
     * @param context 上下文对象
     * @param object  要关联的对象
     */
    public UserMsgCommunityReplyViewObject(Context context, Object object, Dispatcher dispatcher,
                                               ItemCreator itemCreator) {
        super(context, object, dispatcher, itemCreator);
    }

    /**
     * 返回用于显示的 layout id。
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_vo_user_msg_cmt_reply;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        super.onBindViewHolder(viewHolder);

        // Every view is written in both branches, so a recycled holder keeps nothing from an
        // earlier reply.
        if (!TextUtils.isEmpty(userImg)) {
            viewHolder.mIvPhoto.setImageURI(Uri.parse(userImg));
        } else {
            viewHolder.mIvPhoto.setImageURI("");
        }
        if (!TextUtils.isEmpty(userName)) {
            viewHolder.user_name.setText(userName);
        } else {
            viewHolder.user_name.setText(null);
        }

        if (!TextUtils.isEmpty(time)) {
            viewHolder.user_time.setText(time);
        } else {
            viewHolder.user_time.setText(null);
        }

        // The content is wrapped into a sentence; e.g. content "Nice" gives 在<<Nice>> 回复了你. Empty
        // content clears this line too, so this view and the one below both depend on the same
        // field.
        if (!TextUtils.isEmpty(content)) {
            viewHolder.title_article.setText("在<<"+content+">> 回复了你");
        } else {
            viewHolder.title_article.setText(null);
        }

        // Unlike the other labels, the content view is removed from the layout when empty,
        // collapsing its space. It is set VISIBLE again explicitly because a recycled holder may
        // have been hidden.
        if (!TextUtils.isEmpty(content)) {
            viewHolder.mContentTv.setText(content);
            viewHolder.mContentTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mContentTv.setVisibility(View.GONE);
            viewHolder.mContentTv.setText(null);
        }

        // Only the ll container gets a listener here, and it is reset on every bind, so it always
        // raises the click for the item currently bound.
        viewHolder.ll.setOnClickListener(view-> raiseAction(R.id.vo_action_id_click));

    }

}
