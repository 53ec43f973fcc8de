/*
 * Binds a topic entry to a row: a cover picture, an author avatar and name, title, short title,
 * summary, view and reply counts, and a formatted date. createViewObject copies every display
 * value from a TopicNewsModel into public fields, and onBindViewHolder reads only those fields, so
 * the model is not read again after creation. This row has no selection or delete handling; a tap
 * on the row always raises the plain click action.
 */
package com.miui.media.auto.android.lib.feedlist.component;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miui.media.android.core.entity.TopicNewsModel;
import com.miui.media.android.core.util.DateUtil;
import com.miui.media.android.lib.feedlist.res.R;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemCreator;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

/**
 * 带图的话题
 *
 */
public class TopicViewObject extends ThemedViewObjectBase<TopicViewObject.ViewHolder> {
    /**
     * Public display values, which the static factory sets directly and the bind reads.
     */
    public String title;
    public String imgUrl;
    public String shortTitle;
    public String nickname;
    public String summary;
    public String pv;
    public String replies;
    public String icon;
    public String source;
    public String time;

    public TopicViewObject(Context context, Object data, Dispatcher dispatcher,
                           ItemCreator itemCreator) {
        super(context, data, dispatcher, itemCreator);
    }

    public static ViewObject createViewObject(TopicNewsModel newsModel, Context appContext,
                                              Dispatcher dispatcher, ItemCreator itemCreator) {
        TopicViewObject topicViewObject = new TopicViewObject(appContext, newsModel, dispatcher, itemCreator);
        // source holds the model's time formatted with DateUtil.FORMAT_DATE, so the row's source
        // text shows a date. pv and replies become text through concatenation with an empty
        // string, which never yields null, so a zero count shows as "0" and is not cleared at
        // bind.
        topicViewObject.title = newsModel.getTitle();
        topicViewObject.icon = newsModel.getIcon();
        topicViewObject.nickname = newsModel.getNickname();
        topicViewObject.shortTitle = newsModel.getShortTitle();
        topicViewObject.summary = newsModel.getSummary();
        topicViewObject.imgUrl = newsModel.getImg();
        topicViewObject.source = DateUtil.format2(newsModel.getTime(), DateUtil.FORMAT_DATE);
        topicViewObject.pv = newsModel.getPv()+"";
        topicViewObject.replies = newsModel.getReplies()+"";
        return topicViewObject;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vo_topic_image;
    }

    @Override
    public void onBindViewHolder(final TopicViewObject.ViewHolder vh) {
        super.onBindViewHolder(vh);

        // Every text view is set in both branches so a recycled row loses the text of the entry
        // bound before; null and empty values both clear the view.
        if (!TextUtils.isEmpty(title)) {
            vh.mTitleTxt.setText(title);
        } else {
            vh.mTitleTxt.setText(null);
        }

        if (!TextUtils.isEmpty(shortTitle)) {
            vh.shortTitle_tv.setText(shortTitle);
        } else {
            vh.shortTitle_tv.setText(null);
        }

        if (!TextUtils.isEmpty(summary)) {
            vh.desc_tv.setText(summary);
        } else {
            vh.desc_tv.setText(null);
        }

        if (!TextUtils.isEmpty(nickname)) {
            vh.user_name.setText(nickname);
        } else {
            vh.user_name.setText(null);
        }

        if (!TextUtils.isEmpty(pv)) {
            vh.watch_tv.setText(pv);
        } else {
            vh.watch_tv.setText(null);
        }

        if (!TextUtils.isEmpty(replies)) {
            vh.comment_tv.setText(replies);
        } else {
            vh.comment_tv.setText(null);
        }

        if (!TextUtils.isEmpty(source)) {
            vh.mSourceTxt.setText(source);
        } else {
            vh.mSourceTxt.setText(null);
        }

        // The avatar and cover load their URI as given, with no resize step. An empty field clears
        // the view with an empty URI string, so a reused row does not keep the old picture.
        if (!TextUtils.isEmpty(icon)){
            vh.mIvPhoto.setImageURI(Uri.parse(icon));
        }else {
            vh.mIvPhoto.setImageURI("");
        }

        if (!TextUtils.isEmpty(imgUrl)){
            vh.mImg1.setImageURI(Uri.parse(imgUrl));
        }else {
            vh.mImg1.setImageURI("");
        }

        // The listener is set on each bind so that the recycled row raises its action on this
        // object.
        vh.itemView.setOnClickListener(view -> {
            this.raiseAction(R.id.vo_action_id_click);
        });
    }

    /**
     * Looks up the row's child views once when the row is inflated; the five plain text views hold
     * the short title, the view count, the reply count, the summary and the author name.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTxt;
        private SimpleDraweeView mImg1;
        private SimpleDraweeView mIvPhoto;
        private TextView mSourceTxt;
        private TextView shortTitle_tv, watch_tv, comment_tv,desc_tv,user_name;
        public ViewHolder(View itemView) {
            super(itemView);
            mTitleTxt = (TextView)itemView.findViewById(R.id.title_txt);
            mImg1 = (SimpleDraweeView)itemView.findViewById(R.id.img_1);
            mIvPhoto = (SimpleDraweeView)itemView.findViewById(R.id.iv_photo);
            mSourceTxt = (TextView) itemView.findViewById(R.id.source_tv);
            comment_tv = (TextView) itemView.findViewById(R.id.comment_tv);
            watch_tv = (TextView) itemView.findViewById(R.id.watch_tv);
            desc_tv = (TextView) itemView.findViewById(R.id.desc_tv);
            shortTitle_tv = (TextView) itemView.findViewById(R.id.shortTitle_tv);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
        }
    }
}
